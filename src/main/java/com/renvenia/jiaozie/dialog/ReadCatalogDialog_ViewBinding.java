/*
 * Binds a ReadCatalogDialog to its layout: the viewpager field, three TextView fields that also
 * take clicks (catalog, bookmark and note), and a close view that only takes clicks. Every click
 * goes to the dialog's onClick(View) through a debouncing listener. The click views are kept here
 * so unbind() can remove their listeners after it clears the dialog's fields.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ReadCatalogDialog_ViewBinding implements Unbinder {
  private ReadCatalogDialog target;

  private View catalogClick;

  private View bookmarkClick;

  private View noteClick;

  private View closeClick;

  public ReadCatalogDialog_ViewBinding(final ReadCatalogDialog target, View source) {
    this.target = target;

    // viewpager takes no clicks, so it is only looked up and cast.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup serves both the field and the click, and castView then checks that the same view
    // is a TextView and throws otherwise.
    View clickView = Utils.findRequiredView(source, R.id.catalog, "field 'catalog' and method 'onClick'");
    target.catalog = Utils.castView(clickView, R.id.catalog, "field 'catalog'", TextView.class);
    catalogClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark' and method 'onClick'");
    target.bookmark = Utils.castView(clickView, R.id.bookmark, "field 'bookmark'", TextView.class);
    bookmarkClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onClick'");
    target.note = Utils.castView(clickView, R.id.note, "field 'note'", TextView.class);
    noteClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // close has no field on the dialog, so only this binding holds on to it.
    clickView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadCatalogDialog target = this.target;
    // Once target is null, any further unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.bookmark = null;
    target.note = null;
    target.viewpager = null;

    // Removing the listeners stops a late click from calling onClick on a dialog whose view fields
    // are already null.
    catalogClick.setOnClickListener(null);
    catalogClick = null;
    bookmarkClick.setOnClickListener(null);
    bookmarkClick = null;
    noteClick.setOnClickListener(null);
    noteClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
