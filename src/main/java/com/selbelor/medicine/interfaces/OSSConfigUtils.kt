/*
 * Uploads local image files to a fixed Alibaba Cloud OSS bucket with temporary STS credentials,
 * either one file at a time or as a batch. getOSSTask builds a client through initOSS, derives a
 * dated and randomized object key, starts an asynchronous put and hands the outcome to an
 * OnImgPutResultCallback on the activity's UI thread. AddImgs and AddIndexImgs start one
 * asyncUpLoad per path and share a counter and result lists across those callbacks, reporting once
 * to the list listener when the counter reaches the number of paths. getOSSRequest builds the same
 * kind of request without sending it.
 */
package com.selbelor.medicine.interfaces

import android.app.Activity
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.evnorix.orange.utils.UIUtils
import com.evnorix.orange.utils.WUtils
import com.evnorix.orange.utils.ossutils.MD5Utils
import com.evnorix.orange.utils.ossutils.OSSImgUrlBean
import com.evnorix.orange.utils.ossutils.OnImgListPutResultCallback
import com.evnorix.orange.utils.ossutils.OnImgPutResultCallback
import com.evnorix.orange.utils.ossutils.OssBean
import java.text.SimpleDateFormat
import java.util.Date

class OSSConfigUtils {
    companion object {

        /**
         * Returns the running task from getOSSTask unchanged, but requires a non-null config and
         * listener, which getOSSTask itself would accept as null.
         */
        fun asyncUpLoad(
            context: Activity,
            ossConfig: OssBean,
            uploadFilePath: String,
            listener: OnImgPutResultCallback
        ): OSSAsyncTask<PutObjectResult> {
            return getOSSTask(context,ossConfig,uploadFilePath,listener)
        }

        /**
         * Each call creates a new client with its own configuration, and the endpoint is fixed to
         * the Shenzhen region whatever credentials are passed.
         */
        fun initOSS(context:Activity,strKeyID:String,strKeySecret:String,strToken:String):OSSClient{
           var oSSCredentialProvider = OSSStsTokenCredentialProvider(strKeyID,strKeySecret,strToken)
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时15秒
            conf.socketTimeout = 15 * 1000 // socket超时15秒
            conf.maxConcurrentRequest = 5 // 最大并发请求数5个
            conf.maxErrorRetry = 2 // 失败后最大重试次数2次
            // This switches on SDK logging every time a client is built, not just once.
            OSSLog.enableLog()

            return OSSClient(context,"oss-cn-shenzhen.aliyuncs.com",oSSCredentialProvider,conf)
        }

        fun  getOSSTask(
            context:Activity,
            ossConfig: OssBean?,
            uploadFilePath: String,
            listener: OnImgPutResultCallback?
        ):OSSAsyncTask<PutObjectResult>{

            // When no config is given, all three credentials fall back to empty strings and the
            // client is still built and the put still started.
            var strKeyID = if (ossConfig != null) ossConfig.accessKeyId else ""
            var strKeySecret = if (ossConfig != null) ossConfig.accessKeySecret else ""
            var strToken = if (ossConfig != null) ossConfig.securityToken else ""
            val oss = initOSS(context,strKeyID,strKeySecret,strToken)
            // The date folder is eight digits in yyyyMMdd form, taken from the device's clock and
            // default time zone.
            var  strDate = SimpleDateFormat("yyyyMMdd").format(Date())
            // The current milliseconds, a 16-character random string and a UUID are joined before
            // md5Password, so two uploads started in the same millisecond still get different
            // names.
            var strImgTime =  MD5Utils.md5Password(System.currentTimeMillis().toString() + WUtils.getRandomStr(16) + WUtils.getUUID())
            // Only the last path segment is split, so "/sdcard/photo.tar.gz" yields the pieces
            // photo, tar and gz.
            var arrImg = uploadFilePath.substringAfterLast("/").split(".")
            // The extension is the text after the last dot of the file name, so
            // "/sdcard/a.b/photo.png" gives ".png" and "/sdcard/a.b/photo" gives ".jpg".
            var  strLastExt = if (arrImg.size > 1) ".${arrImg[arrImg.size - 1]}" else ".jpg"
            // For a PNG the key looks like "img/<yyyyMMdd>/<name>.png", and the same key is used
            // for the URL below and reported back to the listener.
            var strKey = "img/" + strDate +"/" + strImgTime + strLastExt
            var put = PutObjectRequest("demo-bucket",strKey,uploadFilePath)

            // The URL is assembled locally before the upload runs; nothing in the put result is
            // used to build it.
            var strTotalUrl = "http://demo-bucket.example/" + strKey
            // asyncPutObject returns at once and reports later through this callback, which is why
            // both branches switch to the UI thread before touching the listener.
            val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // 在主线程中处理结果
                    context?.runOnUiThread {
                        // The ETag is read from a nullable result, so the bean may carry a null
                        // ETag.
                        listener?.OnImgPutSuccess(request,result,  OSSImgUrlBean(strTotalUrl,result?.eTag,strKey))
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // 在主线程中处理错误
                    context?.runOnUiThread {
                        // If neither exception is present, the listener receives an empty message.
                        var strInfo = ""

                        if (clientException != null) {
                            strInfo = clientException.message.toString()
                        }
                        // This check runs second, so when both exceptions are set the service
                        // message replaces the client message.
                        if (serviceException != null) {
                            strInfo = serviceException.message.toString()
                        }
                        listener?.OnImgPutFailed(request,clientException,serviceException,strInfo)
                    }
                }
            })

