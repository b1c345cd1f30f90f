/*
 * Singleton enum that formats a millisecond timestamp as year/month/day in the device's default
 * locale and time zone.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public enum  TimeUtil {
    INSTANCE;



    public String getNotifyDateFormat(Long timeStamp) {

        // The Long is unboxed here, so a null timestamp throws a NullPointerException.
        Date date = new Date(timeStamp);
        // 定义时间的显示格式
        SimpleDateFormat dataFormat = null;

        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        dataFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

        return dataFormat.format(date);
    }
}
