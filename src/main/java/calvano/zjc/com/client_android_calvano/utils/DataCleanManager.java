/*
 * Both public methods cover the internal cache folder, and the external cache folder only while
 * external storage is mounted. The size adds up file lengths recursively; clearing deletes
 * depth-first and leaves both root folders in place.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;

/**
 * Measures and clears the app's cache folders (internal, and external when mounted).
 */
public class DataCleanManager {

    /**
     * Size of the caches as text, such as "1.20 MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external folder may be null; getFolderSize counts null as 0.
        if (externalMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (externalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file counts its own length; a folder counts only what is inside it.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when a folder cannot be read, which then counts as 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir; dir itself stays.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Emptied first, because File.delete does not remove a folder that still has
                // contents.
                deleteContents(child);
            }
            // The result is not checked: a file that cannot be deleted stays, and the loop goes
            // on.
            child.delete();
        }
    }
}
