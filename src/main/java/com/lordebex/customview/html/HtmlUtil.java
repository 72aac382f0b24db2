/*
 * Renders an HTML string into a TextView. setContent strips comment blocks and turns newlines into
 * breaks. It then parses the markup with Html.fromHtml, using an ImgGetter for images and an
 * HtmlTagHandler that carries the term, sup, sub and span handlers. Finally it lays ClickableSpans
 * over links and images, which report to OnHtmlClickListener. The processed string is kept, so
 * onAttachedToWindow can render it again after onDetachedFromWindow has recycled the images and
 * cleared the handler. noClick is read during each render and chooses between plain display and
 * clickable spans with LinkMovementMethod.
 */
package com.lordebex.customview.html;

import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lordebex.interfaces.OnHtmlClickListener;
import com.lordebex.tools.RegexUtils;

public class HtmlUtil {
    private OnHtmlClickListener onHtmlClickListener;//标签点击事件
    private boolean noClick;//是否禁止点击
    private boolean isClickableSpan;//是否存在可点击事件
    /**
     * Holds the processed text of the last render that produced non-empty markup, not the raw
     * input; it is null until such a render happens.
     */
    private String str;//展示的文本内容
    private ImgGetter imgGetter;//图片管理类
    private TextView textView;//显示文本内容控件
    private HtmlTagHandler handler;//标签解析处理类

    /**
     * Each instance owns one ImgGetter and one HtmlTagHandler tied to this TextView; the handler
     * is reused across renders and its tags are registered again on every render.
     */
    public HtmlUtil(TextView textView) {
        this.textView = textView;
        imgGetter = new ImgGetter(textView);
        handler = new HtmlTagHandler();
    }

    //设置点击事件
    public void setOnHtmlClickListener(OnHtmlClickListener onHtmlClickListener) {
        // Link and image spans read this field at tap time, so a later change reaches them; term
        // spans keep the listener handed to their TermTag when the text was rendered.
        this.onHtmlClickListener = onHtmlClickListener;
    }

    public boolean isNoClick() {
        return noClick;
    }

    //是否禁止点击
    public void setNoClick(boolean noClick) {
        // Only read during a render, so a change shows after the next setHtmlFromString or
        // onAttachedToWindow.
        this.noClick = noClick;
    }

    //设置展示的文本内容
    public void setHtmlFromString(String html) {
        setContent(html);
    }

    //销毁
    public void onDetachedFromWindow() {
        // After this the cached drawables have no bitmaps and the cache is empty, so the re-render
        // in onAttachedToWindow makes ImgGetter load every image again.
        if (imgGetter != null) {
            imgGetter.recycle();
        }
        if (handler != null) {
            handler.clear();
        }
    }

    //重新创建
    public void onAttachedToWindow() {
        // If no render has succeeded yet, str is null and setContent takes its fallback branch at
        // the end.
        setContent(str);
    }

