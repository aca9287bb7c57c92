/*
 * Lists timed items in an XRecyclerView, in one of three adapter modes chosen by the "content"
 * argument, and can show two kinds of dialog. newInstance stores the argument, and initOther reads
 * it back and builds a fixed list of seven TimerItem entries whose deadlines fall 11 to 115
 * seconds after the current time. It then builds the adapter with the matching label. The
 * adapter's onSeeDetail callback opens zhuLiDialog, and onDestroyView calls cancelAllTimers on the
 * adapter.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.response.TimerItem;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyZhuLiAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * Uses no presenter or model, so initPresenter is left empty.
 */
public class MyZhuLiFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the label that initOther reads back.
     */
    private final static String EXTRA_CONTENT = "content";
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;

    MyZhuLiAdapter adapter;
    List<TimerItem> timerItems = new ArrayList<>();
    String type;

    /**
     * Passing the label through arguments lets it survive recreation of the fragment, because
     * Android restores a fragment's arguments itself.
     */
    public static MyZhuLiFragment newInstance(String content) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CONTENT, content);
        MyZhuLiFragment fragment = new MyZhuLiFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_zhuli_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initOther() {


        type = getArguments().getString(EXTRA_CONTENT);
        // Deadlines are absolute epoch milliseconds. For example, this item ends 11000 ms (11 s)
        // after the line runs, and the third item ends 115 s after it.
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 11000));
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 11000));
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 115000));
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 115000));
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 105000));
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 75000));
        timerItems.add(new TimerItem("A", System.currentTimeMillis() + 85000));
        type = getArguments().getString(EXTRA_CONTENT);
        ToastUitl.showShortDebug(type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        // The label must equal one of these three strings exactly, and that same string is then
        // passed on to the adapter.
        if (type.equals("助力中")) {
            adapter = new MyZhuLiAdapter(getActivity(), timerItems, "助力中");
        } else if (type.equals("助力成功")) {
            adapter = new MyZhuLiAdapter(getActivity(), timerItems, "助力成功");
        } else if (type.equals("助力失败")) {
            adapter = new MyZhuLiAdapter(getActivity(), timerItems, "助力失败");
        }
        // Connects the adapter's detail callback to the bottom dialog; the view and pos arguments
        // are not used.
        adapter.setListener(new onItemZhuLiListener() {
            @Override
            public void onSeeDetail(View view, int pos) {
                zhuLiDialog();
            }
        });
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls cancelAllTimers on the adapter after the superclass teardown, once the fragment's
        // view is destroyed.
        adapter.cancelAllTimers();
    }

    /**
     * Builds a bottom-anchored, wrap-width dialog with the ActionSheetDialogStyle theme, which
     * closes on an outside touch or on back.
     */
    public void zhuLiDialog() {
        final Dialog mBottomSheetDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhu_li_detail_dialog, null);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(inflate);
        Window dialogWindow = mBottomSheetDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mBottomSheetDialog.show();

    }


    /**
     * Builds a centred, full-width dialog with the ActionSheetDialogStyles theme from the given
     * Context. A tap on its root view cancels it, and taps on list items have no effect.
     */
    public void showyuanyin(Context context) {
        final Dialog mBottomSheetDialog = new Dialog(context, R.style.ActionSheetDialogStyles);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tuikuan_yuanyin_layout, null);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.cancel();
            }
        });
        ListView listview = (ListView) inflate.findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(inflate);
        Window dialogWindow = mBottomSheetDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        mBottomSheetDialog.show();

    }

    /**
     * Callback that the fragment hands to the adapter through setListener.
     */
    public interface onItemZhuLiListener {
        void onSeeDetail(View view, int pos);
    }
}
