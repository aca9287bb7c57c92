/*
 * Declares the package-scoped permission name string used for JPush messages.
 */
package calvano.zjc.com.client_android_calvano;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "calvano.zjc.com.client_android_calvano.permission.JPUSH_MESSAGE";
    }
}
