package com.evnorix.orange.bean

/**
 * 筛选弹窗中的一个选项。
 */
class ScreenBean(var text: String, var isSelect: Boolean)
