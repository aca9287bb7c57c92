// Stands in for chihane.jdaddressselector.SelectedListener (JD-style address selector library): told the
// choices picked, from the top level down, once the last level is picked.
package chihane.jdaddressselector;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
