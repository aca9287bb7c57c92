/*
 * Reads the image named by the intent's data Uri, decoding it at a power-of-two reduced size, and
 * shows it in a preview. On OK it cuts the centre square, writes it as a JPEG in the cache
 * directory and returns its file Uri. initOther sets the screen up, decode loads the bitmap once
 * into a field, and clip works on that field when OK is pressed. If the image cannot be read, the
 * activity shows a toast and finishes with no result set.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 裁剪图片：把intent的data里的图片裁成居中的正方形，存成jpg，
 * 以RESULT_OK返回，文件的Uri在返回intent的data里
 */
public class ClipImageActivity extends BaseActivity {
    /** Longest side the picked image is decoded to. */
    private static final int MAX_SIDE = 1280;
    /**
     * Bound by hand in initOther, not through a view binding.
     */
    ImageView clipImage;
    /**
     * Set by decode in initOther and read by clip; OK can only be pressed after it is non-null,
     * because a null bitmap finishes the activity first.
     */
    private Bitmap bitmap;

    @Override
    public void initOther() {
        clipImage = (ImageView) findViewById(R.id.clip_image);
        // The preview is a square showing the centre part, the same part that is saved.
        clipImage.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
        // A missing Uri, unreadable stream or undecodable data all come back as null here.
        bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            ToastUitl.showShort("图片读取失败");
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
            return;
        }
        clipImage.setImageBitmap(bitmap);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller sees RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = clip();
                if (file == null) {
                    ToastUitl.showShort("图片保存失败");
                    // The activity stays open on a save failure, so the user can retry or cancel.
                    return;
                }
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(file));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // The sample doubles until the longest side divided by it is at most MAX_SIDE. For
            // example, 4000x3000 gives 4000, 2000 and then 1000, so the sample is 4. Integer
            // division lets a 2561-pixel side stop at 2, because 2561/2 is 1280.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap result = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return result;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private File clip() {
        // A 1000x750 bitmap gives side 750, x offset (1000-750)/2=125 and y offset 0, keeping the
        // middle 750x750.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        // The time in milliseconds keeps names distinct across clips.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }
}
