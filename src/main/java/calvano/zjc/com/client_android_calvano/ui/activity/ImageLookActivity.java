/*
 * A full-screen pager for browsing a list of images, opened at a given index with a
 * "current/total" counter. The images come from the "images" extra, either as URLs loaded with
 * Glide or as byte arrays decoded to bitmaps. Every size, counter and page lookup checks isCache
 * to choose the matching list. initOther must fill that list before the adapter is attached,
 * because getCount reads it.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.fragment.SouQuanFragment2;
import calvano.zjc.com.client_android_calvano.utils.BitmapUtil;

public class ImageLookActivity extends Activity {

    /**
     * These views are found with findViewById in onCreate; only toolbarTitle is bound by
     * ButterKnife.
     */
    ViewPager viewpager1;
    TextView number;
    ImageView imv_back;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    ArrayList<String> images = new ArrayList<>();
    ArrayList<byte[]> imageBytes = new ArrayList<>();

    int pos;
    // "isCache" means the images arrive as raw bytes instead of URLs
    String isCache = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_look);
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(-1, -1);
        viewpager1 = (ViewPager) findViewById(R.id.viewpager1);
        number = (TextView) findViewById(R.id.number);
        SouQuanFragment2.isPush = false;
        imv_back = (ImageView) findViewById(R.id.imv_back);
        imv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initOther();
    }


    public void initOther() {

        String type = getIntent().getStringExtra("type");
        // The counter is 1-based: pos 2 of five images reads "3/5", and a missing pos (-1) reads
        // "0/5".
        pos = getIntent().getIntExtra("pos", -1);

        isCache = getIntent().getStringExtra("isCache");
        if (isCache != null && isCache.equals("isCache")) {
            // The extra must be present and must hold the list type that isCache announces.
            imageBytes = (ArrayList<byte[]>) getIntent().getSerializableExtra("images");
            number.setText(pos + 1 + "/" + imageBytes.size());
        } else {
            images = (ArrayList<String>) getIntent().getSerializableExtra("images");
            number.setText(pos + 1 + "/" + images.size());
        }

        // Only these two type values set a title; any other or missing type keeps the layout's
        // title.
        if (type != null && type.equals("详情图片")) {
            toolbarTitle.setText(R.string.xiangqingtupian);
        } else if (type != null && type.equals("商品评价图片")) {
            toolbarTitle.setText(R.string.shangpinpingjiatupian);
        }

        viewpager1.setAdapter(adapter);
        viewpager1.setCurrentItem(pos);
        viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // pos follows the selected page so the counter stays in step with swipes.
                pos = position;
                if (isCache != null && isCache.equals("isCache")) {

                    number.setText(pos + 1 + "/" + imageBytes.size());
                } else {

                    number.setText(pos + 1 + "/" + images.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Created along with the activity. getCount is first called by setAdapter, after initOther has
     * chosen and filled the list.
     */
    PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {

            if (isCache != null && isCache.equals("isCache")) {

                return imageBytes.size();
            }else {
                return images.size();

            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, once the pager drops that page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A new ImageView is built for every page the pager instantiates; views are not
            // recycled.
            ImageView im = new ImageView(ImageLookActivity.this);

            if (isCache != null && isCache.equals("isCache")) {
                Bitmap bitmap = BitmapUtil.Bytes2Bimap(imageBytes.get(position));

                im.setImageBitmap(bitmap);

            }else {
                Glide.with(ImageLookActivity.this)
                        .load(images.get(position))
                        .into(im);
            }

            container.addView(im);


            return im;
        }
    };
}
