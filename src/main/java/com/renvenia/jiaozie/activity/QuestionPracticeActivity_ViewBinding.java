/*
 * Binds QuestionPracticeActivity's views with ButterKnife: each required view is found in the
 * source, cast to its field type and stored on the activity. Five of them also get a debouncing
 * click listener that calls target.onClick. Those five views are kept in fields so unbind can take
 * their listeners off. unbind clears the activity's fields and listeners and then the base
 * binding's, and may run only once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.ShadowPager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class QuestionPracticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind, which uses the null to detect a second call.
   */
  private QuestionPracticeActivity target;

  private View view2131296618;

  private View view2131296892;

  private View view2131297185;

  private View view2131297263;

  private View view2131296780;

  public QuestionPracticeActivity_ViewBinding(QuestionPracticeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPracticeActivity_ViewBinding(final QuestionPracticeActivity target, View source) {
    // The base binding runs first, so BaseActivity's fields are bound before this class's.
    super(target, source);

    this.target = target;

    target.shitiType = Utils.findRequiredViewAsType(source, R.id.shitiType, "field 'shitiType'", TextView.class);
    // The description string names the field and method for the error thrown when the id is
    // missing from the layout.
    View view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    view2131296618 = view;
    // DebouncingOnClickListener drops clicks that come while an earlier click is still being
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onClick'");
    target.note = Utils.castView(view, R.id.note, "field 'note'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionsTo, "field 'questionsTo' and method 'onClick'");
    target.questionsTo = Utils.castView(view, R.id.questionsTo, "field 'questionsTo'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field timeTitle is bound to the view whose id is time; the field name and the id differ.
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pagination, "field 'pagination' and method 'onClick'");
    target.pagination = Utils.castView(view, R.id.pagination, "field 'pagination'", TextView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // exam_bottom is kept as a plain View, so there is no cast.
    target.exam_bottom = Utils.findRequiredView(source, R.id.exam_bottom, "field 'exam_bottom'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ShadowPager.class);
  }

  @Override
  public void unbind() {
    QuestionPracticeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shitiType = null;
    target.enshrine = null;
    target.note = null;
    target.questionsTo = null;
    target.mark = null;
    target.timeTitle = null;
    target.pagination = null;
    target.exam_bottom = null;
    target.pager = null;

    // Each listener is removed so the views stop holding listeners that reference the activity.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;

    // The base binding's fields are cleared last, the reverse of the order the constructor bound
    // them.
    super.unbind();
  }
}
