package calvano.zjc.com.client_android_calvano.ui.bean;

/**
 * One card of the home cover flow: a name, an image address, a description and a local image.
 */
public class FilmInfo {
    private String filmName;
    private String imageUrl;
    private String description;
    private int imageResId;

    public FilmInfo(String filmName, String imageUrl, String description, int imageResId) {
        this.filmName = filmName;
        this.imageUrl = imageUrl;
        this.description = description;
        this.imageResId = imageResId;
    }

    public String getFilmName() {
        return filmName;
    }
}
