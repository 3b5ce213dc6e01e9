/*
 * Shows one offline event. onCreate reads a title, info text and an id from the launching intent,
 * sizes the header image, configures the WebView and then requests the event detail. The detail
 * response loads the WebView from its content URL and fills the title, time, place and logo views.
 * It also sets the sign-up button by comparing the sign-up window with the current time and with
 * the join flag. A RESULT_OK result repeats the request, the back key walks WebView history before
 * leaving, and enterThis packs the extras that onCreate reads.
 */
package com.evnorix.orange.ui.page01.lesson

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.OfflineDetailBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityOfflineWebBinding
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.WUtils
import java.text.SimpleDateFormat
import java.util.Date

class OfflineWebA : BaseA() {

    private lateinit var binding: ActivityOfflineWebBinding
    /**
     * Set from the WebType extra, which falls back to 0 when the extra is missing.
     */
    private var webType = 1


    /**
     * Overwritten in onCreate by the Web_Url extra; because of the string template, a missing
     * extra becomes the text "null" rather than Kotlin null.
     */
    private var offlineId = "https://www.baidu.com/?tn=48021271_4_hao_pg"
    private var Web_Content = "暂无内容"
    private var Web_Title = "详情"
    private var Web_ID = "0"
    /**
     * True until the first onPageFinished, which clears the WebView history once; later loads,
     * including a reload from getDetail, keep their history.
     */
    private var clearHistory = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfflineWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            webType = getIntent().getIntExtra("WebType", 0)
            Web_Title = "${it.getStringExtra("WebTitle")}"
            // The "Web_Url" extra carries the id passed to offlineDetail, not a page to load;
            // the page URL comes from content_url in the response.
            offlineId = "${getIntent().getStringExtra("Web_Url")}"
            Web_Content = "${getIntent().getStringExtra("WebInfo")}"

        }

        binding.image.apply {
            layoutParams.width = WUtils.getScreenWidth(getBaseContext())
            // Keeps the image at a 375:160 ratio of the screen width; for example, 1080 px wide
            // gives 1080*160/375 = 460 px, since integer division drops the .8.
            layoutParams.height = WUtils.getScreenWidth(getBaseContext()) * 160 / 375
        }
        // initView runs first so the WebView settings and clients are in place before getDetail's
        // response calls loadUrl.
        initView()
        getDetail()

    }

    /**
     * 获取线下详情
     */
    private fun getDetail() {
        // The dialog stays up until onFinally hides it, whether the request succeeds or fails.
        showDialog(false)
        LessonRequest().offlineDetail(offlineId, object : MvpCallBack<OfflineDetailBean>() {
            override fun onSuccess(obj: OfflineDetailBean?, strMsg: String?) {
                if (obj != null) {
                    binding.webBase.loadUrl(obj.content_url)
                    binding.title.text=obj.description
                    binding.time.text="时间：${obj.start_time_string}"
                    binding.address.text="地点：${obj.location_name}"
                    GlideUtils.showImgHead(getBaseContext(), binding.image, obj.logo)
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // Both sign-up times must match the yyyy-MM-dd HH:mm:ss pattern; parse throws
                    // on text it cannot read.
                    val startTime = format.parse(obj.sign_start_time)!!
                    val endTime = format.parse(obj.sign_end_time)!!
                    val nowTime = Date()
                    LogUtil.d("报名线下课startTime=$startTime,endTime=$endTime,nowTime=$nowTime")
                    // These checks run in sequence, and each later match overwrites the button
                    // text and colour. For example, with start 09:00, end 18:00 and now 12:00,
                    // only the third branch matches, but an is_join of "1" then replaces it.
                    if (startTime > nowTime) {//报名未开始
                        binding.sign.isEnabled=false
                        binding.sign.text="报名未开始"
                        binding.sign.setBackgroundColor(resources.getColor(R.color.textColor999))

                    }
                    if (endTime < nowTime) {//报名已结束
                        binding.sign.isEnabled=false
                        binding.sign.text="报名已结束"
                        binding.sign.setBackgroundColor(resources.getColor(R.color.textColor999))

                    }
                    // If now equals startTime or endTime exactly, none of the three branches
                    // matches. Only this branch attaches a click listener, which opens
                    // OfflineSignA with the event id when MyApp.loginValid() returns true.
                    if (endTime > nowTime && nowTime>startTime) {//立即报名
                        binding.sign.text="立即报名"
                        binding.sign.setBackgroundColor(resources.getColor(R.color.main))
                        binding.sign.setOnClickListener(object :  View.OnClickListener{
                            override fun onClick(v: View?) {
                                if (MyApp.loginValid()) {
                                    OfflineSignA.enterThis(baseContext, obj.id)
                                }
                    }
                        })

                    }
                    // Checked last, so the joined state takes precedence over whatever the time
                    // checks set.
                    if ("1" == obj.is_join) {//已报名
                        binding.sign.isEnabled=false
                        binding.sign.text="已报名"
                        binding.sign.setBackgroundColor(resources.getColor(R.color.textColor999))
                    }
                }
            }

            // Called after both outcomes; only a failed call shows the result text as a toast.
            override fun onFinally(isSuccess: Boolean, result: String?) {
                hideDialog()
                if (!isSuccess) {
                    showToast(result)
                }
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

    /**
     * 初始化
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initView() {
        // Falls back to the default heading only for an empty title; a missing WebTitle extra
        // arrives as the text "null", which is not empty.
        initTitle(if (Web_Title.length > 0) Web_Title else "线下活动")
        val pbWeb: ProgressBar = findViewById<ProgressBar>(R.id.pb_web)
        pbWeb.max = 100
        binding.webBase.settings.loadWithOverviewMode = true
        binding.webBase.settings.javaScriptEnabled = true
        binding.webBase.settings.builtInZoomControls = true//支持缩放
        binding.webBase.settings.domStorageEnabled = true
        binding.webBase.settings.displayZoomControls = false//不显示控件
        // The cache is bypassed, so each load fetches the content page from the network.
        binding.webBase.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webBase.webChromeClient = MyWebChromeClient()
        binding.webBase.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Below Android O the WebView loads the clicked URL itself and reports it as
                // handled; from O on, returning false lets the WebView load it normally.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url)
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (clearHistory) {
                    clearHistory = false
                    binding.webBase.clearHistory()
                }
            }
        }
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only RESULT_OK reloads the detail; the request code is not checked.
            RESULT_OK -> getDetail()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return when (keyCode) {
            // Back first steps through WebView history; only when none is left does the activity
            // handle the key.
            KeyEvent.KEYCODE_BACK -> if (binding.webBase.canGoBack()) {

                //判断是否有上一个页面

                binding.webBase.goBack()
                //返回上一个页面:
                return true
            } else super.onKeyDown(keyCode, event)
            else -> super.onKeyDown(keyCode, event)
        }

    }




    override fun onDestroy() {
        // Child views are removed before destroy, and any exception is only logged, so
        // super.onDestroy still runs.
        try {
            if (binding.webBase != null) {
                binding.webBase.removeAllViews()
                binding.webBase.destroy()
            }
        } catch (e: Exception) {
            LogUtil.d(e.toString())
        }
        super.onDestroy()
    }



    private fun getData(isload: Boolean = true) {
    }


    companion object {
        /**
         * offlineId is passed on unchanged and used as the detail request parameter in getDetail.
         */
        fun enterThis(
            context: Activity,
            webType: Int = 0,
            webTitle: String,
            webInfo: String = "",
            offlineId: String?,
        ) {
            // These extra keys must match the ones onCreate reads.
            val intent = Intent(context, OfflineWebA::class.java)
            intent.putExtra("WebType", webType)
            intent.putExtra("WebTitle", webTitle)
            intent.putExtra("WebInfo", webInfo)
            intent.putExtra("Web_Url", offlineId)
            context.startActivity(intent)
        }

    }


}
