/*
 * Splits a millisecond duration into days, hours, minutes and seconds, padding each to at least
 * two digits. It either returns them as one labelled string or writes them into four TextViews.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.widget.TextView;

public class TimeTools {
    /**
     * Example: 90061000 ms is 90061 s. One day (86400 s) leaves 3661, one hour leaves 61 and one
     * minute leaves 1, giving "01 天 01 时 01 分 01 秒 " with a trailing space.
     */
    public static String getCountTimeByLong(long finishTime) {
        // Milliseconds below a whole second are dropped by the integer division before the cast.
        int totalTime = (int) (finishTime / 1000);//秒
        int days = 0, hours = 0, minutes = 0, seconds = 0;
        if (24 * 60 * 60 <= totalTime) {
            days = ((totalTime / 60) / 60) / 24;
            totalTime = totalTime - (days * 24 * 60 * 60);
        }
        if (60 * 60 <= totalTime) {
            hours = totalTime / (60 * 60);
            totalTime = totalTime - (hours * 60 * 60);
        }
        if (60 <= totalTime) {
            minutes = totalTime / 60;
            totalTime = totalTime - minutes * 60;
        }
        // A negative input skips every step, including this one, so all four parts stay 0 and
        // print as 00.
        if (0 <= totalTime) {
            seconds = totalTime;
        }
        StringBuilder sb = new StringBuilder();
        if (days < 10)
            sb.append("0").append(days).append(" 天 ");
        else
            sb.append(days).append(" 天 ");
        if (hours < 10)
            sb.append("0").append(hours).append(" 时 ");
        else
            sb.append(hours).append(" 时 ");
        if (minutes < 10)
            sb.append("0").append(minutes).append(" 分 ");
        else
            sb.append(minutes).append(" 分 ");
        if (seconds < 10)
            sb.append("0").append(seconds).append(" 秒 ");
        else
            sb.append(seconds).append(" 秒 ");
        return sb.toString();
    }
    /**
     * Uses the same arithmetic as getCountTimeByLong, but each TextView gets its bare padded
     * number; days of 100 or more keep all their digits.
     */
    public static void getCountTimeByLongs(long finishTime,TextView tv_days,TextView tv_hour,TextView tv_mi,TextView tv_ss) {
        int totalTime = (int) (finishTime / 1000);//秒
        int days = 0 , hours = 0  , minutes = 0 , seconds = 0;
        if (24 * 60 * 60 <= totalTime) {
            days = ((totalTime / 60) / 60) / 24;
            totalTime = totalTime - (days * 24 * 60 * 60);
        }
        if (60 * 60 <= totalTime) {
            hours = totalTime / (60 * 60 );
            totalTime = totalTime - (hours * 60 * 60);
        }
        if (60 <= totalTime) {
            minutes = totalTime / 60;
            totalTime = totalTime - minutes * 60;
        }
        if (0 <= totalTime) {
            seconds = totalTime;
        }
        if (days < 10)
            tv_days.setText("0"+days);
        else
            tv_days.setText(days+"");
        if (hours < 10)
            tv_hour.setText("0"+hours);
        else
            tv_hour.setText(hours+"");
        if (minutes < 10)
            tv_mi.setText("0"+minutes);
        else
            tv_mi.setText(minutes+"");
        if (seconds < 10)
            tv_ss.setText("0"+seconds);
        else
            tv_ss.setText(seconds+"");
    }
}
