/*
 * Connects a ShopCartActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields. It also attaches debounced click listeners
 * that all forward to the activity's OnViewClick, and unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the source, so the activity's content
 * must already be set when it runs. unbind may run only once: it clears target, so a second call
 * throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class ShopCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCartActivity target;

  /**
   * Holds the view bound to R.id.all only so unbind can remove its click listener. The three
   * fields below do the same for shopping, buy and add_addr.
   */
  private View view7f090063;

  private View view7f090401;

  private View view7f0900c8;

  private View view7f090055;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.noData = Utils.findRequiredView(source, R.id.noData, "field 'noData'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    // all is both a field and a click source, so it is looked up once as a plain View. That one
    // instance is cast to TextView for the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'OnViewClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    view7f090063 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    // shopping, buy and add_addr have no activity field; they are looked up only to attach
    // listeners to the same OnViewClick.
    view = Utils.findRequiredView(source, R.id.shopping, "method 'OnViewClick'");
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'OnViewClick'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_addr, "method 'OnViewClick'");
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Clearing target before the cleanup makes a repeated unbind fail with IllegalStateException
    // instead of touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.content = null;
    target.name = null;
    target.addr = null;
    target.all = null;
    target.total_price = null;

    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;

    // The base binding clears its own state last, after this class's fields and listeners.
    super.unbind();
  }
}
