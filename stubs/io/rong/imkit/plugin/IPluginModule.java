// Stands in for io.rong.imkit.plugin.IPluginModule (RongCloud IM kit): an item of the conversation
// input bar's plugin panel (icon, title); tapping it calls onClick, and the result of an activity
// it starts through RongExtension.startActivityForPluginResult comes back to onActivityResult.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
