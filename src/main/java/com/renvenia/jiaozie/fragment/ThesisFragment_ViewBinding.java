/*
 * Fills ThesisFragment's view fields from an inflated layout with Butter Knife's Utils lookups,
 * and sends clicks on the iswork_do view to the fragment's OnClick. The constructor calls the base
 * binding's constructor first, then binds this class's views. unbind undoes this work in reverse:
 * it clears each field, detaches the click listener, then calls the base unbind. A lookup fails at
 * construction if its id is absent from the layout or its view has the wrong class, so fields and
 * layout ids must change together.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.renvenia.jiaozie.customview.AnswerAnalysisView;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.customview.TeacherRatingView;
import com.renvenia.jiaozie.customview.WordImgEditText;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class ThesisFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ThesisFragment target;

  private View iswork_doClick;

  /**
   * view is the root searched for every id. A quoted description such as "field 'type'" is used
   * only to build the exception message when a lookup fails.
   */
  public ThesisFragment_ViewBinding(final ThesisFragment target, View view) {
    super(target, view);
    this.target = target;

    target.parentView = Utils.findRequiredView(view, R.id.parentView, "field 'parentView'");
    target.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
    target.tigan = Utils.findRequiredViewAsType(view, R.id.tigan, "field 'tigan'", WordImgTextView.class);
    target.abstracttitle = Utils.findRequiredViewAsType(view, R.id.abstracttitle, "field 'abstracttitle'", TextView.class);
    target.abstract_answer = Utils.findRequiredViewAsType(view, R.id.abstract_answer, "field 'abstract_answer'", WordImgEditText.class);
    target.abstract_photo = Utils.findRequiredViewAsType(view, R.id.abstract_photo, "field 'abstract_photo'", PhotoGridView.class);
    target.body = Utils.findRequiredViewAsType(view, R.id.body, "field 'body'", TextView.class);
    target.body_answer = Utils.findRequiredViewAsType(view, R.id.body_answer, "field 'body_answer'", WordImgEditText.class);
    target.body_photo = Utils.findRequiredViewAsType(view, R.id.body_photo, "field 'body_photo'", PhotoGridView.class);
    target.iswork_title = Utils.findRequiredViewAsType(view, R.id.iswork_title, "field 'iswork_title'", TextView.class);
    // iswork_do is looked up once as a plain View so that the same instance can be cast into the
    // field and also kept in iswork_doClick for removing its listener later.
    View clickView = Utils.findRequiredView(view, R.id.iswork_do, "field 'iswork_do' and method 'OnClick'");
    target.iswork_do = Utils.castView(clickView, R.id.iswork_do, "field 'iswork_do'", TextView.class);
    iswork_doClick = clickView;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind detaches it. DebouncingOnClickListener drops rapid repeat taps before they reach
    // OnClick.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.answer_analysis = Utils.findRequiredViewAsType(view, R.id.answer_analysis, "field 'answer_analysis'", AnswerAnalysisView.class);
    // The field teacherView maps to the layout id teacher, so renaming only one side breaks the
    // lookup.
    target.teacherView = Utils.findRequiredViewAsType(view, R.id.teacher, "field 'teacherView'", TeacherRatingView.class);
    target.yinpin_view = Utils.findRequiredView(view, R.id.yinpin_view, "field 'yinpin_view'");
    target.yinpin_play = Utils.findRequiredViewAsType(view, R.id.yinpin_play, "field 'yinpin_play'", ImageView.class);
    target.yinpin_current = Utils.findRequiredViewAsType(view, R.id.yinpin_current, "field 'yinpin_current'", TextView.class);
    target.yinpin_total = Utils.findRequiredViewAsType(view, R.id.yinpin_total, "field 'yinpin_total'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.jiucuo = Utils.findRequiredView(view, R.id.jiucuo, "field 'jiucuo'");
  }

  @Override
  public void unbind() {
    ThesisFragment target = this.target;
    // A second unbind call throws here, because this.target is nulled on the next line; unbinding
    // works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone. Code that
    // reads these fields after unbind sees null.
    target.parentView = null;
    target.type = null;
    target.tigan = null;
    target.abstracttitle = null;
    target.abstract_answer = null;
    target.abstract_photo = null;
    target.body = null;
    target.body_answer = null;
    target.body_photo = null;
    target.iswork_title = null;
    target.iswork_do = null;
    target.answer_analysis = null;
    target.teacherView = null;
    target.yinpin_view = null;
    target.yinpin_play = null;
    target.yinpin_current = null;
    target.yinpin_total = null;
    target.seekbar = null;
    target.jiucuo = null;

    // The binding's own reference is used here because target.iswork_do was already nulled above.
    iswork_doClick.setOnClickListener(null);
    iswork_doClick = null;

    // Base cleanup runs last, after this class has released its own fields and listener.
    super.unbind();
  }
}