            return task
        }

        /**
         * Builds a request with the same bucket and key scheme as getOSSTask but does not upload
         * it; the caller must send it.
         */
        fun getOSSRequest(
            context:Activity,
            uploadFilePath: String
        ):PutObjectRequest{
            var  strDate = SimpleDateFormat("yyyyMMdd").format(Date())
            var strImgTime =  MD5Utils.md5Password(System.currentTimeMillis().toString() + WUtils.getRandomStr(16) + WUtils.getUUID())
            // Here the whole path is split on dots, not just the file name; "/x/photo.png" still
            // yields ".png".
            var arrImg = uploadFilePath.split(".")
            var  strLastExt = if (arrImg.size > 0) ".${arrImg[arrImg.size - 1]}" else ".jpg"
            var strKey = "img/" + strDate +"/" + strImgTime + strLastExt
            var put = PutObjectRequest("demo-bucket",strKey,uploadFilePath)

            return put
        }

        fun AddImgs(context: Activity, imgs: List<String>,ossConfig: OssBean, listener: OnImgListPutResultCallback) {
            // An empty list only shows a toast and returns, so the listener is never called.
            if (imgs.isEmpty()) {
                UIUtils.showToast("没有选中的图片")
                return
            }
            // counts and the lists below are shared by every per-image callback; those callbacks
            // run inside runOnUiThread blocks, so they are updated one at a time on the main
            // thread.
            var  counts = 0

            val requestList = mutableListOf<PutObjectRequest>()
            val resultList = mutableListOf<PutObjectResult>()
            val imgsList = mutableListOf<OSSImgUrlBean>()
            val failedList = mutableListOf<PutObjectRequest>()
            var strErrorInfo = ""

            imgs.forEach {
                asyncUpLoad(context,ossConfig, it,object : OnImgPutResultCallback {
                    override fun OnImgPutSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?,
                        ossImgD: OSSImgUrlBean
                    ) {
                        // Each answered upload adds one, and the batch reports only when counts
                        // equals imgs.size.
                        counts++
                        if (null != request) requestList.add(request)
                        if (null != result) resultList.add(result)
                        imgsList.add(ossImgD)
                        // With three paths where two succeed and one fails, the third answer
                        // triggers a single success report holding two URL beans; failedList is
                        // not passed on in that case.
                        if (counts == imgs.size) {
                            if (imgsList.isNotEmpty()) {
                                // 在主线程中处理结果
                                context?.runOnUiThread {
                                    listener.OnImgPutSuccess(requestList, resultList, imgsList)
                                }
                            } else {
                                context?.runOnUiThread {
                                    listener.OnImgPutFailed(failedList, null, null, strErrorInfo)
                                }
                            }

                        }
                    }

                    override fun OnImgPutFailed(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?,
                        value: String
                    ) {
                        // Only failures that carry a request are counted toward completion and
                        // added to failedList.
                        request?.let {
                            counts++
                            failedList.add(it)
                            // Each failure overwrites the message, so only the last error text
                            // reaches the listener.
                            strErrorInfo = value
                            if (counts == imgs.size) {
                                // One success anywhere in the batch makes the final report a
                                // success; only when every upload failed is OnImgPutFailed called,
                                // with the failed requests and the last message.
                                if (imgsList.isNotEmpty()) {
                                    // 在主线程中处理结果
                                    context?.runOnUiThread {
                                        listener.OnImgPutSuccess(requestList, resultList,imgsList)
                                    }
                                } else {
                                    context?.runOnUiThread {
                                        listener.OnImgPutFailed(failedList, null, null, strErrorInfo)
                                    }
                                }

                            }
                        }

                    }
                }) }
        }
