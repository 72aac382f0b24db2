package com.lordebex.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Server date shapes tried in order when parsing.
     */
    private static final String[] IN_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    public static String LongToString(long millis, String pattern) {
        return DateToString(new Date(millis), pattern);
    }

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Reformats a server date, e.g. "2024-03-05 08:30:00" with "MM-dd" gives "03-05". Null gives "",
     * and a date in none of the known shapes is returned unchanged.
     */
    public static String StringToString(String date, String outPattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        for (String in : IN_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(in, Locale.CHINA);
            format.setLenient(false);
            try {
                return DateToString(format.parse(date.trim()), outPattern);
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    /**
     * Shows a timestamp as "MM月dd日 HH:mm". Values below 10^12 are taken as seconds, larger ones as
     * milliseconds.
     */
    public static String generateTime(long timestamp) {
        long millis = timestamp < 1000000000000L ? timestamp * 1000L : timestamp;
        return LongToString(millis, "MM月dd日 HH:mm");
    }
}
