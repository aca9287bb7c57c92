/*
 * uploadHeadImage shows a bottom sheet and dims the window until it closes. The camera button
 * either asks for CAMERA or calls gotoCamera, which makes a new file named by the current time in
 * an image folder on external storage, stores it in tempFile and starts the capture with that file
 * as output. The gallery button either asks for read access or opens a chooser over ACTION_PICK.
 * The permission requests reuse 100 and 101, so the activity's permission callback can tell which
 * button asked. For a photo, the activity reads the image from tempFile; a picked image comes as
 * the result's uri, which FileUtils.getRealFilePathFromUri can turn into a path.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Lets the user take a photo or pick one from the gallery. The activity gets the result in
 * onActivityResult: request 100 for a photo, saved to tempFile, and 101 for a picked image.
 */
public class ImageCameraUtils {
    /**
     * Also the request code when asking for the camera permission.
     */
    public static final int REQUEST_CAPTURE = 100;
    /**
     * Also the request code when asking for the storage-read permission.
     */
    public static final int REQUEST_PICK = 101;
    /**
     * Where the last photo taken is stored.
     */
    public static File tempFile;

    /**
     * Shows the camera / gallery / cancel sheet at the bottom of the activity. Without the needed
     * permission, a tap asks for it and the user taps again once it is granted.
     */
    public static void uploadHeadImage(final Activity activity) {
        // Inflated with no parent; the PopupWindow sets the size.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with setOutsideTouchable lets a tap outside the sheet dismiss it.
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the screen behind the sheet while it is open.
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Fades the whole activity window to half opacity; onDismiss sets the same params object
        // back to 1.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal goes through here: both action buttons, cancel, and a tap
                // outside.
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });

        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Only asks; the camera does not open until the user taps again after
                    // granting.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAPTURE);
                } else {
                    gotoCamera(activity);
                }
                // The sheet closes in both branches.
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PICK);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The chooser title is text the user sees.
                    activity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
                }
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private static void gotoCamera(Activity activity) {
        // A new name on each call, from the time in milliseconds; the folder is made if missing.
        // tempFile is replaced each time, so only the newest photo's path is kept.
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // Same FileProvider authority as MyKaiDianActivity's camera.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Before API 24 a plain file uri is passed.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // With EXTRA_OUTPUT set, the camera writes the photo to tempFile.
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }
}
