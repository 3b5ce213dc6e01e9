package com.evnorix.orange.callBack;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evnorix.orange.utils.ossutils.OSSImgUrlBean;

/**
 * Reports the outcome of a single image upload, with the request kept so the caller can match the
 * result to what it sent.
 */
public interface OnImgPutResultCallback {
    /**
     * 上传成功
     *
     * @param request
     * @param result
     * @param imgUrl
     */
    public void OnImgPutSuccess(PutObjectRequest request, PutObjectResult result, OSSImgUrlBean imgUrl);

    /**
     * 上传失败
     *
     * @param request
     * @param clientException
     * @param serviceException
     * @param errorMsg
     */
    public void OnImgPutFailed(PutObjectRequest request, ClientException clientException, ServiceException serviceException, String errorMsg);
}
