/*
 * Marks a fixed set of terms with a registered sign, either as HTML markup (HTML_R) or as the
 * plain symbol (R), and styles that plain symbol in a SpannableString as small superscript. Both
 * replace methods first strip earlier markers, so running them again does not stack signs.
 * setSpanR expects text already run through replaceR, and setCompoundDrawable places one drawable
 * on a chosen side of a TextView.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

public class TextViewTools {
    public static String HTML_R = "<sup><small>&reg;</small></sup>";
    public static String R = "®";

    public static String replaceHtmlR(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        // Removes the tags, the entity and the plain symbol as separate alternatives, so input
        // already marked by either method is reset to bare text before signs are added again.
        string = string.replaceAll("<sup>|&reg;|</sup>|®", "");
        // Order matters: the hyphenated combined term is first shrunk to the placeholder P-A so
        // the later rules for its parts cannot mark it twice, then the last-but-one rule expands
        // it back. Trace: PMI - ACP becomes P-A, passes the other rules untouched, and ends as
        // PMI-ACP followed by HTML_R.
        return string
                .replaceAll("PMI\\s*-\\s*ACP", "P-A")
                .replaceAll("PMI", "PMI" + HTML_R)
                .replaceAll("人才三角", "PMI人才三角" + HTML_R)
                .replaceAll("PMBOK\\*|PMBOK", "PMBOK" + HTML_R)
                .replaceAll("PMP", "PMP" + HTML_R)
                .replaceAll("ACP", "PMI-ACP" + HTML_R)
                .replaceAll("P\\s*-\\s*A", "PMI-ACP" + HTML_R)
                .replaceAll("Project Management Professional", "Project Management Professional" + HTML_R);
    }

    public static String replaceR(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        string = string.replaceAll("<sup>|&reg;|</sup>|®", "");
        // Same steps and order as replaceHtmlR, but with the one-character symbol, which setSpanR
        // can then find by index.
        return string
                .replaceAll("PMI\\s*-\\s*ACP", "P-A")
                .replaceAll("PMI", "PMI" + R)
                .replaceAll("人才三角", "PMI人才三角" + R)
                .replaceAll("PMBOK\\*|PMBOK", "PMBOK" + R)
                .replaceAll("PMP", "PMP" + R)
                .replaceAll("ACP", "PMI-ACP" + R)
                .replaceAll("P\\s*-\\s*A", "PMI-ACP" + R)
                .replaceAll("Project Management Professional", "Project Management Professional" + R);
    }

    public static SpannableString setSpanR(String string, SpannableString spannableString) {
        if (TextUtils.isEmpty(string)) {
            return spannableString;
        }
        if (string.contains(R)) {
            // Indices found in string are applied to spannableString, so both must hold the same
            // text; the symbol is one character, hence end = start + 1.
            int start = string.indexOf(R);
            int end;
            while (start != -1) {
                Parcel p = Parcel.obtain();
                p.writeString(R);
                SuperscriptSpan span = new SuperscriptSpan(p);
                end = start + 1;
                spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                p.recycle();
                spannableString.setSpan(new RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Searching again from end moves past the symbol just styled, so every occurrence
                // gets both spans and the loop stops when indexOf returns -1.
                start = string.indexOf(R, end);
            }

        }
        return spannableString;
    }


    public static void setCompoundDrawable(Context context, TextView textView, int position, int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // minimum size before it is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // position picks the side: 0 left, 1 top, 2 right, 3 bottom; any other value removes all
        // four drawables. Only left and right set a 5-pixel gap; the others keep the view's
        // current padding.
        if (position == 0) {
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(5);
        } else if (position == 1) {
            textView.setCompoundDrawables(null, drawable, null, null);
        } else if (position == 2) {
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(5);
        } else if (position == 3) {
            textView.setCompoundDrawables(null, null, null, drawable);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

}
