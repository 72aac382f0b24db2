// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry here serves; shares go through as the service answers them.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds one share; share() answers as the share service does when a share goes through: onStart, then onResult for
 * the platform. Nothing is sent anywhere; the shares handed over are kept in order (sent()).
 */
public class ShareAction {
    private static final List<ShareAction> SENT = new ArrayList<>();
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private final List<Object> media = new ArrayList<>();
    private UMShareListener callback;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withMedia(BaseMediaObject m) { media.add(m); return this; }

    public ShareAction withMedias(UMImage... images) { media.addAll(Arrays.asList(images)); return this; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    /** The shares handed over so far, oldest first. */
    public static synchronized List<ShareAction> sent() { return new ArrayList<>(SENT); }

    public SHARE_MEDIA getPlatform() { return platform; }

    public String getText() { return text; }

    public List<Object> getMedia() { return new ArrayList<>(media); }

    public void share() {
        synchronized (ShareAction.class) {
            SENT.add(this);
        }
        final UMShareListener l = callback;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onResult(p);
            }
        });
    }
}
