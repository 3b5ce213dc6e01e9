/*
 * Shows the signed-in user's stored profile and lets the user change one field at a time, sending
 * each change to the server through postEdit. Text fields come back from EditSingLineA through
 * onActivityResult, while gender, birthday and city are picked in dialogs. The avatar goes through
 * a longer chain: permission request, chooser dialog, camera or gallery, then an upload that needs
 * credentials held in mBean, and finally postEdit with the returned URL. The screen itself is
 * refilled only by setData, which runs in onCreate and again when the "EB_RefreshUserInfo" event
 * arrives.
 */
package com.evnorix.orange.ui.page04

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selbelor.medicine.interfaces.OSSConfigUtils
import com.evnorix.orange.R
import com.evnorix.orange.api.common.UserRequest
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.AddressBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.databinding.ActivityEditInfoBinding
import com.evnorix.orange.ui.login.LoginA
import com.evnorix.orange.utils.GlideEngine
import com.evnorix.orange.utils.GlideUtils
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.utils.ossutils.OSSImgUrlBean
import com.evnorix.orange.utils.ossutils.OnImgPutResultCallback
import com.evnorix.orange.utils.ossutils.OssBean
import com.evnorix.orange.widget.dialog.BottomChooseCityDialog
import com.evnorix.orange.widget.dialog.ChooseTimeDialog
import com.evnorix.orange.widget.dialog.CustomDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.Subscribe

/**
 * 编辑个人资料
 */
class EditInfoA : BaseA() {
    companion object {
        fun enterThis(context: Context) {
            val intent = Intent(context, EditInfoA::class.java)
            context.startActivity(intent)
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * Only the exact string "EB_RefreshUserInfo" triggers a refresh; any other String event is
     * ignored. setData re-reads the saved profile, so the screen shows whatever was last stored
     * under "UserInfo", not what postEdit sent.
     */
    @Subscribe
    fun getEvent(text: String) {
        if ("EB_RefreshUserInfo" == text) {
            setData()
        }
    }

    private lateinit var binding: ActivityEditInfoBinding

    /**
     * binding must be assigned before setData touches the views. getOssConfig runs with ifpost
     * false, so credentials are fetched ahead of time and a later photo pick can upload at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditInfoBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        initTitle("编辑个人资料")
        setData()
        getOssConfig()
    }

    /**
     * Copies the cached UserBean into the views; gender codes map "1" to 男, "2" to 女 and anything
     * else, null included, to 保密.
     */
    private fun setData() {
        if (SpUtil.getInstance().existKey("UserInfo")) {
            val user = SpUtil.getInstance().getObject("UserInfo") as UserBean?
            if (null != user) {
                binding.nickname.text = user.nickname
                binding.gender.text = when (user.sex) {
                    "1" -> "男"
                    "2" -> "女"
                    else -> "保密"
                }
                binding.birth.text = user.birthday
                binding.city.text = user.area_merger_name
                binding.mobile.text = user.mobile
                binding.education.text = user.education_name
                binding.industry.text = user.career_name
                binding.occupation.text = user.job_name
                GlideUtils.showImgHead(baseContext, binding.head, user.logo)
            }
        } else {
            LoginA.enterThis(baseContext)
            finish()
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The type values 0, 2, 3 and 4 are the same numbers onClick passes to
                // EditSingLineA.enterThis for nickname, education, industry and occupation; any
                // other type sends nothing. A 103 result without a "result" extra throws at the !!
                // below.
                103 -> {
                    if (data != null) {
                        val result = data.getStringExtra("result")!!
                        when (data.getIntExtra("type", 0)) {
                            0 -> postEdit(nickName = result)
                            2 -> postEdit(education_name = result)
                            3 -> postEdit(career_name = result)
                            4 -> postEdit(job_name = result)
                        }
                    }
                }
                104 -> {          //开启相机
                    // Only the first returned item is used, and the camera is opened in
                    // single-selection mode.
                    val media: LocalMedia = PictureSelector.obtainMultipleResult(data)[0]
                    Log.e("从拍照返回的图片路径", "=$media")
                    // The second branch reduces to "not compressed". Traced: cut and uncompressed
                    // gives cutPath, uncut and uncompressed gives path, and any compressed item
                    // gives compressPath.
                    selectImage = when {
                        media.isCut && !media.isCompressed -> media.cutPath
                        !media.isCompressed && (!media.isCut || !media.isCompressed) -> media.path
                        else -> media.compressPath
                    }
                    // This uses mBean from the OSS fetch started in onCreate. If that fetch failed
                    // or has not returned yet, the config is fetched again and the upload starts
                    // when it arrives.
                    if (mBean != null) postImage(mBean) else getOssConfig(true)
                }
                105 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    Log.e("从相册选择的图片路径List<String>", "=$selectList")
                    // The gallery is opened with compression off, so in practice this picks
                    // cutPath for a cropped image and path otherwise.
                    val media: LocalMedia = selectList[0]
                    selectImage = when {
                        media.isCut && !media.isCompressed -> media.cutPath
                        !media.isCompressed && (!media.isCut || !media.isCompressed) -> media.path
                        else -> media.compressPath
                    }
                    if (mBean != null) postImage(mBean) else getOssConfig(true)
                }

            }
        }
    }

