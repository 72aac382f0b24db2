/*
 * Binds QaFragment's Q&A view field by id and type, and throws at bind time if the layout lacks
 * it. unbind() clears the field before the base bindings, and a second call throws
 * IllegalStateException.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.gensee.view.GSImplQaView;

public class QaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QaFragment target;

  public QaFragment_ViewBinding(QaFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGSQaView = Utils.findRequiredViewAsType(source, R.id.impqaview, "field 'mGSQaView'", GSImplQaView.class);
  }

  @Override
  public void unbind() {
    QaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGSQaView = null;

    super.unbind();
  }
}
