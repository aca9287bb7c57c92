/*
 * Shows a summary total and five rows of amounts fetched from the server, and opens detail screens
 * when a row or the bill button is tapped. onCreateView inflates the layout and hands it to
 * initView, which binds every view, registers this fragment as the click listener and only then
 * starts requestData, so the views exist before the asynchronous response fills them. The response
 * callback writes the sum into two text views and routes each list item to one of five rows by its
 * type. onClick reads a row's current number text back out and passes it, with a letter from A to
 * E, to the next screen.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiImageHost;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;
import calvano.zjc.com.client_android_calvano.response.BeiBeanReuslt;
import calvano.zjc.com.client_android_calvano.ui.activity.BeiActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SouBeiZhangDanActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

public class BankFlowBeiFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    TextView priceView;
    TextView suocangbei;

    RelativeLayout layout_1, layout_2, layout_3, layout_4, layout_5;


    /**
     * number_viewN and tvN belong to row N; requestData fills both, and onClick reads number_viewN
     * back.
     */
    TextView number_view1, number_view2, number_view3, number_view4, number_view5;
    TextView tv1, tv2, tv3, tv4, tv5;
    Button btn_zhangdan;

    /**
     * Stores tag in the arguments Bundle under "tag"; initView reads it from there, so a fragment
     * created without this factory has null arguments and initView throws NullPointerException.
     */
    public static BankFlowBeiFragment newInstance(String tag) {
        BankFlowBeiFragment fragment = new BankFlowBeiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * enqueue returns at once; Retrofit later calls exactly one of onResponse or onFailure with
     * the result.
     */
    private void requestData() {

        Call<BeiBeanReuslt> call = ApiImageHost.getBeiList();
        call.enqueue(new Callback<BeiBeanReuslt>() {
            @Override
            public void onResponse(Call<BeiBeanReuslt> call, Response<BeiBeanReuslt> response) {
                if (response != null) {
                    LoadingDialog.cancelDialogForLoading();
                    // Only a non-null body that reports success updates the views; any other reply
                    // leaves them showing their previous text.
                    if (response.body() != null && response.body().isSuccess()) {
                        BeiBeanReuslt.DataBean result = response.body().getData();

                        List<BeiBeanReuslt.DataBean.SlbListBean> slbListBean = result.getSlbList();
                        List<BeiBeanReuslt.DataBean.SlbSumBean> slbSumBeanList = result.getSlbSum();
                        int size = slbSumBeanList.size();
                        // Each pass overwrites both totals, so with several sum entries the last
                        // one's value stays on screen.
                        for (int i = 0; i < size; i++) {
                            BeiBeanReuslt.DataBean.SlbSumBean slbSum = slbSumBeanList.get(i);
                            priceView.setText(slbSum.getSlbSum() + "");
                            suocangbei.setText(slbSum.getSlbSum() + "");
                        }
                        int size1 = slbListBean.size();

                        for (int j = 0; j < size1; j++) {

                            BeiBeanReuslt.DataBean.SlbListBean beiResult = slbListBean.get(j);
                            // Types 1 to 4 pick the matching row, and every other value, including
                            // 0 or negative ones, lands in row 5. For example, an item of type 3
                            // writes its slb value into number_view3 and into tv3 after the lock
                            // label. Two items of the same type leave the later one's value.
                            int type = beiResult.getSlbType();
                            if (type == 1) {
                                number_view1.setText((beiResult.getSlb()) + "");
                                tv1.setText("锁仓:" + beiResult.getSlb() + "  释放: 0.0");
                            } else if (type == 2) {
                                number_view2.setText((beiResult.getSlb()) + "");
                                tv2.setText("锁仓:" + beiResult.getSlb() + "  释放: 0.0");
                            } else if (type == 3) {
                                number_view3.setText((beiResult.getSlb()) + "");
                                tv3.setText("锁仓:" + beiResult.getSlb() + "  释放: 0.0");
                            } else if (type == 4) {
                                number_view4.setText((beiResult.getSlb()) + "");
                                tv4.setText("锁仓:" + beiResult.getSlb() + "  释放: 0.0");
                            } else {
                                number_view5.setText((beiResult.getSlb()) + "");
                                tv5.setText("锁仓:" + beiResult.getSlb() + "  释放: 0.0");
                            }

                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<BeiBeanReuslt> call, Throwable t) {
                ToastUitl.showShort("请求失败");
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bei_zhangdan, container, false);
        // initView runs before the view is returned, so a new request starts each time this
        // fragment's view is created.
        initView(view, container);
        return view;

    }

    private void initView(View view, ViewGroup container) {
        Bundle bundle = getArguments();
        String tag = bundle.getString("tag");
        priceView = view.findViewById(R.id.price_view);
        suocangbei = view.findViewById(R.id.suocangbei);
        number_view1 = view.findViewById(R.id.number_view1);
        number_view2 = view.findViewById(R.id.number_view2);
        number_view3 = view.findViewById(R.id.number_view3);
        number_view4 = view.findViewById(R.id.number_view4);
        number_view5 = view.findViewById(R.id.number_view5);


        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);

        btn_zhangdan = view.findViewById(R.id.btn_zhangdan);

        layout_1 = view.findViewById(R.id.layout_1);
        layout_2 = view.findViewById(R.id.layout_2);
        layout_3 = view.findViewById(R.id.layout_3);
        layout_4 = view.findViewById(R.id.layout_4);
        layout_5 = view.findViewById(R.id.layout_5);

        btn_zhangdan.setOnClickListener(this);
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
        layout_3.setOnClickListener(this);
        layout_4.setOnClickListener(this);
        layout_5.setOnClickListener(this);
        // Called last so every field is bound before the callback can write to it.
        requestData();
    }


    @Override
    public void onClick(View view) {
        // One Intent serves every case; the default branch never starts it.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.layout_1:
                intent.setClass(getActivity(), BeiActivity.class);
                intent.putExtra("type", "A");
                // The number extra is the row's displayed text at click time, so before the
                // response arrives it carries whatever the layout shows at first.
                intent.putExtra("number", number_view1.getText().toString());

                startActivity(intent);
                break;

            case R.id.layout_2:
                intent.setClass(getActivity(), BeiActivity.class);
                intent.putExtra("type", "B");
                intent.putExtra("number", number_view2.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_3:
                intent.setClass(getActivity(), BeiActivity.class);
                intent.putExtra("type", "C");
                intent.putExtra("number", number_view3.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_4:
                intent.setClass(getActivity(), BeiActivity.class);
                intent.putExtra("type", "D");
                intent.putExtra("number", number_view4.getText().toString());
                
                startActivity(intent);
                break;
            case R.id.layout_5:
                intent.setClass(getActivity(), BeiActivity.class);
                intent.putExtra("type", "E");
                intent.putExtra("number", number_view5.getText().toString());

                startActivity(intent);
                break;
            // The bill screen is started without extras.
            case R.id.btn_zhangdan:
                intent.setClass(getActivity(), SouBeiZhangDanActivity.class);
                startActivity(intent);

                break;
            default:
                break;
        }
    }
}
