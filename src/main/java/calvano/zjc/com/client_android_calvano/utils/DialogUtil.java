/*
 * Builds the app's dialogs: a bottom sheet that writes a chosen gender into a TextView, a centred
 * verification-result notice, two confirm dialogs, and a comment input dialog. For comments,
 * inputComment or inputComments choose a hint and record the comment button's screen position.
 * They then call showInputComment, which shows the input and later reports where the input box
 * landed so the list can scroll. Publishing checks the text and hands it to the caller's listener.
 * showInputComment creates a Handler, so it must run on a thread with a Looper.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.MyCercleActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.SouQuanFragment2;

public class DialogUtil {
    /**
     * Shows a full-width sheet at the bottom of the screen. Tapping an option writes 女 or 男 into
     * ptv and closes the sheet. The cancel option, the back key or a touch outside close it
     * without changing ptv.
     */
    public void showGengerDialog(Context pcontext, TextView ptv) {
        final Context mContext = pcontext;
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_xingbie, null);
        TextView nvView = (TextView) v.findViewById(R.id.nvview);
        TextView nanView = (TextView) v.findViewById(R.id.nanview);
        TextView quxiaoView = (TextView) v.findViewById(R.id.quxiao);
        final TextView tv = ptv;
        nvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText("女");
                dialog.cancel();
            }
        });

        nanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText("男");
                dialog.cancel();
            }
        });

        quxiaoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The width change only takes effect once the modified parameters are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Shows a centred notice that reads success when isFial is false and failure when it is true.
     * The back key and outside touches are disabled, so the confirm button is the only way to
     * close it.
     */
    public void showRenzhengDialog(Context pcontext, boolean isFial) {
        final Dialog dialog1 = new Dialog(pcontext, R.style.ActionSheetDialogStyles);
        LayoutInflater inflater = LayoutInflater.from(pcontext);
        View v = inflater.inflate(R.layout.dialog_renzheng, null);
        TextView jieguo = (TextView) v.findViewById(R.id.jieguo);
        TextView queren_btn = (TextView) v.findViewById(R.id.queren_btn);
        if (!isFial) {
            jieguo.setText("实名认证成功");
        } else {
            jieguo.setText("实名认证失败");
        }
        queren_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.cancel();
            }
        });
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.setContentView(v);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        dialogWindow.setAttributes(lp);
        dialog1.show();
    }

    /**
     * Reuses the password layout as a yes/no prompt: content becomes the title, the body line is
     * hidden, and cancel closes the dialog. The confirm button runs only the caller's listener and
     * does not close the dialog itself, so the caller must dismiss the returned Dialog when done.
     */
    public static Dialog showDialogCust(Context mContext, String content, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.ActionSheetDialogStyles);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_password_layout, null);
        TextView bujiede = (TextView) v.findViewById(R.id.bujiede);
        TextView title_view = (TextView) v.findViewById(R.id.title_view);
        title_view.setText(content);
        TextView content_view= (TextView) v.findViewById(R.id.content_view);
        content_view.setVisibility(View.GONE);
        bujiede.setText("取消");
        TextView jide = (TextView) v.findViewById(R.id.jide);
        jide.setText("确定");
        bujiede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        jide.setOnClickListener(listener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 带取消、确定按钮的确认框
     */
    public static void showDialog(Context context, String desc, DialogInterface.OnClickListener listener) {
        // The negative button just dismisses. The positive button runs listener, and AlertDialog
        // then closes the dialog on its own.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(desc);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //==============================弹出评论对话框===================================
    private static Dialog showInputComment(final Activity activity,
                                           CharSequence hintText,
                                           final CommentDialogListener listener) {
        // Uses a translucent, title-less full-screen theme, so the area around the input shows the
        // activity beneath and can catch taps.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        // Tapping the area around the input closes the dialog. With a listener, the listener's
        // onDismiss runs; otherwise the soft keyboard is toggled directly.
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                } else {
                    showSoftInput(activity);
                }
            }
        });
        final EditText input = (EditText) dialog.findViewById(R.id.input_comment);
        input.setHint(hintText);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        // Publishing is left entirely to the listener, which receives the dialog, the field and
        // the button so it can validate, disable and dismiss. With no listener the button does
        // nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, input, btn);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // Runs 500 ms after show, once the input container has been laid out, and passes its
        // screen coordinates to onShow. The Handler binds to the calling thread's Looper, so this
        // must be called from the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int coord[] = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(coord);
                    listener.onShow(coord);
                }
            }
        }, 500);
        return dialog;
    }

    /**
     * Callbacks from showInputComment: onClickPublish when publish is tapped, onShow with the
     * input container's screen x and y about half a second after showing, and onDismiss when the
     * user taps outside the input.
     */
    public static interface CommentDialogListener {
        void onClickPublish(Dialog dialog, EditText inputComment, TextView btnPublish);

        void onShow(int[] inputViewCoordinatesInScreen);

        void onDismiss();
    }

    /**
     * Opens the comment box for SouQuanFragment2's listener. With a receiver, the hint becomes 回复
     * plus their nickname, and nothing opens when that nickname equals App.getName(); without one,
     * the hint is generic. isType true commits with empty news and user ids, while false takes
     * both from receiver, so receiver must then be non-null.
     */
    public static void inputComment(final Activity activity, final XRecyclerView listView, final View btnComment, final CercleListResult.DataBean.ListBean.CommentListBean receiver, final SouQuanFragment2.InputCommentListener listener, final boolean isType) {
        String hint;
        if (receiver != null) {
            if (receiver.getUser_nick_name().equals(App.getName())) {
                return;
            }
            hint = "回复 " + receiver.getUser_nick_name();
        } else {
            hint = "我也说一句";
        }
        // Records the comment button's screen position before the dialog and keyboard appear. It
        // is read only when listView is given, because it is used only for scrolling.
        final int coord[] = new int[2];
        if (listView != null) {
            btnComment.getLocationOnScreen(coord);
        }
        showInputComment(activity, hint, new CommentDialogListener() {
            @Override
            public void onClickPublish(Dialog dialog, EditText inputComment, TextView btnPublish) {
                String comment = inputComment.getText().toString();
                // Whitespace-only text is rejected with a toast, and the dialog stays open for
                // editing.
                if (comment.trim().equals("")) {
                    Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before forwarding so a second tap cannot submit the same comment
                    // twice.
                    btnPublish.setClickable(false);
                    if (listener != null) {
                        if (isType) {
                            listener.onCommitComment("", comment, "");
                        } else {
                            listener.onCommitComment(receiver.getNews_id(), comment, receiver.getUser_id());
                        }

                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onShow(int[] inputViewCoordinatesInScreen) {
                if (listView != null) {
                    int before[] = new int[2];
                    btnComment.getLocationOnScreen(before);
                    int after[] = new int[2];
                    btnComment.getLocationOnScreen(after);
                    // Scrolls so the comment button's bottom edge meets the input box's top.
                    // Example: a button top at 1200 with height 60 and an input top at 900 give
                    // scrollBy(0, 360), moving the content up 360 pixels.
                    listView.scrollBy(0, coord[1] + btnComment.getHeight() - inputViewCoordinatesInScreen[1]);
                }
            }

            @Override
            public void onDismiss() {
                // Runs after an outside tap and flips the keyboard state through showSoftInput.
                showSoftInput(activity);
            }
        });
    }

    /**
     * Follows the same flow as inputComment step for step but forwards to MyCercleActivity's
     * listener type, so keep both in step when changing either.
     */
    public static void inputComments(final Activity activity, final XRecyclerView listView, final View btnComment, final CercleListResult.DataBean.ListBean.CommentListBean receiver, final MyCercleActivity.InputCommentListener listener, final boolean isType) {
        String hint;
        if (receiver != null) {
            if (receiver.getUser_nick_name().equals(App.getName())) {
                return;
            }
            hint = "回复 " + receiver.getUser_nick_name();
        } else {
            hint = "我也说一句";
        }
        final int coord[] = new int[2];
        if (listView != null) {
            btnComment.getLocationOnScreen(coord);
        }
        showInputComment(activity, hint, new CommentDialogListener() {
            @Override
            public void onClickPublish(Dialog dialog, EditText inputComment, TextView btnPublish) {
                String comment = inputComment.getText().toString();
                if (comment.trim().equals("")) {
                    Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    btnPublish.setClickable(false);
                    if (listener != null) {
                        if (isType) {
                            listener.onCommitComment("", comment, "");
                        } else {
                            listener.onCommitComment(receiver.getNews_id(), comment, receiver.getUser_id());
                        }
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onShow(int[] inputViewCoordinatesInScreen) {
                if (listView != null) {
                    int before[] = new int[2];
                    btnComment.getLocationOnScreen(before);
                    int after[] = new int[2];
                    btnComment.getLocationOnScreen(after);
                    listView.scrollBy(0, coord[1] + btnComment.getHeight() - inputViewCoordinatesInScreen[1]);
                }
            }

            @Override
            public void onDismiss() {
                showSoftInput(activity);
            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard: it shows it when hidden and hides it when shown, so
     * calling this while the keyboard is already up closes it.
     */
    public static void showSoftInput(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    //==============================弹出评论对话框结束===================================
}
