/*
 * Plain holder pairing a description string with a list of child strings.
 */
package calvano.zjc.com.client_android_calvano.ui.bean;

import java.util.List;

public class FilterType {
    public String desc;
    public List<String> child;
}
