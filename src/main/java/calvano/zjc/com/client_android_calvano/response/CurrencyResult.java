/*
 * Carries only a public msg string, which stays null until something assigns it.
 */
package calvano.zjc.com.client_android_calvano.response;

public class CurrencyResult {
    public String msg;
}