    //URL 标签点击事件
    private void setUrlClik(SpannableStringBuilder ssb) {
        URLSpan[] urls = ssb.getSpans(0, ssb.length(), URLSpan.class);
        // The flag only ever goes from false to true: with no links here it keeps whatever
        // setImgClick or an earlier render left, so once raised it stays raised for this instance.
        if (!isClickableSpan && (urls == null || urls.length == 0)) {
            isClickableSpan = false;
        } else {
            isClickableSpan = true;
        }
        // Each link's URLSpan is replaced by a ClickableSpan without underline over the same range
        // (a tap goes to the first ClickableSpan, which would otherwise be the URLSpan).
        for (final URLSpan url : urls) {
            int start = ssb.getSpanStart(url);
            int end = ssb.getSpanEnd(url);
            ssb.removeSpan(url);
            // The title is the visible link text between the span's offsets, e.g. "here" for <a
            // href="x">here</a>; the offsets are read before removeSpan because a removed span has
            // none.
            final String title = ssb.toString().substring(start, end);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onHtmlClickListener != null) {
                        onHtmlClickListener.onUrlClik(title, url == null ? "" : url.getURL());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    //图片点击事件
    private void setImgClick(SpannableStringBuilder ssb) {
        // Unlike links, each ImageSpan stays in place so the picture is still drawn; a
        // ClickableSpan is laid over the same range and reports the image source.
        ImageSpan[] imgs = ssb.getSpans(0, ssb.length(), ImageSpan.class);
        if (!isClickableSpan && (imgs == null || imgs.length == 0)) {
            isClickableSpan = false;
        } else {
            isClickableSpan = true;
        }
        if (imgs == null) {
            return;
        }
        for (int i = 0; i < imgs.length; i++) {
            final String url;
            int start = ssb.getSpanStart(imgs[i]);
            int end = ssb.getSpanEnd(imgs[i]);
            // getSource gives the src value of the <img> tag, the same string ImgGetter was asked
            // for and uses as its cache key.
            url = imgs[i].getSource();
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onHtmlClickListener != null) {
                        onHtmlClickListener.onImgClick(url);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    //处理并显示文本内容
    private void setContent(String str) {
        // Without an ImgGetter, or with null or empty input, all processing is skipped and the
        // fallback at the end runs.
        if (imgGetter != null && !TextUtils.isEmpty(str)) {
            //<!-- 除去不支持展示的标签-->
            int starIndex = str.indexOf("<!--");
            // Each pass removes everything from the first "<!--" through the next "-->" after it, and
            // replace drops every copy of that exact block. An unclosed "<!--" ends the loop and
            // stays in the text.
            while (starIndex != -1) {
                int endIndex = str.indexOf("-->", starIndex);
                if (endIndex != -1) {
                    String replaceStr = str.substring(starIndex, endIndex + "-->".length());
                    str = str.replace(replaceStr, "");
                    starIndex = str.indexOf("<!--");
                } else {
                    break;
                }
            }
            //<!-- 除去回车符-->
            str = str.replaceAll("\n+", "<br />");
            // A tag pair holding only a break, such as "<p><br /></p>", collapses to the bare "<br
            // />".
            str = str.replaceAll("<\\w+?><br /></\\w+?>", "<br />");
            str = RegexUtils.regexBr(str);
            // The stripping above can leave nothing, e.g. input that is only "<!--x-->"; then the
            // fallback runs and the str field keeps its previous value.
            if (!TextUtils.isEmpty(str)) {
                this.str = str;
                //添加自定义标签
                SpannableStringBuilder html = null;
                // A new TermTag per render captures the listener as it is now and starts with
                // isSpan false, so its flag reflects only this text.
                TermTag termTag = new TermTag(textView.getContext(), onHtmlClickListener);
                handler.registerTag("term", termTag);
                registerTag(handler);
                // Each "<>"-separated segment is parsed on its own and the results are joined with
                // a literal "<>" in the text, e.g. "a<>b" shows as "a<>b". These segments use the
                // two-argument fromHtml at every SDK level.
                if (str.contains("<>")) {
                    //<!-- 如果存在自定义分隔标签，则分段解析-->
                    String[] strings = str.split("<>");
                    int len = strings.length;
                    for (int i = 0; i < len; i++) {
                        if (i == 0) {
                            html = (SpannableStringBuilder) Html.fromHtml(strings[i], imgGetter, handler);
                        } else {
                            if (html == null) {
                                html = (SpannableStringBuilder) Html.fromHtml(strings[i], imgGetter, handler);
                            } else {
                                html.append("<>").append(Html.fromHtml(strings[i], imgGetter, handler));
                            }
                        }
                    }
                    // String.split drops trailing empty pieces, so input of just "<>" splits into
                    // no segments and html would otherwise stay null.
                    if (html == null) {
                        html = new SpannableStringBuilder();
                    }

                } else {
                    // Below Android N only the older overload is available; from N on,
                    // FROM_HTML_MODE_LEGACY is passed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        html = (SpannableStringBuilder) Html.fromHtml(str, imgGetter, handler);
                    } else {
                        html = (SpannableStringBuilder) Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY, imgGetter, handler);
                    }
                }
                //<!-- 可点击事件-->
                if (noClick) {
                    textView.setText(html);
                } else {
                    // Both calls run before setText so their spans are already in the builder the
                    // TextView receives.
                    setImgClick(html);
                    setUrlClik(html);
                    textView.setText(html);
                    // LinkMovementMethod is what routes taps to ClickableSpans; it is set only
                    // when a link, image or term span was found, and it is never removed here.
                    if (isClickableSpan || termTag.isSpan()) {
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                return;
            }
        }
        // Fallback: an empty TextView gets str as plain text; otherwise its current text is set
        // again unchanged.
        if (TextUtils.isEmpty(textView.getText())) {
            textView.setText(str);
        } else {
            textView.setText(textView.getText());
        }
    }

    /**
     * 注册标签 例如自定义标签
     *
     */
    private void registerTag(HtmlTagHandler tagHandler) {
        // Runs on each render after "term" is registered; each call builds new tag objects bound
        // to the TextView's context.
        tagHandler.registerTag("sup", new SupTag(textView.getContext()));//<!--上标标签-->
        tagHandler.registerTag("sub", new SubTag(textView.getContext()));//<!-- 下标标签-->
        tagHandler.registerTag("span", new SpanTag(textView.getContext()));//<!-- span标签-->
    }

    private static void setSpanFromMark(Spannable text, Object mark, Object... spans) {
        int start = text.getSpanStart(mark);
        text.removeSpan(mark);
        int end = text.length();
        if (start != end) {
            for (Object span : spans) {
                text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void start(Editable text, Object mark) {
        int len = text.length();
        text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }
}
