/*
 * Maps one cached avatar image to an ORMLite table row, keyed by a generated cid and holding the
 * owner's id, the image bytes and a creation timestamp.
 */
package calvano.zjc.com.client_android_calvano.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_circleavatar")
public class AvatarCacheBean {
    /**
     * ORMLite assigns cid on insert; no accessor in this class exposes it.
     */
    @DatabaseField(canBeNull = true, generatedId = true, columnName = "cid")
    private int cid;
    @DatabaseField(canBeNull = true, columnName = "id")
    private String id;
    @DatabaseField(canBeNull = true, columnName = "image", dataType = DataType.BYTE_ARRAY)
    private byte[] avatar;
    @DatabaseField(canBeNull = true, columnName = "create_time")
    private long create_time;

    public AvatarCacheBean(String id, byte[] avatar, long create_time) {
        this.id = id;
        this.avatar = avatar;
        this.create_time = create_time;
    }

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public AvatarCacheBean(){

    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getAvatar() {
        return avatar;
    }

    public void setAvatar(byte[] avatar) {
        this.avatar = avatar;
    }
}
