/*
 * Covers reviewing an order that has been received. The received() helper builds such an order: it
 * places the order, has the backend mark it paid and shipped, then moves it on with the app's own
 * orderStatus call. The test opens that order from the order list and first submits an empty
 * review, which must be refused. It then adds a photo, a rating and text and submits again. It
 * reads the product's reviews back through the review-list call, so it is the backend, not only
 * the screen, that proves the review was stored.
 */
package calvano.zjc.com.client_android_calvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.api.ApiResponse;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;

/**
 * Reviewing a received order, with a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingReviewTest {

    /** A received order of the spec, ready for review. */
    static String received(String specId) {
        // Each call places a new one-item order to a new address, so repeated calls give separate
        // orders.
        String order = ShoppingHelp.order(specId, 1, ShoppingHelp.address("郑一", "1"));
        Harness.backend().shop.markPaid(order);
        Harness.backend().shop.ship(order);
        Map<String, String> p = new HashMap<>();
        p.put("orderId", order);
        p.put("state", "5");
        // toBlocking().first() blocks until the first reply arrives, so the order already has its
        // new state when the method returns.
        ApiResponse.getInstance().service.orderStatus(p).toBlocking().first();
        return order;
    }

    /** An empty review is refused; five stars, words and a photo are published on the product. */
    @Test
    public void aReviewWithAPhotoIsPublished() throws Exception {
        ShoppingHelp.login();
        received("101501");
        // A one-slot array acts as an out-parameter: orders() puts the screen it opened into it,
        // and Harness.next needs that screen to find the review activity.
        Activity[] screen = new Activity[1];
        View row = ShoppingHelp.waitRow(ShoppingMyOrderTest.orders(screen, 4), "待评价");
        Harness.tap(row.findViewById(R.id.go_pingjia_btn));
        Activity review = Harness.next(screen[0]);
        // Submitting before anything is entered must only raise the empty-content toast.
        Harness.tap(review, R.id.tb_More);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        ShoppingHelp.photo(review, (GridView) review.findViewById(R.id.gv), false);
        assertEquals(2, ((GridView) review.findViewById(R.id.gv)).getAdapter().getCount());
        ((RatingBar) review.findViewById(R.id.rc_rate)).setRating(5);
        ((EditText) review.findViewById(R.id.content_view)).setText("充电很快");
        Harness.tap(review, R.id.tb_More);
        // The review screen finishing is what the test takes as acceptance, so the read-back runs
        // only after the submit has been handled.
        Harness.idleUntil(review::isFinishing);
        Map<String, String> p = new HashMap<>();
        p.put("goodsId", "1015");
        p.put("status", "4");
        p.put("page", "1");
        List<EvaluateResult.DataBean.ListBean> list = Api.getInstance().service.getEvaluateData(p).toBlocking().first().getData().getList();
        // Index 0 is expected to hold this review, the only one written for the product in this
        // test.
        assertEquals("充电很快", list.get(0).getContent());
        assertTrue(list.get(0).getImage().get(0).getImage_url().endsWith(".jpg"));
    }
}
