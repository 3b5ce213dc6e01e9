package com.evnorix.orange.utils;

import java.util.Calendar;

/**
 * 日期工具
 */
public class GetDay {

    /**
     * 某年某月（month 从 1 开始）的天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
