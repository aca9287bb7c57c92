/*
 * Carries only a public msg field, with no success flag.
 */
package calvano.zjc.com.client_android_calvano.response;

public class DelGroupResult {
    public String msg;
}
