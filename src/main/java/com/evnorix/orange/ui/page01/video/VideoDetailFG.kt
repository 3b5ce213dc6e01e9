/*
 * This fragment shows one lesson's detail: its title, lesson count, collect icon, a member-free
 * label, and a web page loaded from the lesson's content URL. A caller passes in a
 * LessonDetailBean through setData, which stores the bean and fills the views. The share and
 * collect buttons read that stored bean, so they do nothing until setData has run. Collecting
 * sends a request and redraws the icon from the flag the server returns. Most lifecycle overrides
 * only log, and turning the screen to landscape closes an open share dialog.
 */
package com.evnorix.orange.ui.page01.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.UserRecordRequest
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.FlagBean
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.bean.ShareInfoBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.FragmentLiveChargeDetailBinding
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.widget.dialog.BottomShareDialog

//视频详情页面fragment
class VideoDetailFG : BaseFg() {
    /**
     * The binding exists from onCreateView until onDestroyView. Every view access goes through
     * safe calls, so a call made while there is no view changes nothing.
     */
    private var binding: FragmentLiveChargeDetailBinding? = null
    private var shareDialog: BottomShareDialog? = null
    /**
     * Only setData sets this. While it is null, share and collect taps have no effect.
     */
    private var detailBean: LessonDetailBean? = null

    /**
     * This builds a separate fragment with an empty arguments Bundle. It does not return the
     * fragment it is called on.
     */
    fun newInstance(): VideoDetailFG {
        return VideoDetailFG().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        LogUtil.d("播放视频页面fragment------onCreateView")
        // An existing binding is reused. Because onDestroyView clears it, a new view is inflated
        // after each time the view is destroyed.
        if (binding == null) {
            binding = FragmentLiveChargeDetailBinding.inflate(layoutInflater)

        }
        return binding!!.root
    }
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("播放视频页面fragment------onDestroy")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d("播放视频页面fragment------onViewCreated")
    }
    override fun onResume() {
        super.onResume()
        LogUtil.d("播放视频页面fragment------onResume")
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.d("播放视频页面fragment------onAttach")
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("播放视频页面fragment------onCreate")
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.d("播放视频页面fragment------onActivityCreated")
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("播放视频页面fragment------onActivityResult")
    }
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        LogUtil.d("播放视频页面fragment------onAttachFragment")
    }

    override fun onDestroyView() {
        // The view reference is dropped so the fragment stops holding the destroyed view tree.
        binding = null
        super.onDestroyView()
        LogUtil.d("播放视频页面fragment------onDestroyView")
    }
    override fun onDetach() {
        super.onDetach()
        LogUtil.d("播放视频页面fragment------onDetach")
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("播放视频页面fragment------onHiddenChanged")
    }
    override fun onPause() {
        super.onPause()
        LogUtil.d("播放视频页面fragment------onPause")
    }
    override fun onStart() {
        super.onStart()
        LogUtil.d("播放视频页面fragment------onStart")
    }
    override fun onStop() {
        super.onStop()
        LogUtil.d("播放视频页面fragment------onStop")
    }
    override fun onInvisible() {
        super.onInvisible()
        LogUtil.d("播放视频页面fragment------onInvisible")
    }
    override fun onVisible() {
        super.onVisible()
        LogUtil.d("播放视频页面fragment------onVisible")
    }

    override fun lazyLoad() {
    }

    override fun initView() {
    }
    override fun initListener() {
        binding?.collect?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The request is sent only when MyApp.loginValid() returns true.
                if (MyApp.loginValid()){
                    collect()
                }
            }
        })

        //弹出分享弹窗
        binding?.share?.setOnClickListener {
            detailBean?.let {
                // The share payload takes the lesson title, the expert's logo and description, and
                // the invite URL.
                var shareInfoBean = ShareInfoBean(it.title,it.expert_logo,it.expert_description,it.invite_url)
                // Each tap builds a new dialog and replaces the stored reference, so
                // onConfigurationChanged can only dismiss the latest one.
                shareDialog = BottomShareDialog(baseContext, shareInfoBean)
                if (!(shareDialog!!.isShowing))
                    shareDialog?.show()
            }
        }

    }
    /**
     * The bean is always stored, but the views are filled only if binding exists when this is
     * called.
     */
    fun setData(bean: LessonDetailBean) {
        this.detailBean = bean
        binding?.tvTitle?.text = bean.title
        binding?.totalLesson?.text = bean.total_media_num_string
        // An is_collect value of "1" shows the collected icon. Any other value, null included,
        // shows the uncollected icon.
        binding?.collect?.setImageResource(if ("1" == bean.is_collect) R.drawable.img_lesson_collected else R.drawable.img_lesson_collect)
        binding?.webView?.loadUrl(bean.content_url)
        binding?.freeLabel?.visibility = if ("1" == bean.is_member_free) View.VISIBLE else View.GONE
    }

    private fun collect() {
        if (this.detailBean != null) {
            // Disabling the button blocks repeat taps while the request is in flight. onFinally
            // enables it again.
            binding?.collect?.isEnabled = false
            var request = UserRecordRequest()
            request.collect("1", this.detailBean!!.id,  object : MvpCallBack<FlagBean>() {

                override fun onSuccess(bean: FlagBean?, msg: String) {
                    if (null != bean) {
                        showToast(if ("1" == bean.flag) "收藏成功" else "取消收藏")
                        // The icon follows the flag the server returns, not a local toggle. For
                        // example, a flag of "1" shows the collected icon and any other value
                        // shows the uncollected one.
                        binding?.collect?.setImageResource(if ("1" == bean.flag) R.drawable.img_lesson_collected else R.drawable.img_lesson_collect)
                        // The host is told something changed by calling setResult(RESULT_OK) on
                        // baseContext.
                        baseContext.setResult(Activity.RESULT_OK)
                    }
                }

                override fun onFailure(code: String?, msg: String) {

                }

                // onFailure is empty, so a failed request is reported only here, through a toast
                // of msg.
                override fun onFinally(isSuccess: Boolean, msg: String) {
                    binding?.collect?.isEnabled = true
                    if (!isSuccess) {
                        showToast(msg)
                    }
                }
            })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtil.d("播放视频页面-----onConfigurationChanged,newConfig.orientation=${newConfig.orientation}")
        //横屏时关闭分享弹窗
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (shareDialog != null && shareDialog!!.isShowing)
                shareDialog?.dismiss()
        }
    }
}