    /**
     * Stays null until a credential response has been parsed, and is written from the OkHttp
     * callback thread rather than the UI thread.
     */
    private var mBean: OssBean? = null

    /**
     * With ifpost true the upload starts from inside the network callback, so postImage then runs
     * on the OkHttp thread and uses the freshly parsed bean, not the field.
     */
    private fun getOssConfig(ifpost: Boolean = false) {

        val client = OkHttpClient()

        val request: Request = Request.Builder().url("https://sts.example/api/v1/uploadSTS").build()
        //创建一个Call
        val call: Call = client.newCall(request)
        //执行请求
        call.enqueue(object : Callback {
            // A failure only shows a toast; mBean keeps its old value, so after a failed first
            // fetch the next photo pick fetches again.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { showToast("失败") }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val json = response.body?.string()
                LogUtil.d("获取OSS配置")
                // Gson fills OssBean straight from the response body; the HTTP status is not
                // checked before parsing.
                val bean = Gson().fromJson(json, OssBean::class.java)
                mBean = bean
                if (ifpost) {
                    postImage(bean)
                }
            }
        })
    }

    /**
     * Must hold the local file path before postImage runs; onActivityResult sets it just before
     * calling postImage or getOssConfig(true).
     */
    var selectImage: String = ""
    /**
     * Logs the current time next to the credential expiration, then hands the bean and selectImage
     * to OSSConfigUtils.asyncUpLoad. The two callbacks below decide the outcome.
     */
    fun postImage(mBean: OssBean?) {
        LogUtil.d("oss获取date=${Date()},bean.expiration=${mBean!!.expiration}")
        OSSConfigUtils.asyncUpLoad(baseContext, mBean, selectImage, object : OnImgPutResultCallback {
            override fun OnImgPutFailed(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?,
                values: String?
            ) {
                // Service-side details are logged field by field. The user-facing steps are posted
                // to the UI thread because this callback may run elsewhere.
                clientException?.printStackTrace()
                serviceException?.let {
                    LogUtil.e("阿里云OSS服务异常ErrorCode", it.errorCode)
                    LogUtil.e("阿里云OSS服务异常RequestId", it.requestId)
                    LogUtil.e("阿里云OSS服务异常HostId", it.hostId)
                    LogUtil.e("阿里云OSS服务异常RawMessage", it.rawMessage)
                }
                runOnUiThread {
                    hideDialog()
                    showToast("网络连接异常")
                }
            }

            override fun OnImgPutSuccess(
                request: PutObjectRequest?,
                result: PutObjectResult?,
                ossImgD: OSSImgUrlBean?
            ) {
                // A success with no URL bean sends nothing; otherwise only the logo field is
                // posted.
                if (null != ossImgD) {
                    postEdit(logo = ossImgD.strUrl)
                }
            }
        })

    }

    /**
     * Every field defaults to an empty string, and each caller sets just its own field or the
     * three city ids. So one request carries one changed value alongside empty strings for the
     * rest.
     */
    private fun postEdit(
        logo: String = "",
        nickName: String = "",
        sex: String = "",
        birthday: String = "",
        province_id: String = "",
        city_id: String = "",
        area_id: String = "",
        education_name: String = "",
        career_name: String = "",
        job_name: String = ""
    ) {
        UserRequest().editUserInfo(logo,
            nickName,
            sex,
            birthday,
            province_id,
            city_id,
            area_id,
            education_name,
            career_name,
            job_name,
            object : MvpCallBack<Any>() {
                // onSuccess does nothing and the screen is not updated here. onFinally shows the
                // server message whether the edit succeeded or failed.
                override fun onSuccess(`object`: Any?, strMsg: String?) {

                }

                override fun onFailure(code: String?, strMsg: String?) {}
                override fun onFinally(isSuccess: Boolean, strMsg: String?) {
                    showToast(strMsg)
                }
            })
    }

    /**
     * Asks for storage read, storage write and camera together. Denials first get an explanation
     * dialog, and denials that can no longer be prompted get a dialog pointing to settings.
     */
    private fun initPermission() {
        val list: MutableList<String> = ArrayList()
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        list.add(Manifest.permission.CAMERA)
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionX.init(baseContext as FragmentActivity)
            .permissions(list)
            .onExplainRequestReason(ExplainReasonCallback { scope: ExplainScope, deniedList: MutableList<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要读取存储权限才可以选择图片",
                    "确定",
                    "取消"
                )
            })
            .onForwardToSettings(ForwardToSettingsCallback { scope: ForwardScope, deniedList: MutableList<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "请到设置中开启读写存储权限",
                    "确定",
                    "取消"
                )
            })
            .request(RequestCallback { allGranted: Boolean, grantedList: MutableList<String?>?, deniedList: MutableList<String?>? ->
                if (allGranted) {
                    LogUtil.d("申请权限已获取")
                    initDialog()
                } else {
                    LogUtil.d("申请权限已拒绝")
                }
            })
    }

    /**
     * CustomDialog's two callbacks map to the two picker paths. Their request codes, 104 and 105,
     * are the ones onActivityResult handles.
     */
    private fun initDialog() {
        var dialog = CustomDialog(baseContext)
        dialog.setSelectListener(object : CustomDialog.selectListener {
            override fun takePictures() {
                PictureSelector.create(baseContext)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_WeChat_style)
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .imageSpanCount(4)
                    .forResult(104)
            }

            // Gallery picks are single, uncompressed and returned directly after one tap. Crop
            // output quality is set to 90.
            override fun fromGallery() {
                PictureSelector.create(baseContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_WeChat_style)
                    .isCompress(false)
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)                 // 单选模式下是否开启直接回传
                    .maxSelectNum(1)                            // 设置最大可选择数量
                    .minSelectNum(1)
                    .isMaxSelectEnabledMask(true)
                    .imageSpanCount(4)                          // 列表每行图片数量
                    .cutOutQuality(90)
                    .forResult(105)                             // 结果回调onActivityResult code
            }
        })
        dialog.show()
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.head -> {
                initPermission()
            }
            // The current text is passed along so the editor can start from it; the edited value
            // returns as request code 103 with type 0.
            R.id.nickname -> {
                EditSingLineA.enterThis(baseContext, "昵称", binding.nickname.text.toString(), 0)
            }
            R.id.gender -> {
                // The same two-option dialog used for photos is reused with the labels 男 and 女. So
                // takePictures stands for the first option and fromGallery for the second.
                val dialog = CustomDialog(baseContext, "男", "女")
                dialog.setSelectListener(object : CustomDialog.selectListener {
                    override fun takePictures() {
                        //男
                        postEdit(sex = "男")
                    }

                    override fun fromGallery() {
                        //女
                        postEdit(sex = "女")
                    }
                })
                dialog.show()
            }
            R.id.birth -> {
                // Years offered start at 1930.
                var dialog = ChooseTimeDialog(baseContext, "选择生日")
                dialog.setStartYear(1930)
                dialog.setOnResultListener(object : ChooseTimeDialog.onResultListener {
                    override fun result(year: String, month: String, day: String) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        // The chosen day is parsed as midnight and compared with the current
                        // moment. Today's date is earlier than now, so it passes, while tomorrow
                        // gives compare -1 and is rejected with a toast.
                        var compare = Date().compareTo(sdf.parse("$year-$month-$day"))
                        if (compare <= 0) {
                            showToast("请选择正确的日期")
                        } else {
                            postEdit(birthday = "$year-$month-$day")
                        }
                    }
                })
                dialog.show()
            }
            R.id.city -> {
                // The parsed address tree is cached under "saveCity" to skip re-parsing the asset
                // file. If reading or casting the cached object throws, the cache is deleted and
                // rebuilt from the asset.
                if (SpUtil.getInstance().existKey("saveCity")) {
                    try {
                        //有缓存
                        val data = SpUtil.getInstance().getObject("saveCity") as AddressBean
                        val dialog = BottomChooseCityDialog(baseContext, data)
                        // Null or blank ids from the picker are sent as empty strings.
                        dialog.setOnResultListener { province, city, district ->
                            postEdit(
                                province_id = if (province.isNullOrBlank()) "" else province,
                                city_id = if (city.isNullOrBlank()) "" else city,
                                area_id = if (district.isNullOrBlank()) "" else district
                            )
                        }
                        dialog.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SpUtil.getInstance().deleteData("saveCity")
                        handleCityData()
                    }
                } else {
                    handleCityData()
                }
            }
            R.id.education -> {
                EditSingLineA.enterThis(baseContext, "学历", binding.education.text.toString(), 2)
            }
            R.id.industry -> {
                EditSingLineA.enterThis(baseContext, "行业", binding.industry.text.toString(), 3)
            }
            R.id.occupation -> {
                EditSingLineA.enterThis(baseContext, "职业", binding.occupation.text.toString(), 4)

            }
        }
    }

    /**
     * Reads the bundled address JSON, parses it and caches it under "saveCity" before showing the
     * picker, so the next tap takes the cached branch. A parse failure is only printed, and no
     * dialog appears.
     */
    private fun handleCityData() {
        val json = WUtils.getAddressFromAssets(baseContext)
        try {
            val data = Gson().fromJson(json, AddressBean::class.java)
            SpUtil.getInstance().putObject("saveCity", data)
            val dialog = BottomChooseCityDialog(baseContext, data)
            dialog.setOnResultListener { province, city, district ->
                postEdit(
                    province_id = if (province.isNullOrBlank()) "" else province,
                    city_id = if (city.isNullOrBlank()) "" else city,
                    area_id = if (district.isNullOrBlank()) "" else district
                )
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