//         传入全路径
        fun AddIndexImgs(context: Activity, imgs: List<String>,ossConfig: OssBean, listener: OnImgListPutResultCallback) {
            // Batches uploads exactly like AddImgs, except that the request list passed to the
            // listener holds rebuilt requests whose object key is the full public URL.
            if (imgs.isEmpty()) {
                UIUtils.showToast("没有选中的图片")
                return
            }
            var  counts = 0

            val requestList = mutableListOf<PutObjectRequest>()
            val resultList = mutableListOf<PutObjectResult>()
            val imgsList = mutableListOf<OSSImgUrlBean>()
            val failedList = mutableListOf<PutObjectRequest>()
            var strErrorInfo = ""

            imgs.forEach {
                asyncUpLoad(context,ossConfig, it,object : OnImgPutResultCallback {
                    override fun OnImgPutSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?,
                        ossImgD: OSSImgUrlBean
                    ) {
                        counts++
                        if (null != request){

                            // The URL is rebuilt from the request's own object key, so it matches
                            // the strTotalUrl getOSSTask placed in ossImgD.
                            var strTotalUrl = "http://demo-bucket.example/" + request.objectKey
                           // The copy keeps the bucket and local file path, but its objectKey
                           // field now holds a URL rather than an OSS key, which matters to any
                           // listener that reads it.
                           var   neRequest = PutObjectRequest(request.bucketName,strTotalUrl,request.uploadFilePath)
                            requestList.add(neRequest)
                        }
                        if (null != result) resultList.add(result)
                        imgsList.add(ossImgD)
                        // As in AddImgs, the final report is sent once, when successes and counted
                        // failures together reach the number of paths.
                        if (counts == imgs.size) {
                            if (imgsList.isNotEmpty()) {
                                // 在主线程中处理结果
                                context?.runOnUiThread {
                                    listener.OnImgPutSuccess(requestList, resultList, imgsList)
                                }
                            } else {
                                context?.runOnUiThread {
                                    listener.OnImgPutFailed(failedList, null, null, strErrorInfo)
                                }
                            }

                        }
                    }

                    override fun OnImgPutFailed(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?,
                        value: String
                    ) {
                        // A failure without a request is not counted here either, so it cannot
                        // trigger the final report.
                        request?.let {
                            counts++
                            failedList.add(it)
                            strErrorInfo = value
                            if (counts == imgs.size) {
                                // Any earlier success in the batch still produces a success
                                // report, even when this last answer is a failure.
                                if (imgsList.isNotEmpty()) {
                                    // 在主线程中处理结果
                                    context?.runOnUiThread {
                                        listener.OnImgPutSuccess(requestList, resultList,imgsList)
                                    }
                                } else {
                                    context?.runOnUiThread {
                                        // Only reached when every counted upload failed; the two
                                        // exception arguments are always null here, and
                                        // strErrorInfo holds the last failure's message.
                                        listener.OnImgPutFailed(failedList, null, null, strErrorInfo)
                                    }
                                }

                            }
                        }

                    }
                }) }
        }
    }
}
