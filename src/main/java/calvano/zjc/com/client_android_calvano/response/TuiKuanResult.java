/*
 * Holds a content string fixed at construction and a show flag that setShow can change afterwards.
 * Content has no setter.
 */
package calvano.zjc.com.client_android_calvano.response;

public class TuiKuanResult {
    private String content;
    private boolean show;

    public TuiKuanResult(String content, boolean show) {
        this.content = content;
        this.show = show;
    }

    public String getContent() {
        return content;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
