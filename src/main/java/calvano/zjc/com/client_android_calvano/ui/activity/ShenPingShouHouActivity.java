/*
 * Collects a request for one order detail: a type picked in a two-option dialog, a reason picked
 * from a list dialog, a remark of at most 500 characters and any number of photos, then uploads
 * them all as one multipart form. initOther reads the order detail id, shop phone and amount from
 * the intent, fills the eight reason rows and wires up the photo grid and the text box. Photos
 * come back through onActivityResult, pass through ClipImageActivity, and are stored as file paths
 * in dataList, which upLoad turns into file parts. On success it posts an EventBus event and
 * closes.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiImageHost;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.response.ShenQingShouHouResult;
import calvano.zjc.com.client_android_calvano.response.TuiKuanResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShouHouGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.adapter.TuiKuanYuanYinAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.FileUtils;
import calvano.zjc.com.client_android_calvano.utils.ImageCameraUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class ShenPingShouHouActivity extends BaseActivity implements View.OnTouchListener {


    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.jine_view)
    TextView jineView;
    @BindView(R.id.lianxi_shangjia_view)
    TextView lianxiShangjiaView;
    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.yuanyin_view)
    TextView yuanyinView;

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.number_view)
    TextView numberView;
    @BindView(R.id.tijiao_shenqing)
    Button tijiaoShenqing;
    /**
     * Delete-confirmation dialog, kept in a field so its confirm listener, which is built before
     * the assignment completes, can cancel it.
     */
    Dialog dialog;

    /**
     * Local file paths of the attached photos, shared with the grid adapter and read by upLoad;
     * each path becomes one "files" part.
     */
    List<String> dataList = new ArrayList<>();
    ShouHouGridViewAdapter adapter;
    @BindView(R.id.gv)
    MyGridView gv;
    /**
     * Reason rows shown by showyuanyin; the show flag marks the one selected row.
     */
    List<TuiKuanResult> tuiKuanResultList = new ArrayList<>();

    TuiKuanYuanYinAdapter tuiKuanYuanYinAdapter;

    String orderDetailId;

    String shopPhone;

    /**
     * Amount from the intent, or -1.0 when the extra is missing; it is shown as is.
     */
    double qian;


    /**
     * Selected request type: 0 until the user picks one, then 1 or 2 from showtype; submitting is
     * refused while it is 0.
     */
    int type = 0;

    @OnClick({R.id.imv_back, R.id.lianxi_shangjia_view, R.id.layout_type, R.id.yuanyin_layout, R.id.tijiao_shenqing})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.lianxi_shangjia_view:


                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone));
                startActivity(dialIntent);

                break;
            case R.id.layout_type:

                showtype(this);
                break;
            case R.id.yuanyin_layout:

                showyuanyin(this);
                break;
            case R.id.tijiao_shenqing:
                // Checks run in order: type, then reason, then remark. The first missing one shows
                // its toast, and upLoad runs only when all three are filled. Photos are optional,
                // so an empty dataList still submits.
                switch (type) {
                    case 0:
                        ToastUitl.showShort(getResources().getString(R.string.selectShengqingleixing));
                        break;
                    default:
                        if (TextUtils.isEmpty(yuanyinView.getText().toString().trim())) {
                            ToastUitl.showShort(getResources().getString(R.string.selectShengqingyuanyin));

                        } else if (TextUtils.isEmpty(contentView.getText().toString().trim())) {
                            ToastUitl.showShort(getResources().getString(R.string.selectShengqingshuoming));
                        } else {
                            upLoad();
                        }
                        break;
                }

                break;
        }
    }


    /**
     * 执行上传操作
     */
    private void upLoad() {
        // FORM type gives each part its form-data headers; only the built parts list is passed on
        // to the API call.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < dataList.size(); i++) {
            // Each path becomes its own part under the shared name "files", using the file's name
            // as the filename; the file is read when the body is written, not here.
            File file = new File(dataList.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), imageBody);
        }


        builder.addFormDataPart("orderDetailId", orderDetailId);
        // type is sent as its decimal text, which is "1" or "2" by the time this runs.
        builder.addFormDataPart("type", type + "");
        builder.addFormDataPart("reason", yuanyinView.getText().toString().trim());
        builder.addFormDataPart("remark", contentView.getText().toString().trim());


        List<MultipartBody.Part> parts = builder.build().parts();

        ApiImageHost.shouHou(parts).enqueue(new Callback<ShenQingShouHouResult>() {
            @Override
            public void onResponse(Call<ShenQingShouHouResult> call, Response<ShenQingShouHouResult> response) {
                // An HTTP error, an empty body and a body whose isSuccess is false all get the
                // same failure toast.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    ToastUitl.showShort(getResources().getString(R.string.shengqingshouhouError));
                    return;
                }
                ToastUitl.showShort(getResources().getString(R.string.shengqingshouhouSuccess));
                // The posted event is this String object; any subscriber method on the default bus
                // that takes a String receives it.
                EventBus.getDefault().post("订单列表刷新界面");

                finish();
            }

            @Override
            public void onFailure(Call<ShenQingShouHouResult> call, Throwable t) {
                ToastUitl.showShort(getResources().getString(R.string.shengqingshouhouError));

            }
        });

    }


    /**
     * Shows the reason list in a centred, full-width dialog. Picking a row marks only that entry,
     * copies its text into yuanyinView and closes the dialog. A new adapter is built each time
     * over the same list, so the previous mark is still shown when the dialog reopens.
     */
    public void showyuanyin(Context context) {

        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyles);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tuikuan_yuanyin_layout, null);

        // A tap on the dialog's root layout outside the list rows also closes it.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });


        ListView listview = (ListView) inflate.findViewById(R.id.listview);
        tuiKuanYuanYinAdapter = new TuiKuanYuanYinAdapter(tuiKuanResultList, this);
        listview.setAdapter(tuiKuanYuanYinAdapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears the flag on every other entry so at most one stays selected. For example,
                // tapping row 3 after row 1 sets entry 3 to true and entry 1 to false.
                for (int i = 0; i < tuiKuanResultList.size(); i++) {


                    TuiKuanResult databean = tuiKuanResultList.get(i);
                    if (i == position) {
                        databean.setShow(true);
                        yuanyinView.setText(databean.getContent());

                    } else {
                        databean.setShow(false);
                    }

                }
                tuiKuanYuanYinAdapter.notifyDataSetChanged();

                dialog.cancel();
            }
        });


        //将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);


        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();

        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

    }


    /**
     * Shows a centred dialog sized to its content with two choices. The first sets type 1 and the
     * second type 2, and each copies its label into typeView. Closing the dialog without choosing
     * leaves type unchanged.
     */
    public void showtype(Context context) {

        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyles);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_shouhou_type_layout, null);


        TextView tvOne = (TextView) inflate.findViewById(R.id.text_one);
        TextView tvTwo = (TextView) inflate.findViewById(R.id.text_two);


        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                typeView.setText(tvOne.getText().toString());
                dialog.cancel();
            }
        });


        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                typeView.setText(tvTwo.getText().toString());
                dialog.cancel();
            }
        });


        //将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);


        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();

        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shen_ping_shou_hou;
    }

    /**
     * Lets the multi-line remark box scroll inside a scrolling parent. While the box can scroll,
     * the parent is asked not to intercept the touch, and on ACTION_UP it may intercept again.
     * Returning false keeps the EditText's own touch handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        switch (v.getId()) {
            case R.id.content_view:
                if (canVerticalScroll(contentView)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        return false;
    }

    private boolean canVerticalScroll(EditText contentView) {
        //滚动的距离
        int scrollY = contentView.getScrollY();
        //控件内容的总高度
        int scrollRange = contentView.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = contentView.getHeight() - contentView.getCompoundPaddingTop() - contentView.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // When the text exactly fills the box there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: a 600 px text layout in a 400 px inner height gives a difference of 200, so at
        // scrollY 0 the result is true because 0 < 199. Text shorter than the box gives a negative
        // difference, so at scrollY 0 both tests fail.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void initOther() {

        // All three extras are read before anything uses them; a missing string extra stays null.
        orderDetailId = getIntent().getStringExtra("orderDetailId");

        shopPhone = getIntent().getStringExtra("shopPhone");
        qian = getIntent().getDoubleExtra("qian", -1.0);


        // Shows the moneyImg string followed by the amount as Java prints a double, e.g. 12.5, or
        // -1.0 when the extra is missing.
        jineView.setText(getResources().getString(R.string.moneyImg) + qian);

        lianxiShangjiaView.setText(shopPhone);


        // The eight fixed reasons, in display order and none selected; these are the rows that
        // showyuanyin lists.
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.paiduopaicuonowant), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.noLikexiaoguobuhao), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.huowumiaosubufu), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.zhiliangwenti), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.shaojianposhunwuze), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.maijiafacuohuo), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.maopaijiahuo), false));
        tuiKuanResultList.add(new TuiKuanResult(getResources().getString(R.string.qita), false));


        toolbarTitle.setText(getResources().getString(R.string.shenqingshouhou));
        tbMore.setVisibility(View.INVISIBLE);


        // The adapter works over dataList; after each change the list is passed again through
        // setDataList and notifyDataSetChanged so the grid redraws.
        adapter = new ShouHouGridViewAdapter(dataList, this);


        adapter.setListener(new onImageAdapterListener() {
            @Override
            public void onDelete(View view, final int pos) {
                // Confirming removes the photo at the position captured when delete was pressed,
                // then redraws the grid and closes the dialog.
                dialog = DialogUtil.showDialogCust(ShenPingShouHouActivity.this, getResources().getString(R.string.sureDeletePicture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataList.remove(pos);
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        dialog.cancel();
                    }
                });


            }

            @Override
            public void onAdd(View view, int pos) {

                // Hands the choice of image source to ImageCameraUtils; a path joins dataList only
                // after the ClipImageActivity step in onActivityResult.
                ImageCameraUtils.uploadHeadImage(ShenPingShouHouActivity.this);
            }
        });


        gv.setAdapter(adapter);


        contentView.addTextChangedListener(mTextWatcher);
        contentView.setOnTouchListener(this);

    }

    /**
     * Callbacks between the photo grid adapter and this screen: onDelete asks to confirm removing
     * the photo at pos, and onAdd starts choosing an image.
     */
    public interface onImageAdapterListener {
        void onDelete(View view, int pos);

        //添加
        void onAdd(View view, int pos);
    }

    /**
     * Keeps the remark at 500 characters or fewer: the counter updates on each change and any
     * extra text is cut just before the cursor.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The counter shows the raw length, so it can briefly read more than 500 until
            // afterTextChanged trims the text and this runs again.
            numberView.setText(s.length()+"/500");

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = contentView.getSelectionStart();
            editEnd = contentView.getSelectionEnd();
            if (s.length() > 500) {
                Toast.makeText(ShenPingShouHouActivity.this, getResources().getString(R.string.shurudezishuyijingchaoguoxianzhi), Toast.LENGTH_SHORT).show();
                // Removes the extra characters that end at the cursor. Example: pasting 30
                // characters at position 280 into 480 gives 510 with the cursor at 310; the
                // overflow of 10 deletes 300 to 310, the last ten pasted, and moves the cursor to
                // 300. Math.max guards a cursor closer to the start than the overflow.
                int overflow = s.length() - 500;
                s.delete(Math.max(0, editStart - overflow), editEnd);
                int tempSelection = Math.max(0, editStart - overflow);
                // Math.min keeps the cursor inside the shortened text.
                contentView.setSelection(Math.min(tempSelection, s.length()));
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 100 (camera) and 101 (gallery) both go on to ClipImageActivity; 102 is its result,
        // whose file path is added to dataList. A cancelled step adds nothing.
        switch (requestCode) {
            case 100:// 当选择拍照时调用
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from ImageCameraUtils.tempFile rather than from
                    // data.
                    Uri uri = Uri.fromFile(ImageCameraUtils.tempFile);

                    gotoClipActivity(uri);
                }
                break;
            case 101:// 当选择从本地获取图片时
                if (resultCode == Activity.RESULT_OK) {
                    // 获取url,实例化URI
                    Uri uri = data.getData();

                    // A gallery result with no URI is dropped by the null check in
                    // gotoClipActivity.
                    gotoClipActivity(uri);
                }
                break;

            case 102:// 裁剪完成
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();

                    // A missing URI adds no path and leaves the grid unchanged.
                    if (uri != null) {

                        String cropImagePath = FileUtils.getRealFilePathFromUri(
                                getApplicationContext(), uri);

                        // The path is appended, so photos stay in the order they were added and
                        // the same image can be added twice.
                        dataList.add(cropImagePath);


                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the chosen image to ClipImageActivity with request code 102, which onActivityResult
     * treats as the last step; a null URI does nothing.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }
}
