// Stands in for chihane.jdaddressselector.DataProvider (JD-style address selector library): asked for the
// choices of one level, given the id picked on the level above; answers through the receiver.
package chihane.jdaddressselector;

import java.util.List;

public interface DataProvider {
    void provideData(int currentDeep, int preId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
