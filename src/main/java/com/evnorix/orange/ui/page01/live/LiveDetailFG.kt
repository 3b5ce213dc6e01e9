/*
 * Shows the details of one live stream: a web page loaded from the bean's content URL, plus title,
 * start-time and location labels. A bean passed to setData is always stored, and it is drawn at
 * once only when the view exists; otherwise initView draws the stored bean later.
 */
package com.evnorix.orange.ui.page01.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnorix.orange.base.BaseFg
import com.evnorix.orange.bean.LiveDetailBean
import com.evnorix.orange.databinding.FragmentLiveDetailBinding

//直播详情
class LiveDetailFG : BaseFg() {

    private lateinit var binding: FragmentLiveDetailBinding

    /**
     * Builds a separate fragment with an empty arguments bundle, so the receiver instance is not
     * the one returned and no bean is passed through arguments.
     */
    fun newInstance(): LiveDetailFG {
        val args = Bundle()
        val fragment = LiveDetailFG()
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        bean?.let { setData(it) }
    }

    override fun initListener() {
    }

    override fun lazyLoad() {
    }

    private var bean: LiveDetailBean? = null

    /**
     * Before the view is created the bean is only kept, and initView shows it.
     */
    fun setData(bean: LiveDetailBean) {
        this.bean = bean
        // Stops here while there is no view, because binding is lateinit and reading it before
        // onCreateView would throw UninitializedPropertyAccessException.
        if (view == null) return
        binding.webView.loadUrl(bean.content_url)
        binding.title.text = bean.title
        binding.time.text = "直播时间：" + bean.start_time
        binding.location.text = "直播地点：" + bean.location_name
    }

}
