/*
 * Maps one cached circle post to an ORMLite table row, holding its text, counts, prices, time
 * string, introduction and a creation timestamp, plus a foreign collection of CommentBean rows.
 * ORMLite fills cid on insert and uses the no-argument constructor when reading rows, while the
 * three other constructors let callers fill only some columns. Fields a constructor skips keep
 * Java defaults, 0 for numbers and null for strings, and are stored that way.
 */
package calvano.zjc.com.client_android_calvano.model;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_circlecache")
public class CircleCacheBean {
    /**
     * cid is the generated row key; id is a separate string column that these annotations do not
     * make unique or indexed.
     */
    @DatabaseField(canBeNull = true, generatedId = true, columnName = "cid")
    private int cid;
    @DatabaseField(canBeNull = true, columnName = "title")
    private String title;
    @DatabaseField(canBeNull = true, columnName = "id")
    private String id;
    @DatabaseField(canBeNull = true, columnName = "content")
    private String content;
    @DatabaseField(canBeNull = true, columnName = "goods_num")
    private int goods_num;
    @DatabaseField(canBeNull = true, columnName = "type")
    private int type;
    @DatabaseField(canBeNull = true, columnName = "comment_num")
    private int comment_num;
    @DatabaseField(canBeNull = true, columnName = "price")
    private double price;
    @DatabaseField(canBeNull = true, columnName = "oldprice")
    private double oldPrice;
    @DatabaseField(canBeNull = true, columnName = "time")
    private String time;
    @DatabaseField(canBeNull = true, columnName = "sales_mode_id")
    private int sales_mode_id;
    /**
     * ORMLite fills this collection from CommentBean rows whose foreign field points at this row;
     * it is not a column, and none of the constructors set it.
     */
    @ForeignCollectionField
    private ForeignCollection<CommentBean> commentBeans;
    @DatabaseField(canBeNull = true, columnName = "introduction")
    private String introduction;
    /**
     * create_time is set only through the 12- and 8-argument constructors and has no accessor
     * here.
     */
    @DatabaseField(canBeNull = true, columnName = "create_time")
    private long create_time;

    /**
     * The parameter order is goods_num, comment_num, type, while the 8-argument constructor below
     * takes goods_num, type, comment_num. Swapping them stores each count in the other column
     * without any compile error, since both are int.
     */
    public CircleCacheBean(String title, String id, String content, int goods_num, int comment_num, int type, double price, double oldPrice, String time, int sales_mode_id, String introduction, long create_time) {
        this.title = title;
        this.id = id;
        this.content = content;
        this.goods_num = goods_num;
        this.comment_num = comment_num;
        this.type = type;
        this.price = price;
        this.oldPrice = oldPrice;
        this.time = time;
        this.sales_mode_id = sales_mode_id;
        this.introduction = introduction;
        this.create_time = create_time;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getSales_mode_id() {
        return sales_mode_id;
    }

    public void setSales_mode_id(int sales_mode_id) {
        this.sales_mode_id = sales_mode_id;
    }

    public ForeignCollection<CommentBean> getCommentBeans() {
        return commentBeans;
    }

    public void setCommentBeans(ForeignCollection<CommentBean> commentBeans) {
        this.commentBeans = commentBeans;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public CircleCacheBean() {
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes type before comment_num, and leaves price, oldPrice, sales_mode_id and introduction at
     * 0, 0.0 or null.
     */
    public CircleCacheBean(String title, String id, String content, int goods_num, int type, int comment_num, String time, long create_time) {
        this.title = title;
        this.id = id;
        this.content = content;
        this.goods_num = goods_num;
        this.type = type;
        this.comment_num = comment_num;
        this.time = time;
        this.create_time = create_time;
    }

    /**
     * Sets only five columns: for example new CircleCacheBean(t, i, c, 3, 1) stores goods_num 3
     * and type 1, with comment_num 0, time null and create_time 0.
     */
    public CircleCacheBean(String title, String id, String content, int goods_num, int type) {
        this.title = title;
        this.id = id;
        this.content = content;
        this.goods_num = goods_num;
        this.type = type;
    }


}
