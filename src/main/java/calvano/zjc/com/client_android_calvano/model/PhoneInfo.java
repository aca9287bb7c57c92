package calvano.zjc.com.client_android_calvano.model;

/**
 * A phone number from the device's contacts.
 */
public class PhoneInfo {
    private String phone;

    public PhoneInfo(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
