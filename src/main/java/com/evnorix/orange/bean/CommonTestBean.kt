package com.evnorix.orange.bean

/**
 * 通用的列表行数据：支付方式行（标题、图标、说明、是否选中），练习页的测试行用无参构造。
 * desc、tag 为备用文本，目前调用处都传 null。
 */
class CommonTestBean(
    var title: String = "",
    var logo: Int = 0,
    var content: String? = null,
    var desc: String? = null,
    var tag: String? = null,
    var select: Boolean = false
)
