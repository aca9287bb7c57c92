/*
 * Lists the user's addresses in a RecyclerView and lets each row be edited, deleted or made the
 * default through AddressListPresenter. The list is requested in initOther and again in every
 * onResume, and showAddressList swaps the rows into data, which the adapter received at setup. Row
 * actions arrive through onItemListenerClick. Edit opens AddrEcitorActivity with the row's fields
 * in a Bundle. Delete and set-default send the row to the presenter, and their replies return in
 * showDeleteAddressData and showUpdateAddressData. The add button opens the same editor with no
 * extras.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddressListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AddressListModel;
import calvano.zjc.com.client_android_calvano.presenter.AddressListPresenter;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AddrRecyclerAdapter;

public class AddressActivity extends BaseActivity<AddressListPresenter, AddressListModel> implements AddressListContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.addr_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.addr_add)
    Button addrAddA;

    private AddrRecyclerAdapter mAdapter;

    /**
     * Changed in place with clear and addAll rather than reassigned, so it stays the object handed
     * to mAdapter.
     */
    private List<AddressListResult.DataBean> data = new ArrayList<>();
    /**
     * The row index of the pending update request. The update response reads it, so a later
     * request overwrites the earlier index.
     */
    private int upDataPos ;

    @Override
    public void initOther() {
        mPresenter.AddressListModel();
        toolbarTitle.setText(R.string.xuezeshouhuodizhi);
        tbMore.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddrRecyclerAdapter(mContext, data);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemListenerClick(new onItemListenerClick() {
            @Override
            public void onEcitorAdd(View v, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("name", data.get(pos).getName());
                bundle.putString("phone", data.get(pos).getPhone());
                // Province, city and county are joined with hyphens: "A", "B", "C" become "A-B-C".
                bundle.putString("address", data.get(pos).getProvince() + "-" + data.get(pos).getCity() + "-" + data.get(pos).getCounty());
                bundle.putString("detalied", data.get(pos).getDetailed());
                // The row's is_default string is passed through unchanged.
                bundle.putString("default", data.get(pos).getIs_default());
                bundle.putString("id", data.get(pos).getId());
                startActivity(AddrEcitorActivity.class,bundle);


            }

            @Override
            public void onDeleteAdd(View v, int pos) {
                mPresenter.DeleteAddressRusult(data.get(pos).getId());
            }

            @Override
            public void onUpDataAdd(View v, int pos) {
                upDataPos=pos;
                // Sends "1" as the default flag and resends the row's other fields as they are.
                mPresenter.UpdateAddressResult(data.get(pos).getName(),data.get(pos).getPhone(),
                        data.get(pos).getProvince(),data.get(pos).getCity(),data.get(pos).getCounty(),data.get(pos).getDetailed(),
                        "1",data.get(pos).getId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested again on each resume, so returning from the editor reloads the list.
        mPresenter.AddressListModel();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showAddressList(AddressListResult addr) {
        // The list is replaced only on success; a failed load keeps the rows already shown.
        if (addr.isSuccess()){
            data.clear();
            data.addAll(addr.getData());
            mAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(mContext, getResources().getString(R.string.dizhiliebiao_jiazaishibai), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showDeleteAddressData(AddAddressResult add) {
        if (add.isSuccess()){
            // Reloads the list from the server so the shown rows match what remains.
            mPresenter.AddressListModel();
            mAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(getApplicationContext(), add.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showUpdateAddressData(AddAddressResult add) {
        if (add.isSuccess()){
          // Mirrors the change locally: the stored row gets "1" and every other row gets "2"; with
          // upDataPos 1 in three rows, the flags become 2, 1, 2.
          for(int i =0; i<data.size(); i++){
              if (i==upDataPos){
                  data.get(i).setIs_default("1");
              }else {
                  data.get(i).setIs_default("2");
              }
          }
          // A successful default change leaves this screen.
          finish();
            mAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(getApplicationContext(), add.msg, Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.imv_back, R.id.addr_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.addr_add:
              // Opened without a Bundle, unlike the edit path, which passes the row's fields.
              startActivity(AddrEcitorActivity.class);
                break;
        }
    }

    /**
     * Row callbacks invoked by the adapter with the tapped position, which indexes into data.
     */
    public interface onItemListenerClick {
        void onEcitorAdd(View v, int pos);

        void onDeleteAdd(View v, int pos);

        void onUpDataAdd(View v, int pos);
    }
}
