package com.evnorix.orange.utils.retorfitUtil

/**
 * 接口返回的统一外层结构：code 为 1 表示成功，msg 为服务器提示，data 为实际数据。
 * T is covariant so an HttpResult<X> also serves where an HttpResult<X?> or HttpResult<Any?> is
 * expected (the request classes observe with those types).
 */
class HttpResult<out T>(val code: Int, val msg: String?, val data: T)
