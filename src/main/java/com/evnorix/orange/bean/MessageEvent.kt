package com.evnorix.orange.bean

/**
 * EventBus 消息。name 是事件名（如 "EB_NetConnectState"、"EB_ExitLogin"），
 * text 是附带的文本（如网络类型名），type 是附带的整数（如 1 = 有网 / 0 = 断网）。
 */
class MessageEvent(val name: String, val text: String = "", val type: Int = 0)
