/*
 * Sends the three favourite-record calls to the API service, each through the same RxManage
 * scheduler transform, and subscribes a fresh observer built by observer() that turns the
 * HttpResult into MvpCallBack calls. The methods share no fields, so separate requests do not
 * interfere with each other here.
 */
package com.evnorix.orange.api.common;

import com.evnorix.orange.bean.FlagBean;
import com.evnorix.orange.callBack.MvpCallBack;
import com.evnorix.orange.utils.retorfitUtil.BaseResourceObserver;
import com.evnorix.orange.utils.retorfitUtil.HttpResult;
import com.evnorix.orange.utils.retorfitUtil.RetrofitManager;
import com.evnorix.orange.utils.retorfitUtil.RxManage;

/**
 * 我的收藏记录：收藏/取消收藏、删除、清空。
 * Same contract as the other request classes: onSuccess only for code 1, onFailure only for
 * transport or parse errors (with an empty code), onFinally once per outcome.
 */
public class UserRecordRequest {

    /**
     * 切换收藏状态，type "1" 课程、"2" 资讯、"3" 专家；返回的 flag 为 "1" 表示现在已收藏
     */
    public void collect(String type, String source_id, MvpCallBack<FlagBean> callBack) {
        RetrofitManager.getApiService().API_CollectSource(type, source_id)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(observer(callBack));
    }

    /**
     * 删除记录，ids 为逗号分隔的记录 id
     */
    public void delete(String ids, MvpCallBack<Object> callBack) {
        RetrofitManager.getApiService().API_DeleteSource(ids)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(observer(callBack));
    }

    /**
     * 清空某一类记录，type 同 collect
     */
    public void deleteAll(String type, MvpCallBack<Object> callBack) {
        RetrofitManager.getApiService().API_DeleteAllSource(type)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(observer(callBack));
    }

    /**
     * Generic over the payload type, so FlagBean for collect and Object for both deletes reuse one
     * translation; the callback is captured by the anonymous observer.
     */
    private static <T> BaseResourceObserver<HttpResult<T>> observer(MvpCallBack<T> callBack) {
        return new BaseResourceObserver<HttpResult<T>>() {
            @Override
            public void onMyError(Throwable throwable, String strmsg) {
                callBack.onFailure("", strmsg);
                callBack.onFinally(false, strmsg);
            }

            @Override
            public void onNext(HttpResult<T> t) {
                // A reply with any other code, say 0, skips onSuccess and never reaches onFailure;
                // the caller sees it only as onFinally(false, msg).
                if (t.getCode() == 1) {
                    callBack.onSuccess(t.getData(), t.getMsg());
                }
                callBack.onFinally(t.getCode() == 1, t.getMsg());
            }
        };
    }
}
