/*
 * Holds a single text value, which is null if nothing fills it.
 */
package calvano.zjc.com.client_android_calvano.response;

public class TokenResult {
    private String value;

    public String getValue() {
        return value;
    }
}
