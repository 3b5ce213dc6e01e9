/*
 * Runs the chat side of a live stream: it lists the chat room's text messages and sends the user's
 * comments to the room through the Hyphenate EMClient SDK. Incoming messages reach mListener,
 * which looks up the senders' nicknames and then appends entries to mData on the UI thread. A
 * comment the user sends is appended the same way, but only after both the send and the user
 * lookup succeed. The listener is registered in initView and removed in onDestroy, and both the
 * room id and the comment dialog depend on the host activity being LiveDetailA.
 */
package com.evnorix.orange.ui.page01.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.evnorix.orange.MyApp
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.EMessageBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.databinding.FragmentLiveInteractBinding
import com.evnorix.orange.ui.adapter.AdapterMessage
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.UIUtils
import com.evnorix.orange.widget.dialog.BottomCommentDialog

//直播互动
class LiveInteractFG : BaseFg() {

    private lateinit var binding: FragmentLiveInteractBinding
    /**
     * Backing list of the adapter. It is only changed inside runOnUiThread blocks, and each change
     * is followed by notifyDataSetChanged.
     */
    public val mData: MutableList<EMessageBean> = mutableListOf()

    /**
     * Created on first access, with the same mData instance, so items added to mData appear once
     * the adapter is notified.
     */
    private val mAdapter: AdapterMessage by lazy {
        AdapterMessage(baseContext, mData)
    }
    /**
     * Read from SpUtil once, on first use, so later changes to the stored "UserInfo" object are
     * not seen by this fragment; every use below applies !!, so a missing stored user throws
     * NullPointerException.
     */
    private val userBean: UserBean? by lazy {
        SpUtil.getInstance().getObject("UserInfo") as UserBean?
    }

    fun newInstance(): LiveInteractFG {
        val args = Bundle()
        val fragment = LiveInteractFG()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveInteractBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.comment.setOnClickListener {
            if (MyApp.loginValid()) {
                // The cast requires the hosting activity to be LiveDetailA; any other host throws
                // ClassCastException when the comment button is tapped.
                BottomCommentDialog(
                    baseContext as LiveDetailA,
                    "",
                    ""
                ).show()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

        // Paired with removeMessageListener in onDestroy, so the SDK stops calling into this
        // fragment once it is destroyed.
        EMClient.getInstance().chatManager().addMessageListener(mListener)
    }

    override fun initListener() {
    }

    override fun lazyLoad() {
    }

    //互动发表评论
    fun publishComment(text: String) {
        if (MyApp.loginValid()) {
            val message =
                EMMessage.createTxtSendMessage(text, (baseContext as LiveDetailA).chatRoomId)
            message.chatType = EMMessage.ChatType.ChatRoom
            // The sender is set to the stored user's Hyphenate id, which is also the key used for
            // the nickname lookup after a successful send.
            message.from = userBean!!.easemob_user_id
            message.setMessageStatusCallback(object : EMCallBack {
                override fun onSuccess() {
                    // If the fragment has been detached by the time the send succeeds, no lookup
                    // runs and the comment is not added to the local list.
                    if (isDetached) {
                        return
                    }
                    LogUtil.d("环信发送信息成功,charRoomId=" + (baseContext as LiveDetailA).chatRoomId)

                    EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
                        arrayOf(userBean!!.easemob_user_id),
                        object : EMValueCallBack<Map<String, EMUserInfo>> {
                            override fun onSuccess(value: Map<String, EMUserInfo>) {
                                message.body = EMTextMessageBody(text)
                                val nickName = value[userBean!!.easemob_user_id]?.nickName
                                // Both the send and lookup callbacks can run off the main thread,
                                // so the list change and refresh are posted to the UI thread.
                                baseContext.runOnUiThread {
                                    // The local entry is labelled with the nickname from the
                                    // stored userBean, and the list shows the comment only after
                                    // the lookup succeeds.
                                    mData.add(
                                        EMessageBean(
                                            userBean!!.nickname,
                                            EMTextMessageBody(text)
                                        )
                                    )
                                    mAdapter.notifyDataSetChanged()
                                }
                            }

                            // A failed lookup after a successful send shows the same failure toast
                            // as a failed send, and the comment does not appear in the list.
                            override fun onError(error: Int, errorMsg: String?) {
                                UIUtils.showToastSafely("发送消息失败")
                                LogUtil.d("环信发送信息失败error=$error,errorMsg=$errorMsg,charRoomId=" + (baseContext as LiveDetailA).chatRoomId)
                            }
                        })
                }

                override fun onError(code: Int, error: String?) {
                    UIUtils.showToastSafely("发送消息失败")
                    LogUtil.d("环信发送信息失败error=$error,code=$code,charRoomId=" + (baseContext as LiveDetailA).chatRoomId)
                }

                override fun onProgress(progress: Int, status: String?) {
                }

            })
            // The status callback is attached before sending, so the result of this send reaches
            // it.
            EMClient.getInstance().chatManager().sendMessage(message)
        }
    }

    private val mListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>) {
            // senderIds holds one sender id per message at the same index, so the nickname lookup
            // below can pair value[senderIds[i]] with messages[i].
            val senderIds = arrayOfNulls<String>(messages.size)
            for (i in messages.indices) {
                senderIds[i] = messages[i].from
            }
            EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
                senderIds,
                object : EMValueCallBack<Map<String, EMUserInfo>> {
                    override fun onSuccess(value: Map<String, EMUserInfo>) {
                        // The lookup callback may arrive off the main thread, so the list change
                        // and adapter refresh are posted to the UI thread.
                        baseContext.runOnUiThread {
                            for (i in messages.indices) {
                                try {
                                    // On the success path, non-text bodies such as images are
                                    // skipped, so only text messages reach mData.
                                    if (messages[i].body is EMTextMessageBody) {
                                        mData.add(
                                            EMessageBean(
                                                value[senderIds[i]]!!.nickName,
                                                messages[i].body as EMTextMessageBody
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Reached when value has no entry for the sender, so the sender
                                    // id from senderIds stands in as the display name.
                                    e.printStackTrace()
                                    // Fall back to the user id when no nickname is available
                                    mData.add(
                                        EMessageBean(
                                            senderIds[i]!!,
                                            messages[i].body as EMTextMessageBody
                                        )
                                    )
                                }
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }

                    // A failed lookup still shows the messages, each under its sender id.
                    override fun onError(error: Int, errorMsg: String?) {
                        // With an empty map, value[senderIds[i]] is null for every message, so the
                        // !! above throws and the catch branch adds each message under its sender
                        // id.
                        onSuccess(emptyMap())
                    }
                })
            // Runs as soon as the lookup is started, before its callback, so this log line comes
            // before the messages are added to the list.
            LogUtil.d("环信收到消息message,$messages")
        }

        override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
            // Command messages are only logged and never added to the list.
            LogUtil.d("环信收到透传消息message,$messages")
        }

        override fun onMessageRead(messages: MutableList<EMMessage>) {

        }

        override fun onMessageChanged(message: EMMessage?, change: Any?) {
            LogUtil.d("环信消息状态变动,$change")
        }

        override fun onMessageDelivered(messages: MutableList<EMMessage>) {

        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>) {

        }

    }

    override fun onDestroy() {
        // Removed before super.onDestroy(), so that no later message callback posts updates to
        // mData and the adapter of a destroyed fragment.
        EMClient.getInstance().chatManager().removeMessageListener(mListener)
        super.onDestroy()
    }
}
