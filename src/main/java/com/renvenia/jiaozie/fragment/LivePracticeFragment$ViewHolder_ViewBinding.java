/*
 * Binds the number, title, doQ and testLog TextViews of a LivePracticeFragment.ViewHolder row by
 * id and releases them on unbind. A missing id or one that is not a TextView makes the constructor
 * throw. unbind sets target to null before clearing, so calling it again throws
 * IllegalStateException.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LivePracticeFragment$ViewHolder_ViewBinding implements Unbinder {
  private LivePracticeFragment.ViewHolder target;

  public LivePracticeFragment$ViewHolder_ViewBinding(LivePracticeFragment.ViewHolder target, View view) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(view, R.id.doQ, "field 'doQ'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(view, R.id.testLog, "field 'testLog'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePracticeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.title = null;
    target.doQ = null;
    target.testLog = null;
  }
}
