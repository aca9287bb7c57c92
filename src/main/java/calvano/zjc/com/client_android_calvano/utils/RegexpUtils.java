package calvano.zjc.com.client_android_calvano.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks of what users type in forms.
 */
public class RegexpUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * A mainland resident ID number: 18 characters whose birth date is a real date and whose last
     * character (a digit or X) matches the checksum of the first 17, or the old 15-digit form
     * with a real date.
     */
    public static boolean validateIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.toUpperCase();
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * Whether yyyyMMdd is a real calendar date.
     */
    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
