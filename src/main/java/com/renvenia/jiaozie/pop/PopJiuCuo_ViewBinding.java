/*
 * Binds a PopJiuCuo: finds its content edit text and routes the cancel and submit views to its
 * OnClick through debouncing listeners, which branch on view id. unbind clears the field, detaches
 * both listeners and throws if the bindings were already cleared.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopJiuCuo_ViewBinding implements Unbinder {
  private PopJiuCuo target;

  private View view2131296462;

  private View view2131297352;

  public PopJiuCuo_ViewBinding(final PopJiuCuo target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without this edit text fails here while the binding is built.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopJiuCuo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Detaching both listeners means the views no longer reference the popup.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}
