package calvano.zjc.com.client_android_calvano.core.base.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The requests of one presenter, unsubscribed together when its screen goes.
 */
public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void clear() {
        mCompositeSubscription.clear();
    }
}
