/*
 * Wraps the app's user-account endpoints (login, binding, profile, passwords, mobile and payment
 * password) and reports each result through an MvpCallBack. Every method follows one path:
 * RetrofitManager builds the request, RxManage.rxSchedulerObservableHelper applies the schedulers,
 * and a BaseResourceObserver routes the outcome. Transport or parse errors arrive in onMyError,
 * which calls onFailure with an empty code and then onFinally(false). The login methods store the
 * returned token and then start getUserInfo. getUserInfo caches the profile, sets the push alias,
 * signs into the Hyphenate chat client and posts a refresh event. Several other methods also call
 * getUserInfo after a successful edit.
 */
package com.evnorix.orange.api.common

import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.evnorix.orange.base.BaseA
import com.evnorix.orange.bean.TokenBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.bean.VerifyMobileBean
import com.evnorix.orange.callBack.MvpCallBack
import com.evnorix.orange.jpush.AliasHelper
import com.evnorix.orange.utils.AppControl
import com.evnorix.orange.utils.LogUtil
import com.evnorix.orange.utils.SpUtil
import com.evnorix.orange.utils.retorfitUtil.BaseResourceObserver
import com.evnorix.orange.utils.retorfitUtil.HttpResult
import com.evnorix.orange.utils.retorfitUtil.RetrofitManager
import com.evnorix.orange.utils.retorfitUtil.RxManage
import org.greenrobot.eventbus.EventBus

/**
 * 用户接口请求类
 */
class UserRequest(private val baseContext: BaseA? = null) {

