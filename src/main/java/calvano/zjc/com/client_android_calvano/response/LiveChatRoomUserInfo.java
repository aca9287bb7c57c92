package calvano.zjc.com.client_android_calvano.response;

/** One chat line shown in a live room: sender name, text and avatar url. */
public class LiveChatRoomUserInfo {
    private String name;
    private String context;
    private String touxiang;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }
}
