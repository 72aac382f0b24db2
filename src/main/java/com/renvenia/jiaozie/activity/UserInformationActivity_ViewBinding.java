/*
 * Finds the user-information screen's views under a root view, stores them in the activity's
 * fields and sends clicks on nine of them to the activity's single onClick(View). The constructor
 * does its lookups after the base binding's own. unbind reverses that work: it clears the
 * activity's fields, detaches each listener and then calls the base unbind. A binding is made once
 * and cleared once, and a second unbind throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.CircleImageView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class UserInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind, so null here marks the binding as already
   * cleared.
   */
  private UserInformationActivity target;

  /**
   * The view* fields hold the clicked views only so unbind can remove their listeners. head_ll
   * through coaching_agreement have no field on the activity, so these fields are their only
   * references here.
   */
  private View viewStudyPlan;

  private View viewSchoolRoll;

  private View viewHeadLl;

  private View viewNickNameLl;

  private View viewSexNameLl;

  private View viewPhoneLl;

  private View viewChangeLl;

  private View viewReceiverAddress;

  private View viewCoachingAgreement;

  /**
   * Uses the window's decor view as the lookup root, so the layout holding every listed id must
   * already be set on the activity when this runs.
   */
  public UserInformationActivity_ViewBinding(UserInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInformationActivity_ViewBinding(final UserInformationActivity target, View source) {
    // The base binding runs first, so its lookups happen before this class's.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field or method if the
    // id is absent. The typed form also throws if the view is not of the given class, so a layout
    // change fails here rather than at first use.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.sexName = Utils.findRequiredViewAsType(source, R.id.sexName, "field 'sexName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // study_plan is both stored on the activity and given a listener. The listener-only views
    // further down skip the activity field.
    view = Utils.findRequiredView(source, R.id.study_plan, "field 'study_plan' and method 'onClick'");
    target.study_plan = view;
    viewStudyPlan = view;
    // The debouncing listener drops a further click that comes before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once. onClick has to tell views apart by
    // clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor parameter, not the field, so nulling this.target
        // does not silence it; only removing the listener does.
        target.onClick(clickedView);
      }
    });
    target.study_plan_line = Utils.findRequiredView(source, R.id.study_plan_line, "field 'study_plan_line'");
    view = Utils.findRequiredView(source, R.id.school_roll, "field 'school_roll' and method 'onClick'");
    target.school_roll = view;
    viewSchoolRoll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.school_roll_line = Utils.findRequiredView(source, R.id.school_roll_line, "field 'school_roll_line'");
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onClick'");
    viewHeadLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickName_ll, "method 'onClick'");
    viewNickNameLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexName_ll, "method 'onClick'");
    viewSexNameLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_ll, "method 'onClick'");
    viewPhoneLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_ll, "method 'onClick'");
    viewChangeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver_address, "method 'onClick'");
    viewReceiverAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.coaching_agreement, "method 'onClick'");
    viewCoachingAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and nulls it before any other work, so a repeated call hits the
    // check and throws instead of clearing twice.
    UserInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor set on the activity are cleared; the listener-only views
    // never had one.
    target.head = null;
    target.name = null;
    target.nickName = null;
    target.sexName = null;
    target.phone = null;
    target.study_plan = null;
    target.study_plan_line = null;
    target.school_roll = null;
    target.school_roll_line = null;

    // Each anonymous listener holds the activity, so detaching it drops that reference before the
    // view* field itself is nulled.
    viewStudyPlan.setOnClickListener(null);
    viewStudyPlan = null;
    viewSchoolRoll.setOnClickListener(null);
    viewSchoolRoll = null;
    viewHeadLl.setOnClickListener(null);
    viewHeadLl = null;
    viewNickNameLl.setOnClickListener(null);
    viewNickNameLl = null;
    viewSexNameLl.setOnClickListener(null);
    viewSexNameLl = null;
    viewPhoneLl.setOnClickListener(null);
    viewPhoneLl = null;
    viewChangeLl.setOnClickListener(null);
    viewChangeLl = null;
    viewReceiverAddress.setOnClickListener(null);
    viewReceiverAddress = null;
    viewCoachingAgreement.setOnClickListener(null);
    viewCoachingAgreement = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