    //短信登录
    fun smsLogin(mobile: String, code: String, password: String, callBack: MvpCallBack<TokenBean?>) {
        // Uses the same endpoint as thirdBind, but with an empty third-party flag and every
        // profile field empty. The password goes last.
        RetrofitManager.getApiService().API_SmsLogin(mobile, code, "", "", "", "", "", "", password)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<TokenBean?>>() {
                    // This handler fires when BaseResourceObserver reports a network or conversion
                    // failure. The empty first argument is how callers tell this case apart from a
                    // server error code.
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<TokenBean?>) {
                        // Only code 1 counts as success. For any other code, neither onSuccess nor
                        // onFailure fires, and the caller sees only the onFinally call below.
                        if (t.code == 1) {
                            // A code-1 reply also needs a non-null body with a non-blank id before
                            // the session is treated as started. For example, code 1 with id ""
                            // goes to onFailure with "1" and the server message.
                            if (t.data != null && !t.data?.getId().isNullOrBlank()) {
                                // The token is written before getUserInfo is started, so any later
                                // read of the "Token" key sees the new session.
                                SpUtil.getInstance().putString("Token", t.data?.token)
                                // Passing a null callback makes this refresh fire-and-forget. Its
                                // result shows up only in the cached "UserInfo" entry and the
                                // EB_RefreshUserInfo event.
                                getUserInfo(null)
                                // The event is a plain String, so subscribers must compare the
                                // exact text.
                                EventBus.getDefault().post("EB_LoginSuccess")
                                // The login screens are closed before onSuccess runs, so the
                                // caller's success handler executes after that teardown has been
                                // requested.
                                AppControl.getInstance().finishLoginPart()

                                callBack.onSuccess(t.data, t.msg)
                            } else {
                                callBack.onFailure(t.code.toString(), t.msg)
                            }
                        }
                        // onFinally is reached on every onNext path. Its success flag is taken
                        // from the code alone, not from the body check above.
                        callBack.onFinally(t.code == 1, t.msg)
                    }
                })
    }

    //登录
    fun pwdLogin(mobile: String, password: String, callBack: MvpCallBack<TokenBean?>) {
        // Handles the reply exactly as smsLogin does: token, profile refresh, login event, then
        // the callback.
        RetrofitManager.getApiService().API_PassLogin(mobile, password)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<TokenBean?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<TokenBean?>) {
                        if (t.code == 1) {
                            if (t.data != null && !t.data?.getId().isNullOrBlank()) {
                                SpUtil.getInstance().putString("Token", t.data?.token)
                                getUserInfo(null)
                                EventBus.getDefault().post("EB_LoginSuccess")
                                AppControl.getInstance().finishLoginPart()

                                callBack.onSuccess(t.data, t.msg)
                            } else {
                                callBack.onFailure(t.code.toString(), t.msg)
                            }
                        }
                        callBack.onFinally(t.code == 1, t.msg)
                    }
                })
    }

    //第三方绑定手机号
    fun thirdBind(mobile: String, code: String, openid: String = "", unionid: String = "", nickname: String = "", logo: String = "", sex: String = "", password: String, callBack: MvpCallBack<TokenBean?>) {
        // The "1" in the third argument distinguishes binding from plain SMS login on the same
        // endpoint. The third-party identity fields are forwarded as given and default to empty
        // strings.
        RetrofitManager.getApiService().API_SmsLogin(mobile, code, "1", openid, unionid, nickname, logo, sex, password)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<TokenBean?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<TokenBean?>) {
                        if (t.code == 1) {
                            if (t.data != null && !t.data?.getId().isNullOrBlank()) {
                                SpUtil.getInstance().putString("Token", t.data?.token)
                                getUserInfo(null)
                                EventBus.getDefault().post("EB_LoginSuccess")
                                AppControl.getInstance().finishLoginPart()

                                callBack.onSuccess(t.data, t.msg)
                            } else {
                                callBack.onFailure(t.code.toString(), t.msg)
                            }
                        }
                        callBack.onFinally(t.code == 1, t.msg)
                    }
                })
    }

    //第三方登录
    fun thirdLogin(type: String, openid: String, unionid: String, nickname: String, logo: String, sex: String, callBack: MvpCallBack<TokenBean?>?) {
        // The callback is nullable here and every call on it uses the safe-call operator, so a
        // third-party login can run with no listener at all.
        RetrofitManager.getApiService().API_ThirdLogin(type, openid, unionid, nickname, logo, sex)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<TokenBean?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack?.onFailure("", strmsg)
                        callBack?.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<TokenBean?>) {
                        if (t.code == 1) {
                            // Unlike the other login methods, this one accepts the reply by a
                            // non-blank token rather than a non-blank id.
                            if (t.data != null && !t.data?.getToken().isNullOrBlank()) {
                                SpUtil.getInstance().putString("Token", t.data?.token)
                                getUserInfo(null)
                                // Here the login screens are finished before the login event is
                                // posted, which is the reverse of the order used in the other
                                // login methods.
                                AppControl.getInstance().finishLoginPart()
                                EventBus.getDefault().post("EB_LoginSuccess")

                                callBack?.onSuccess(t.data, t.msg)
                            } else {
                                callBack?.onFailure(t.code.toString(), t.msg)
                            }
                        }
                        // The second argument is the numeric code rendered as text, for example
                        // "1", not the server message used elsewhere.
                        callBack?.onFinally(t.code == 1, t.code.toString())
                    }
                })
    }

    //获取用户信息
    fun getUserInfo(callBack: MvpCallBack<UserBean?>?) {
        // Called both by UI code and internally with null after logins and edits. Every call sends
        // a new request; nothing here deduplicates concurrent refreshes.
        RetrofitManager.getApiService().API_UserInfo()
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<UserBean?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack?.onFailure("", strmsg)
                        callBack?.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<UserBean?>) {
                        if (t.code == 1) {
                            if (t.data != null && !t.data?.getId().isNullOrBlank()) {
                                // The whole bean is cached under "UserInfo", replacing any earlier
                                // entry, before listeners are told.
                                SpUtil.getInstance().putObject("UserInfo", t.data)

                                // onSuccess runs before the push alias and chat login are started,
                                // so the caller cannot rely on either being done when its handler
                                // runs.
                                callBack?.onSuccess(t.data, t.msg)
                                // The push alias is the server user id. The non-null assertions in
                                // this block rest on the null and blank check above.
                                AliasHelper.getInstance().setAlias(t.data!!.getId())
                                // Chat login is skipped when the Hyphenate client already has a
                                // session. Repeated refreshes, such as after editUserInfo or
                                // editMobile, therefore do not log in again.
                                if (!EMClient.getInstance().isLoggedInBefore()) {
                                    // Signs in with the profile's easemob_user_id. The outcome is
                                    // only logged and never reaches the MvpCallBack.
                                    EMClient.getInstance().login(t.data!!.easemob_user_id, "YOUR_EASEMOB_PASSWORD", object : EMCallBack {
                                        override fun onSuccess() {
                                            LogUtil.d("环信登录成功")
                                            // Once chat login succeeds, the server nickname is
                                            // pushed to the chat profile of whichever user the
                                            // client now reports as current.
                                            val userInfo = EMUserInfo()
                                            userInfo.nickName = t.data!!.nickname
                                            userInfo.userId = EMClient.getInstance().currentUser
                                            EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, object : EMValueCallBack<String?> {
                                                override fun onSuccess(value: String?) {
                                                    LogUtil.d("环信更新用户信息成功value=$value")
                                                }

                                                override fun onError(error: Int, errorMsg: String?) {
                                                    LogUtil.d("环信更新用户信息失败error=$error,errorMsg=$errorMsg")
                                                }
                                            })
                                        }

                                        // Progress reports are ignored.
                                        override fun onProgress(progress: Int, status: String?) {}
                                        // A chat login failure is only logged. The REST profile
                                        // stays cached and onSuccess has already fired.
                                        override fun onError(code: Int, error: String?) {
                                            LogUtil.d("环信登录失败code=$code,error=$error")
                                        }
                                    })
                                }
                            } else {
                                callBack?.onFailure(t.code.toString(), t.msg)
                            }
                        }

                        // This event is posted for every onNext, including non-1 codes and
                        // rejected bodies, but not from onMyError.
                        EventBus.getDefault().post("EB_RefreshUserInfo")
                        // The flag again reflects only the code, matching the login methods.
                        callBack?.onFinally(t.code == 1, t.msg)
                    }
                })
    }

    //编辑用户信息
    fun editUserInfo(logo: String = "", nickName: String = "", sex: String = "", birthday: String = "", province_id: String = "", city_id: String = ""
                     , area_id: String = "", education_name: String = "", career_name: String = "", job_name: String = "", callBack: MvpCallBack<Any>) {
        // A local copy is needed because Kotlin parameters cannot be reassigned.
        var sex = sex
        if (sex.isNullOrBlank().not()) {
            // Maps the display labels to the server values: "男" becomes "1" and "女" becomes "2".
            // Any other non-blank value, such as "1", is sent unchanged, and a blank value is left
            // as it is.
            sex = if (sex == "男") "1" else if (sex == "女") "2" else sex
        }
        // Fields the caller leaves out are sent as empty strings, and the ten values are passed in
        // a fixed positional order.
        RetrofitManager.getApiService().API_EditInfo(logo, nickName, sex, birthday, province_id, city_id, area_id, education_name, career_name, job_name)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        // On success, the profile is re-fetched and onSuccess fires, but onFinally
                        // does not. On failure, only onFinally(false, msg) runs, never onFailure.
                        // Callers must therefore handle completion in both hooks.
                        if (t.code == 1) {
                            getUserInfo(null)
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }

    //重置密码
    fun resetPwd(mobile: String, verify_code: String, password: String, verify_code_status: String, callBack: MvpCallBack<Any>) {
        // Uses the same callback contract as editUserInfo: onSuccess alone on code 1, and
        // onFinally(false) alone on a server error. The verify_code_status value is forwarded
        // unchanged.
        RetrofitManager.getApiService().API_ResetPwd(mobile, verify_code, password, verify_code_status)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        if (t.code == 1) {
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }

    //修改密码
    fun editPwd(old_password: String, password: String, callBack: MvpCallBack<Any>) {
        // Sends the old and new passwords together. The cached profile is not refreshed afterward.
        RetrofitManager.getApiService().API_EditPwd(old_password, password)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        if (t.code == 1) {
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }

    //验证手机号
    fun verifyMobile(mobile: String, callBack: MvpCallBack<VerifyMobileBean>) {
        // The callback is typed to a non-null VerifyMobileBean, yet t.data is passed straight
        // through. Whatever the HttpResult holds reaches onSuccess unchecked.
        RetrofitManager.getApiService().API_VerifyMobile(mobile)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<VerifyMobileBean>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<VerifyMobileBean>) {
                        if (t.code == 1) {
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }

    //修改手机号：验证新手机号的验证码(type 5)并保存
    fun editMobile(mobile: String, verify_code: String, verify_code_status: String, callBack: MvpCallBack<Any>) {
        // Unlike the neighbouring methods, this one calls onFinally on both outcomes, so on
        // success the caller gets onSuccess followed by onFinally(true).
        RetrofitManager.getApiService().API_EditMobile(mobile, verify_code, verify_code_status)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        if (t.code == 1) {
                            // The profile is re-fetched so that the cached "UserInfo" entry picks
                            // up the new mobile number.
                            getUserInfo(null)
                            callBack.onSuccess(t.data, t.msg)
                        }
                        // This runs after onSuccess on code 1, and on its own for any other code.
                        callBack.onFinally(t.code == 1, t.msg)
                    }
                })
    }

    //设置交易密码
    fun setPay(verify_code: String, password: String, verify_code_status: String, callBack: MvpCallBack<Any>) {
        // Sets the payment password. It needs a verification code plus its status value, and only
        // a code-1 reply reaches onSuccess.
        RetrofitManager.getApiService().API_SetPay(verify_code, password, verify_code_status)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        if (t.code == 1) {
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }

    //修改交易密码
    fun editPay(old_password: String, password: String, callBack: MvpCallBack<Any>) {
        // Changes the payment password from the old value. A server error reaches only
        // onFinally(false).
        RetrofitManager.getApiService().API_EditPay(old_password, password)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        if (t.code == 1) {
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }

    //验证交易密码
    fun verifyPay(password: String, callBack: MvpCallBack<Any>) {
        // Checks a payment password. A rejection surfaces as onFinally(false, msg) without
        // onFailure, so callers that listen only to onFailure miss it.
        RetrofitManager.getApiService().API_VerifyPay(password)
                .compose(RxManage.rxSchedulerObservableHelper())
                .subscribeWith(object : BaseResourceObserver<HttpResult<Any?>>() {
                    override fun onMyError(throwable: Throwable, strmsg: String) {
                        callBack.onFailure("", strmsg)
                        callBack.onFinally(false, strmsg)
                    }

                    override fun onNext(t: HttpResult<Any?>) {
                        if (t.code == 1) {
                            callBack.onSuccess(t.data, t.msg)
                        } else {
                            callBack.onFinally(t.code == 1, t.msg)
                        }
                    }
                })
    }
}
