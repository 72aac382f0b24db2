/*
 * Connects LearningPackageActivity to its layout: the constructor looks up the eleven views the
 * activity declares with BindView and gives the buy and kefu views click listeners that both
 * forward to the activity's onClick, which tells them apart by view id. The two clickable views
 * are kept in fields because the activity has none for them and unbind must reach them to remove
 * their listeners. unbind may run only once; it clears the fields, detaches the listeners and then
 * calls the base unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.LineTextView;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class LearningPackageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LearningPackageActivity target;

  private View buyView;

  private View kefuView;

  public LearningPackageActivity_ViewBinding(LearningPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningPackageActivity_ViewBinding(final LearningPackageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // subject_ll is declared as a plain View, so the untyped lookup is used and no type check is
    // needed.
    target.subject_ll = Utils.findRequiredView(source, R.id.subject_ll, "field 'subject_ll'");
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", WordImgTextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WordImgTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", LineTextView.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", BaseRecyclerView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.oldPrice2 = Utils.findRequiredViewAsType(source, R.id.oldPrice2, "field 'oldPrice2'", LineTextView.class);
    target.rc_shouchong = Utils.findRequiredViewAsType(source, R.id.rc_shouchong, "field 'rc_shouchong'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, which keeps one quick double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearningPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_ll = null;
    target.subjectName = null;
    target.typeName = null;
    target.banner = null;
    target.title = null;
    target.price = null;
    target.oldPrice = null;
    target.others = null;
    target.price2 = null;
    target.oldPrice2 = null;
    target.rc_shouchong = null;

    // Listeners are removed before the base unbind so neither view still calls into the released
    // activity.
    buyView.setOnClickListener(null);
    buyView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;

    super.unbind();
  }
}
