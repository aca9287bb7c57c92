// Stands in for io.rong.imkit.actions.IClickActions (RongCloud IM kit): an action of the
// conversation screen's multi-select bar. The stand-in has no multi-select mode and calls none.
package io.rong.imkit.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

public interface IClickActions {
    Drawable obtainDrawable(Context context);

    void onClick(Fragment fragment);
}
