package calvano.zjc.com.client_android_calvano.utils;

/**
 * EventBus message with the shopping cart's totals for the ticked goods: price, item count,
 * beans, and how many goods are ticked.
 */
public class EventPrice {
    private double price;
    private int num;
    private int peas;
    private int count;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPeas() {
        return peas;
    }

    public void setPeas(int peas) {
        this.peas = peas;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
