/*
 * Makes phone numbers inside a text tappable. Each match of PHONE becomes a ClickableSpan that
 * opens the dialer with that number filled in, and the TextView gets a link movement method so the
 * spans receive taps.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with clickable parts.
 */
public class SpannableStringUtil {
    /**
     * Mobile numbers, and landline or 400 numbers with or without dashes.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}");

    /**
     * Shows text in textView with every phone number in it as a link that opens the dialer.
     */
    public static void setTelUrl(final Context context, TextView textView, String text) {
        // A null text clears the view and attaches no links.
        if (text == null) {
            textView.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = PHONE.matcher(text);
        while (matcher.find()) {
            // Each span captures its own match, so every link dials the number it covers.
            final String number = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    // Starting an activity from a context that is not an Activity needs the new
                    // task flag.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without this movement method the spans are drawn, but taps on them are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
