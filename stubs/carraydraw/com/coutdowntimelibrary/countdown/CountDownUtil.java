// Stands in for carraydraw.com.coutdowntimelibrary.countdown.CountDownUtil (countdown view library): the
// end-of-countdown callback, and the hh:mm:ss text that CountDownView shows.
package carraydraw.com.coutdowntimelibrary.countdown;

import java.util.Locale;

public class CountDownUtil {

    public interface CallTimeFinshBack {
        void finshTime();
    }

    /** For example 300000 ms gives "00:05:00". */
    public static String format(long millis) {
        long seconds = Math.max(0, (millis + 999) / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
