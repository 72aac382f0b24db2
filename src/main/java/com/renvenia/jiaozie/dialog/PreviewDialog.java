/*
 * Full-screen dialog that loads one image from a URL into img with Glide and closes when its root
 * layout is tapped. setImgUrl shows the progress view pb and picks a GIF or a plain request based
 * on the URL. The request listeners hide pb whether the load succeeds or fails. buildSize replaces
 * the base sizing so the window fills the screen and uses the base dialog animation.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.GlideTools;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PreviewDialog extends BaseDialog {
    @BindView(com.renvenia.jiaozie.R.id.img)
    ImageView img;
    @BindView(com.renvenia.jiaozie.R.id.pb)
    View pb;
    @BindView(com.renvenia.jiaozie.R.id.layout)
    View layout;

    public PreviewDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return com.renvenia.jiaozie.R.layout.dialog_preview;
    }

    @Override
    public void initView() {
        // A tap that reaches the root layout closes the preview.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * size is ignored, and the window always matches its parent in both directions.
     */
    @Override
    protected void buildSize(int size) {
        {
            Window dialogWindow = getWindow();
            dialogWindow.setWindowAnimations(com.renvenia.jiaozie.R.style.BaseDialogAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Starts an image load and returns this dialog so show can be chained. The bound views are
     * used here, so they must already be bound when this is called.
     */
    public PreviewDialog setImgUrl(String url) {
        pb.setVisibility(View.VISIBLE);
        RequestManager r = GlideTools.with(context);
        // Without a request manager nothing can load, so pb is hidden at once and img keeps what
        // it already showed.
        if (r == null) {
            pb.setVisibility(View.GONE);
        } else {
            // GIF URLs go through asGif so they decode as an animated GifDrawable; all other URLs
            // load as a plain Drawable.
            if (GlideTools.isGif(url)) {
                r.asGif()
                        .load(url)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                pb.setVisibility(View.GONE);
                                // Returning false lets Glide still apply the result or the error
                                // to img itself; the listener only hides pb.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                pb.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(img);
            } else {
                r
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                pb.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                pb.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(img);
            }
        }
        return this;
    }
}
