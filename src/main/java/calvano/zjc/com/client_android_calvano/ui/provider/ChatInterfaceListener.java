/*
 * Single callback fired when the red-packet extension plugin is clicked.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

public interface ChatInterfaceListener {
    void hongbao();
}
