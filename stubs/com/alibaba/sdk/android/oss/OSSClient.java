// Stand-in for the Aliyun OSS Android SDK, written from this app's calls; no storage server can be had here,
// so uploads are stored in a local folder.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * OSS 客户端。上传的对象存到本地目录 "<应用缓存目录>/oss/<bucket>/<objectKey>"
 * （没有 Context 时用 java.io.tmpdir），结果在后台线程通过回调返回。
 */
public class OSSClient {
    private final File rootDir;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ThreadPoolExecutor executor;

    /**
     * Unlike the Aliyun OSS SDK, which signs each request with the credential provider and sends
     * it to the endpoint, this stub keeps both without using them, and it reads only
     * maxConcurrentRequest from conf, so timeouts and retry counts have no effect.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        this.rootDir = new File(base, "oss");
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        int threads = Math.max(1, conf != null ? conf.getMaxConcurrentRequest() : 5);
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "oss-upload");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 异步上传：把 request 的本地文件存到 bucket/objectKey 下，成功或失败都通过 callback 通知。
     */
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        Future<PutObjectResult> future = executor.submit(() -> {
            PutObjectResult result;
            try {
                // The real SDK performs an HTTP PUT to the OSS service here; this stub only copies
                // the local file into its folder, so onFailure never receives a ServiceException.
                result = putObject(request);
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
                return null;
            }
            callback.onSuccess(request, result);
            return result;
        });
        return new OSSAsyncTask<>(future);
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException {
        String path = request.getUploadFilePath();
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) {
            throw new ClientException("upload file does not exist: " + path);
        }
        String key = request.getObjectKey();
        File bucketDir = new File(rootDir, request.getBucketName());
        File target = new File(bucketDir, key);
        try {
            // objectKey 不能跳出 bucket 目录
            if (!target.getCanonicalPath().startsWith(bucketDir.getCanonicalPath() + File.separator)) {
                throw new ClientException("invalid object key: " + key);
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new ClientException("cannot create folder " + parent);
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    md5.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            }
            OSSLog.logDebug("put object " + key + " -> " + target.getAbsolutePath());
            return new PutObjectResult(toHex(md5.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new ClientException("cannot store object " + key + ": " + e.getMessage(), e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
