/*
 * Maps one cached circle image to an ORMLite table row: the image bytes, a string id, its url and
 * a creation timestamp, with cid generated on insert.
 */
package calvano.zjc.com.client_android_calvano.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_circleimage")
public class CircleImageBean {
    @DatabaseField(canBeNull = true, generatedId = true, columnName = "cid")
    private int cid;
    @DatabaseField(canBeNull = true, columnName = "image", dataType = DataType.BYTE_ARRAY)
    private byte[] image;
    @DatabaseField(canBeNull = true, columnName = "id")
    private String id;
    @DatabaseField(canBeNull = true, columnName = "url")
    private String url;
    @DatabaseField(canBeNull = true, columnName = "create_time")
    private long create_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * ORMLite uses this no-argument constructor when reading rows back.
     */
    public CircleImageBean() {
    }

    public CircleImageBean(byte[] image, String id, String url, long create_time) {
        this.image = image;
        this.id = id;
        this.url = url;
        this.create_time = create_time;
    }

    /**
     * Leaves url null and create_time 0, so rows made this way carry no url or timestamp.
     */
    public CircleImageBean(byte[] image, String id) {
        this.image = image;
        this.id = id;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its bytes changes this object's
     * data.
     */
    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
