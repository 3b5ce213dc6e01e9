package com.evnorix.orange.bean

import com.hyphenate.chat.EMTextMessageBody

/**
 * 直播聊天室中的一条文字消息：发送者昵称和消息内容。
 */
class EMessageBean(val nickName: String, val content: EMTextMessageBody)
