/*
 * Wires a KaFeiActivity to its layout: the constructor looks up eleven text and input views by id,
 * stores each in the activity's matching field, and gives the submit view a click handler that
 * forwards to the activity's OnClick. The base binding runs first, so its fields are bound before
 * these. unbind reverses this once: it nulls the fields, detaches the listener and then lets the
 * base class clear its part.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.NoEmojiEditText;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class KaFeiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KaFeiActivity target;

  /**
   * Holds the submit view so unbind can detach its listener, since the activity keeps no field for
   * it.
   */
  private View view1088;

  public KaFeiActivity_ViewBinding(KaFeiActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public KaFeiActivity_ViewBinding(final KaFeiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.yifu = Utils.findRequiredViewAsType(source, R.id.yifu, "field 'yifu'", TextView.class);
    target.yifu2 = Utils.findRequiredViewAsType(source, R.id.yifu2, "field 'yifu2'", TextView.class);
    target.yingfu = Utils.findRequiredViewAsType(source, R.id.yingfu, "field 'yingfu'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.jigou = Utils.findRequiredViewAsType(source, R.id.jigou, "field 'jigou'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", NoEmojiEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", NoEmojiEditText.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", EditText.class);
    view1088 = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    view1088.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KaFeiActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.yifu = null;
    target.yifu2 = null;
    target.yingfu = null;
    target.explain = null;
    target.jigou = null;
    target.tv = null;
    target.realname = null;
    target.phone = null;
    target.yanzhengma = null;
    target.day = null;

    view1088.setOnClickListener(null);
    view1088 = null;

    super.unbind();
  }
}
