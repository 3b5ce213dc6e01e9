/*
 * Declares the app's HTTP API as a Retrofit interface. Each method is one endpoint: GET methods
 * put their arguments in the query string, and POST methods are form-encoded with one field per
 * argument. Each call returns an RxJava Observable that sends nothing until it is subscribed to.
 * Every JSON call wraps its payload type in HttpResult, so callers unwrap one common envelope and
 * then read the typed bean. Some flows chain calls: buying a membership, live event or lesson
 * returns an OrderBean, and its order id is then passed to API_OrderPay to get a PayInfoBean.
 * Login calls return a TokenBean.
 */
package com.evnorix.orange.api

import com.evnorix.orange.bean.CommentBean
import com.evnorix.orange.bean.FlagBean
import com.evnorix.orange.bean.HomeBean
import com.evnorix.orange.bean.HotSearchBean
import com.evnorix.orange.bean.InformationDetailBean
import com.evnorix.orange.bean.LabelBean
import com.evnorix.orange.bean.LessonBean
import com.evnorix.orange.bean.LessonDetailBean
import com.evnorix.orange.bean.LiveBean
import com.evnorix.orange.bean.LiveDetailBean
import com.evnorix.orange.bean.LivePathBean
import com.evnorix.orange.bean.MessageBean
import com.evnorix.orange.bean.MyOrderBean
import com.evnorix.orange.bean.OfflineBean
import com.evnorix.orange.bean.OfflineDetailBean
import com.evnorix.orange.bean.OrderBean
import com.evnorix.orange.bean.OssConfigBean
import com.evnorix.orange.bean.PayInfoBean
import com.evnorix.orange.bean.ProblemBean
import com.evnorix.orange.bean.StarBean
import com.evnorix.orange.bean.StarDetailBean
import com.evnorix.orange.bean.SystemDataBean
import com.evnorix.orange.bean.ThirdBean
import com.evnorix.orange.bean.TokenBean
import com.evnorix.orange.bean.UserBean
import com.evnorix.orange.bean.VerifyMobileBean
import com.evnorix.orange.bean.VersionM
import com.evnorix.orange.utils.retorfitUtil.HttpResult

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 评论删除
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/commentDelete")
    fun API_CommentDelete(
        @Field("id") id: String
    ): Observable<HttpResult<Any>>


    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/commentAdd")
    fun API_CommentPublish(
        @Field("source_id") source_id: String,
        @Field("type") type: String,
        @Field("reply_comment_id") reply_comment_id: String,
        @Field("content") content: String
    ): Observable<HttpResult<Any>>

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/resetPassword")
    fun API_ResetPwd(
        @Field("mobile") mobile: String,
        @Field("verify_code") verify_code: String,
        @Field("password") password: String,
        @Field("verify_code_status") verify_code_status: String
    ): Observable<HttpResult<Any>>

    /**
     * 帮助列表
     */
    @GET("https://app.example/api/v1/help")
    fun API_ProblemList(
        @Query("page") page: String,
        @Query("per_page") per_page: String
    ): Observable<HttpResult<ProblemBean>>

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/resetPayPass")
    fun API_SetPay(
        @Field("verify_code") verify_code: String,
        @Field("password") password: String,
        @Field("verify_code_status") verify_code_status: String
    ): Observable<HttpResult<Any>>

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/smsVerify")
    fun API_VerifyCode(
        @Field("type") type: String,
        @Field("mobile") mobile: String,
        @Field("verify_code") verify_code: String
    ): Observable<HttpResult<Any>>

    /**
     * 验证密码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/checkPayPass")
    fun API_VerifyPay(
        @Field("password") password: String
    ): Observable<HttpResult<Any>>

    /**
     * Third-party login sends the same six form fields, in the same order, as API_ThirdBind.
     * API_SmsLogin also carries these values, with the type under the name third_type, so one set
     * of values taken from a third-party account can feed all three calls. This call returns a
     * TokenBean inside HttpResult, just like password login and SMS login. Code that stores the
     * token can therefore handle all three login paths the same way. The sex and logo values are
     * plain strings here, and any format the server expects is up to the caller. Every argument is
     * required at compile time, so callers with no value for a field must pass an empty string,
     * and the server still receives that field.
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/loginThird")
    fun API_ThirdLogin(
        @Field("type") type: String,
        @Field("openid") openid: String,
        @Field("unionid") unionid: String,
        @Field("nickname") nickname: String,
        @Field("logo") logo: String,
        @Field("sex") sex: String
    ): Observable<HttpResult<TokenBean>>


    /**
     * oss配置
     */
    @GET("https://app.example/api/v1/uploadSTS")
    fun API_OssConfig(): Observable<HttpResult<OssConfigBean>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/setPassword")
    fun API_EditPwd(
        @Field("old_password") old_password: String,
        @Field("password") password: String
    ): Observable<HttpResult<Any>>

    /**
     * 修改交易密码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/setPayPass")
    fun API_EditPay(
        @Field("old_password") old_password: String,
        @Field("password") password: String
    ): Observable<HttpResult<Any>>

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/setMobile")
    fun API_EditMobile(
        @Field("mobile") mobile: String,
        @Field("verify_code") verify_code: String,
        @Field("verify_code_status") verify_code_status: String
    ): Observable<HttpResult<Any>>

    /**
     * 会员购买下单
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/memberBuy")
    fun API_MemberOrder(
        @Field("type") type: String
    ): Observable<HttpResult<OrderBean>>


    /**
     * Fetches labels as a GET. Both type and parent_id go into the query string exactly as given.
     * Because neither is nullable, calling with an empty parent_id still sends "parent_id=" rather
     * than leaving the key out, and the server decides how to read that. The result is a LabelBean
     * inside the shared HttpResult envelope. API_LessonList, further down, filters lessons by
     * label_id and sub_label_id, and it too sends empty strings as present keys. Code that builds
     * filter screens from this list should not expect an unused key to be left out of the request.
     */
    @GET("https://app.example/api/v1/label")
    fun API_LabelList(
        @Query("type") type: String,
        @Query("parent_id") parent_id: String
    ): Observable<HttpResult<LabelBean>>


    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/orderDelete")
    fun API_DeleteOrder(
        @Field("order_id") order_id: String
    ): Observable<HttpResult<Any>>


    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/payOrder")
    fun API_OrderPay(
        @Field("order_id") order_id: String,
        @Field("pay_type") pay_type: String
    ): Observable<HttpResult<PayInfoBean>>


    /**
     * 视频观看计数
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/lessonMediaAddVisitedNum")
    fun API_LessonPlay(
        @Field("id") id: String
    ): Observable<HttpResult<Any>>


    /**
     * 下载
     */
    @Streaming
    @GET
    fun API_UploadOne(
        @Header("Range") range: String,
        @Url fileUrl: String
    ): Observable<ResponseBody>


    /**
     * 直播线路地址
     */
    @GET("https://app.example/api/v1/liveUrl2")
    fun API_TestLivePath(): Observable<HttpResult<LivePathBean>>


    /**
     * 获取未读消息
     */
    @GET("https://app.example/api/v1/messageUnreadNum")
    fun API_UnreadMessage(): Observable<HttpResult<Any>>


    /**
     * 直播报名接口
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/liveBuy")
    fun API_LiveBuy(
        @Field("id") id: String
    ): Observable<HttpResult<OrderBean>>

    /**
     * 直播地址
     */
    @GET("https://app.example/api/v1/liveUrl")
    fun API_LivePath(
        @Query("id") id: String
    ): Observable<HttpResult<LivePathBean>>


    /**
     * 已读消息
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/messageSetRead")
    fun API_ReadMessage(
        @Field("type") type: String
    ): Observable<HttpResult<Any>>


    /**
     * 直播详情
     */
    @GET("https://app.example/api/v1/liveInfo")
    fun API_LiveDetail(
        @Query("id") id: String
    ): Observable<HttpResult<LiveDetailBean>>


    /**
     * 直播列表
     */
    @GET("https://app.example/api/v1/live")
    fun API_Live(
        @Query("title") title: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String
    ): Observable<HttpResult<LiveBean>>


    /**
     * 删除资源
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/userResourceDelete")
    fun API_DeleteSource(
        @Field("ids") ids: String
    ): Observable<HttpResult<Any>>

    /**
     * 切换资源收藏状态
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/userResourceToggle")
    fun API_CollectSource(
        @Field("type") type: String,
        @Field("source_id") source_id: String
    ): Observable<HttpResult<FlagBean>>

    /**
     * 评论列表
     */
    @GET("https://app.example/api/v1/comment")
    fun API_CommentList(
        @Query("source_id") source_id: String,
        @Query("type") type: String,
        @Query("parent_id") parent_id: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String
    ): Observable<HttpResult<CommentBean>>

    /**
     * 线下活动详情
     */
    @GET("https://app.example/api/v1/activityInfo")
    fun API_OfflineDetail(
        @Query("id") id: String
    ): Observable<HttpResult<OfflineDetailBean>>


    /**
     * 课程详情
     */
    @GET("https://app.example/api/v1/lessonInfo")
    fun API_LessonDetail(
        @Query("id") id: String
    ): Observable<HttpResult<LessonDetailBean>>


    /**
     * 专家详情
     */
    @GET("https://app.example/api/v1/expertInfo")
    fun API_StarDetail(
        @Query("id") id: String
    ): Observable<HttpResult<StarDetailBean>>


    /**
     * 线下活动列表
     */
    @GET("https://app.example/api/v1/activity")
    fun API_OfflineList(
        @Query("title") title: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String
    ): Observable<HttpResult<OfflineBean>>

    /**
     * 线下活动报名
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/activityRecordAdd")
    fun API_OfflineSign(
        @Field("activity_id") activity_id: String,
        @Field("user_name") user_name: String,
        @Field("user_tel") user_tel: String,
        @Field("user_sex") user_sex: String,
        @Field("user_birthday") user_birthday: String,
        @Field("company_name") company_name: String,
        @Field("job_name") job_name: String
    ): Observable<HttpResult<Any>>


    /**
     * 资讯详情
     */
    @GET("https://app.example/api/v1/newsInfo")
    fun API_InformationDetail(
        @Query("id") id: String
    ): Observable<HttpResult<InformationDetailBean>>


    /**
     * 资讯列表
     */
    @GET("https://app.example/api/v1/news")
    fun API_InformationList(
        @Query("title") title: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String,
        @Query("record_flag") record_flag: String
    ): Observable<HttpResult<HomeBean.NewsDataBean>>

    /**
     * 获取系统配置
     */
    @GET("https://app.example/api/v1/configs")
    fun API_SystemData(): Observable<HttpResult<SystemDataBean>>


    /**
     * 解绑第三方账号
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/userThirdDelete")
    fun API_ThirdUnbind(
        @Field("type") type: String
    ): Observable<HttpResult<Any>>


    /**
     * 专家列表
     */
    @GET("https://app.example/api/v1/expert")
    fun API_StarList(
        @Query("title") title: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String,
        @Query("record_flag") record_flag: String
    ): Observable<HttpResult<StarBean>>

    /**
     * 第三方账号绑定
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/userThirdAdd")
    fun API_ThirdBind(
        @Field("type") type: String,
        @Field("openid") openid: String,
        @Field("unionid") unionid: String,
        @Field("nickname") nickname: String,
        @Field("logo") logo: String,
        @Field("sex") sex: String
    ): Observable<HttpResult<Any>>

    /**
     * 已绑定的第三方列表
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/userThird")
    fun API_ThirdList(
        @Field("type") type: String
    ): Observable<HttpResult<ThirdBean>>


    /**
     * 课程列表
     */
    @GET("https://app.example/api/v1/lesson")
    fun API_LessonList(
        @Query("type") type: String,
        @Query("lesson_type") lesson_type: String,
        @Query("title") title: String,
        @Query("label_id") label_id: String,
        @Query("sub_label_id") sub_label_id: String,
        @Query("expert_id") expert_id: String,
        @Query("is_member_free") is_member_free: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String,
        @Query("record_flag") record_flag: String,
        @Query("is_member_recommend_page") is_member_recommend_page: String,
        @Query("is_guess_like") is_guess_like: String,
        @Query("related_live_id") related_live_id: String,
        @Query("sort_type") sort_type: String
    ): Observable<HttpResult<LessonBean>>


    /**
     * 购买课程
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/lessonBuy")
    fun API_LessonBuy(
        @Field("id") id: String,
        @Field("is_member_discount") is_member_discount: String
    ): Observable<HttpResult<OrderBean>>


    /**
     * 首页信息
     */
    @GET("https://app.example/api/v1/index")
    fun API_Home(): Observable<HttpResult<HomeBean>>

    /**
     * 热门搜索
     */
    @GET("https://app.example/api/v1/keyword")
    fun API_HotSearch(): Observable<HttpResult<HotSearchBean>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/sms")
    fun API_GetCode(
        @Field("type") type: String,
        @Field("mobile") mobile: String
    ): Observable<HttpResult<Any>>


    /**
     * 用户信息
     */
    @GET("https://app.example/api/v1/userInfo")
    fun API_UserInfo(): Observable<HttpResult<UserBean>>


    /**
     * 检测是否需要注册
     */
    @GET("https://app.example/api/v1/checkMobile")
    fun API_VerifyMobile(
        @Query("mobile") mobile: String
    ): Observable<HttpResult<VerifyMobileBean>>

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/loginPassword")
    fun API_PassLogin(
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): Observable<HttpResult<TokenBean>>


    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/login")
    fun API_SmsLogin(
        @Field("mobile") mobile: String,
        @Field("verify_code") code: String,
        @Field("third_type") third_type: String,
        @Field("openid") openid: String,
        @Field("unionid") unionid: String,
        @Field("nickname") nickname: String,
        @Field("logo") logo: String,
        @Field("sex") sex: String,
        @Field("password") password: String
    ): Observable<HttpResult<TokenBean>>

    /**
     * 编辑用户信息
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/setInfo")
    fun API_EditInfo(
        @Field("logo") logo: String,
        @Field("nickname") nickname: String,
        @Field("sex") sex: String,
        @Field("birthday") birthday: String,
        @Field("province_id") province_id: String,
        @Field("city_id") city_id: String,
        @Field("area_id") area_id: String,
        @Field("education_name") education_name: String,
        @Field("career_name") career_name: String,
        @Field("job_name") job_name: String
    ): Observable<HttpResult<Any>>


    /**
     * 删除所有我的资源
     */
    @FormUrlEncoded
    @POST("https://app.example/api/v1/userResourceDeleteAll")
    fun API_DeleteAllSource(
        @Field("type") type: String
    ): Observable<HttpResult<Any>>


    /**
     * 订单详情
     */
    @GET("https://app.example/api/v1/orderInfo")
    fun API_OrderDetail(
        @Query("order_id") order_id: String
    ): Observable<HttpResult<MyOrderBean.DataBeanX>>

    /**
     * 通知列表
     */
    @GET("https://app.example/api/v1/message")
    fun API_MessageList(
        @Query("type") type: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String
    ): Observable<HttpResult<MessageBean>>


    /**
     * 订单列表
     */
    @GET("https://app.example/api/v1/order")
    fun API_OrderList(
        @Query("order_type") order_type: String,
        @Query("page") page: String,
        @Query("per_page") per_page: String,
        @Query("status") status: String
    ): Observable<HttpResult<MyOrderBean>>

    /**
     * 检查版本更新
     */
    @GET("https://app.example/api/v1/version")
    fun API_Update(): Observable<HttpResult<VersionM>>


}
