package calvano.zjc.com.client_android_calvano.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone numbers in the device's contacts, for finding which contacts use the app.
 */
public class GetPhoneNumberFromMobile {

    /**
     * Every contact number with its spaces and dashes taken out ("+86 138-0013-8000" gives
     * "+8613800138000"). Without the contacts permission the list is empty.
     */
    public List<PhoneInfo> getPhoneNumberFromMobile(Context context) {
        List<PhoneInfo> list = new ArrayList<>();
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        } catch (SecurityException e) {
            return list;
        }
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String number = cursor.getString(0);
            if (number != null) {
                number = number.replaceAll("[\\s-]", "");
                if (!number.isEmpty()) {
                    list.add(new PhoneInfo(number));
                }
            }
        }
        cursor.close();
        return list;
    }
}
