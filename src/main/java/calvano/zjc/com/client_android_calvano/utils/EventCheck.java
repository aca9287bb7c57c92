/*
 * Holds one mutable checked flag, false until setChecked changes it.
 */
package calvano.zjc.com.client_android_calvano.utils;

public class EventCheck {
    private boolean Checked;

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }
}
