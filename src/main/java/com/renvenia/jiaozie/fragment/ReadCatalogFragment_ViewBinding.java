/*
 * Binds the fragment's present label after the base fragment binding has run, and on unbind nulls
 * it before handing off to the base class.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class ReadCatalogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReadCatalogFragment target;

  public ReadCatalogFragment_ViewBinding(ReadCatalogFragment target, View source) {
    super(target, source);
    this.target = target;

    target.present = Utils.findRequiredViewAsType(source, R.id.present, "field 'present'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadCatalogFragment target = this.target;
    // Calling unbind twice throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.present = null;

    super.unbind();
  }
}
