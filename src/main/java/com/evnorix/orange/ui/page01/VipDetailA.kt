/*
 * Activity for the VIP page: it shows a lesson list from LessonRequest in a RecyclerView, a web
 * view loading a fixed page, and an open button that leads to PayA. onCreate binds the list to the
 * shared mData, hides the open button for member_type "2", then fires the lesson request. The
 * callback appends results to mData, and onFinally shows or hides the lesson container based on
 * its size. A RESULT_OK returned from a started activity runs the request again.
 */
package com.evnorix.orange.ui.page01

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnorix.orange.MyApp
import com.evnorix.orange.R
import com.evnorix.orange.api.common.LessonRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.LessonBean
import com.evnorix.orange.bean.LessonListBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityVipDetailBinding
import com.evnorix.orange.ui.adapter.AdapterVIPLesson
import com.evnorix.orange.ui.common.PayA
import com.evnorix.orange.utils.SpUtil

/**
 * 说明：VIPDetail
 */
class VipDetailA : BaseA() {
    private lateinit var binding:ActivityVipDetailBinding

    /**
     * The adapter holds this same list, so entries added here are what it reads.
     */
    private val mData = ArrayList<LessonListBean>()
    private val mAdapter by lazy {
        AdapterVIPLesson(baseContext, mData = mData)
    }
    /**
     * Read from SpUtil under "UserInfo" on first access; null when nothing is stored, and then the
     * open button stays visible.
     */
    private val userBean by lazy {
        SpUtil.getInstance().getObject("UserInfo") as UserBean?
    }
    private val vipUrl="http://app.host.example/api/v1/articleInfo?document_type=4"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityVipDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle("大橙财经VIP")
        binding.recyclerView.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

        if (userBean != null) {
            // Only the exact value "2" hides the open button; any other member_type keeps it.
            if ("2" == userBean!!.member_type) {
                binding.tvOpen.visibility = View.GONE
            }
        }
        getData()
        binding.webView.loadUrl(vipUrl)
    }

    private fun getData() {
        // Every positional argument is an empty string except the ninth, which is "1".
        LessonRequest().lessonList("", "", "", "", "", "", "", "", "1", "", "", "", "", object : MvpCallBack<LessonBean>() {
            override fun onSuccess(obj: LessonBean?, strMsg: String?) {
                if (obj != null) {
                    mData.addAll(obj!!.data)
                }
            }

            override fun onFailure(code: String?, fail: String?) {}

            // Runs after success or failure, so visibility always follows what mData holds: an
            // empty or failed first response leaves the lesson container GONE.
            override fun onFinally(isSuccess: Boolean, result: String?) {
                if (mData.size == 0) {
                    binding.containerLesson.visibility = View.GONE
                } else {
                    binding.containerLesson.visibility = View.VISIBLE
                }
                if (!isSuccess) {
                    showToast(result)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, leaves the list as it is.
        if (RESULT_OK == resultCode) {
            getData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.tv_open) {
            // PayA opens only when MyApp.loginValid() returns true, with every argument empty.
            if(MyApp.loginValid()){
                PayA.enterThis(baseContext,"","","","","","","","")
            }
        }
    }

    companion object {
        /**
         * Starts the activity with no extras.
         */
        fun enterThis(context: Context) {
           context.startActivity(Intent(context, VipDetailA::class.java))
        }
    }
}
