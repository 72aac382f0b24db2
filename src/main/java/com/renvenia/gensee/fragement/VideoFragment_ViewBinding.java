/*
 * Extends the base fragment binding to also fill VideoFragment's video view and to wire its
 * full-screen button to onClick through a debounced listener. The super constructor binds the base
 * fields first, and unbind clears this class's bindings before calling super.unbind.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSVideoViewEx;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class VideoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VideoFragment target;

  private View full_screenClick;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    super(target, source);
    this.target = target;

    // Needs a GSVideoViewEx with id imvideoview under source, or the lookup throws.
    target.mGSViedoView = Utils.findRequiredViewAsType(source, R.id.imvideoview, "field 'mGSViedoView'", GSVideoViewEx.class);
    View clickView = Utils.findRequiredView(source, R.id.full_screen, "method 'onClick'");
    full_screenClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGSViedoView = null;

    full_screenClick.setOnClickListener(null);
    full_screenClick = null;

    // Base bindings are released last, the reverse of the order the constructor set them up in.
    super.unbind();
  }
}
