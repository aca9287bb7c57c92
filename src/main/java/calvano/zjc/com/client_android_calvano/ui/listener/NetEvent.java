/*
 * Callback for reporting a change in network state, passed as an int.
 */
package calvano.zjc.com.client_android_calvano.ui.listener;

public interface NetEvent {
    void onNetChange(int netWorkState);

}
