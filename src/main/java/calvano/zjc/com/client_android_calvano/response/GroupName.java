package calvano.zjc.com.client_android_calvano.response;

/** EventBus event carrying a group's new name, or the marker text when the group was left. */
public class GroupName {
    private String name;

    public GroupName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
