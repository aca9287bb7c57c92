/*
 * Header bar of four tap areas (zonghe, jiage, fenlei, shaixuan) that forwards each tap to one
 * listener method and keeps no selection state of its own. Getters expose the four text views and
 * the fenlei and shaixuan layouts to callers.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import calvano.zjc.com.client_android_calvano.R;

public class HeadView extends LinearLayout implements View.OnClickListener {
    LinearLayout llzonghe;
    LinearLayout lljiage;
    TextView tvZonghe;
    TextView tv_JiaGe;
    LinearLayout llfenlei;
    TextView tv_Fenlei;
    LinearLayout llshaixuan;
    TextView tv_shaixuan;
    /**
     * onClick calls this without a null check, so setListener must be called before any area is
     * tapped.
     */
    private onShaiXuanViewListener listener;

    public void setListener(onShaiXuanViewListener listener) {
        this.listener = listener;
    }

    public HeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must run before initView, whose findViewById calls search the children inflated here.
        mInflater.inflate(R.layout.view_head, this);
        initView();

    }

    public TextView getZongHeView() {
        return tvZonghe;
    }

    public TextView getJiaGEView() {
        return tv_JiaGe;
    }

    public TextView getFenLeiView() {
        return tv_Fenlei;
    }

    public TextView getShaiXuanView() {
        return tv_shaixuan;
    }

    public LinearLayout getLlfenlei() {
        return llfenlei;
    }

    public LinearLayout getLlshaixuan() {
        return llshaixuan;
    }

    /**
     * Only the four LinearLayouts get click listeners; the TextViews inside them are looked up
     * only so the getters can return them.
     */
    private void initView() {

        llzonghe = findViewById(R.id.ll_zonghe);
        lljiage = findViewById(R.id.ll_jiage);
        tvZonghe = findViewById(R.id.tv_zonghe);
        tv_JiaGe = findViewById(R.id.tv_jiage);
        llfenlei = findViewById(R.id.ll_fenlei);
        tv_Fenlei = findViewById(R.id.tv_fenlei);
        llshaixuan = findViewById(R.id.ll_shaixuan);
        tv_shaixuan = findViewById(R.id.tv_shaixuan);
        llzonghe.setOnClickListener(this);
        lljiage.setOnClickListener(this);
        llfenlei.setOnClickListener(this);
        llshaixuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch only: no branch changes a view, so any visual marking of the tapped area must
        // come from the listener, for example through the getters' views.
        switch (view.getId()) {
            case R.id.ll_zonghe:
                listener.zongHe();
                break;
            case R.id.ll_fenlei:
                listener.fenLei();
                break;
            case R.id.ll_jiage:
                listener.jiaGe();
                break;
            case R.id.ll_shaixuan:
                listener.shaixuan();
                break;
            default:
                break;
        }
    }

    /**
     * One method per tap area, called on every tap, including repeated taps on the same area.
     */
    public interface onShaiXuanViewListener {
        void zongHe();

        void jiaGe();

        void fenLei();

        void shaixuan();
    }
}
