/*
 * Click callback that receives one searched headline item from the home-page result.
 */
package calvano.zjc.com.client_android_calvano.ui.listener;

import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;

public interface OnTextClickListener {
    void onClick1(HomeFragmentResult.DataBean.SearchedHeadLinesBean str);
}
