package com.evnorix.orange.callBack;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evnorix.orange.utils.ossutils.OSSImgUrlBean;

import java.util.List;

/**
 * Reports the outcome of uploading a list of images as one batch, either all results with their
 * URLs or one failure.
 */
public interface OnImgListPutResultCallback {
    /**
     * 上传成功
     *
     * @param requests   上传请求集合
     * @param results    上传响应集合
     * @param imgUrlList 图片URL集合
     */
    public void OnImgPutSuccess(List<PutObjectRequest> requests, List<PutObjectResult> results, List<OSSImgUrlBean> imgUrlList);

    /**
     * 上传失败
     *
     * @param request
     * @param clientException
     * @param serviceException
     * @param errorMsg
     */
    public void OnImgPutFailed(List<PutObjectRequest> request, ClientException clientException, ServiceException serviceException, String errorMsg);
}
