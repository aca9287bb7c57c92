/*
 * Holds ten product values that its constructor sets once; there are no setters, so a change needs
 * a new instance.
 */
package calvano.zjc.com.client_android_calvano.response;

/** Product pushed to live-room viewers; built from a ProductListResult.DataBean.ListBean. */
public class ProdoctLiveBean {
    private String id;
    private String name;
    private String image_url;
    private String introduction;
    private String product_type_id;
    private int sales_mode_id;
    private String activity_id;
    private String repository_id;
    private String price;
    private String silver;

    /**
     * Parameters are positional and nine are Strings, so swapping adjacent ones such as price and
     * silver still compiles. Their order differs from the field order in
     * ProductListResult.DataBean.ListBean, so copy by name rather than by position.
     */
    public ProdoctLiveBean(String id, String name, String image_url, String introduction, String product_type_id, int sales_mode_id, String activity_id, String repository_id, String price, String silver) {
        this.id = id;
        this.name = name;
        this.image_url = image_url;
        this.introduction = introduction;
        this.product_type_id = product_type_id;
        this.sales_mode_id = sales_mode_id;
        this.activity_id = activity_id;
        this.repository_id = repository_id;
        this.price = price;
        this.silver = silver;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getSales_mode_id() {
        return sales_mode_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getPrice() {
        return price;
    }

    public String getSilver() {
        return silver;
    }
}
