/*
 * Shows the detail page of one item whose id comes from the "id" extra, and lets a logged-in user
 * toggle collecting it. getDetail fills the header, counts, description and embedded web page from
 * StarRequest, and its is_collect value picks the initial collect icon and label. Tapping the
 * collect row calls collect, whose returned flag drives setCollect to swap the icon and adjust the
 * shown count by one locally. enterThis starts it for a result with request code 110, and a
 * successful toggle sets RESULT_OK so the caller can refresh.
 */
package com.evnorix.orange.ui.page01.star

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.StarRequest
import com.evnorix.orange.api.common.UserRecordRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.FlagBean
import com.evnorix.orange.bean.StarDetailBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityStarDetailBinding
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.widget.webview.MyWebView

class StarDetailA : BaseA() {
    private lateinit var binding: ActivityStarDetailBinding
    /**
     * Resolved on first use; a missing "id" extra throws NullPointerException at that point, which
     * is the getDetail call in onCreate.
     */
    private val starId: String by lazy { intent!!.getStringExtra("id")!! }

    companion object {
        fun enterThis(context: Activity, id: String) {
            val intent = Intent(context, StarDetailA::class.java)
            intent.putExtra("id", id)
            context.startActivityForResult(intent, 110)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the header at a 375:285 ratio of the screen width, e.g. 1080 px wide gives
        // 1080*285/375 = 820 px with integer division.
        binding.containerBg.getLayoutParams().height =
            WUtils.getScreenWidth(getBaseContext()) * 285 / 375
        setToolBarVisiabale(false)
        initImmerBar(false, layoutId = R.id.title_bar)
        getDetail()
    }

    private fun getDetail() {
        // The dialog opened here is closed only in onFinally, which runs for both outcomes.
        showDialog(false)
        StarRequest().run {
            starDetail(starId, object : MvpCallBack<StarDetailBean>() {
                override fun onSuccess(obj: StarDetailBean?, strMsg: String?) {
                    obj?.run {
                        GlideUtils.showImgHead(getBaseContext(), binding.head, this.logo)
                        Glide.with(getBaseContext())
                            .load(this.back_logo)
                            .placeholder(R.mipmap.star_placeholder)
                            .error(R.mipmap.star_placeholder)
                            .into(binding.ivBg)
                        binding.name.text = title
                        binding.collectNum.text = collect_num.toString()
                        binding.lessonNum.text = lesson_num.toString()
                        binding.desc.text = description
                        // is_collect is compared as the string "1"; any other value, including
                        // null, shows the uncollected state.
                        if ("1" == is_collect) {
                            binding.ivCollect.setImageResource(R.drawable.img_collected)
                        } else {
                            binding.ivCollect.setImageResource(R.drawable.img_collect)
                        }
                        binding.tvCollect.text = if ("1" == is_collect) "取消收藏" else "收藏"

                        val webStar = findViewById<MyWebView>(R.id.web_star)
                        webStar.loadUrl(content_url)
                    }

                }

                override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                    hideDialog()
                    if (!isSuccess) {
                        // Failures surface only as this toast; onFailure is left empty.
                        showToast(strMsg)
                    }
                }

                override fun onFailure(code: String?, fail: String?) {
                }

            })
        }
    }

    /**
     * 设置收藏
     */
    private fun setCollect(flag: String) {
        if ("1" == flag) {
            binding.ivCollect.setImageResource(R.drawable.img_collected)
            binding.tvCollect.text = "取消收藏"
            //收藏数量+1
            try {
                // Works on the displayed text rather than server data, so a count of 12 becomes
                // 13; if the text is not an integer the exception is printed and the count is left
                // unchanged.
                binding.collectNum.text =
                    (binding.collectNum.text.toString().toInt() + 1).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.ivCollect.setImageResource(R.drawable.img_collect)
            binding.tvCollect.text = "收藏"
            //收藏数量-1
            try {
                binding.collectNum.text =
                    (binding.collectNum.text.toString().toInt() - 1).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 收藏
     */
    private fun collect() {
        // Disabled until onFinally re-enables it, so repeated taps cannot send overlapping
        // requests.
        findViewById<LinearLayout>(R.id.ll_collect).isEnabled = false
        val userRecordRequest = UserRecordRequest()
        userRecordRequest.collect("3", starId, object : MvpCallBack<FlagBean?>() {
            override fun onSuccess(obj: FlagBean?, strMsg: String?) {
                obj?.run {
                    showToast(if ("1" == flag) "收藏成功" else "取消收藏")
                    setResult(Activity.RESULT_OK)
                    // The server's returned flag, not the tapped state, decides the new icon,
                    // label and count.
                    setCollect(this.flag)
                }
            }

            override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                findViewById<LinearLayout>(R.id.ll_collect).isEnabled = true
            }

            override fun onFailure(code: String?, fail: String?) {
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_collect -> {
                // collect runs only when MyApp.loginValid() returns true; otherwise the tap does
                // nothing here.
                if (MyApp.loginValid())
                    collect()
            }

        }
    }
}
