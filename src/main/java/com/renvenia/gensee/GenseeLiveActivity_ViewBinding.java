/*
 * Binds GenseeLiveActivity's view fields to views found under a root view, and routes clicks on
 * the teacherHead and teacherDel views to the activity's onClick through debouncing listeners. The
 * base binding runs first in the constructor and last in unbind, so its fields are bound before
 * these and released after them. unbind may run only once; it clears the activity's fields,
 * detaches the two click listeners and then lets the base class clean up.
 */
package com.renvenia.gensee;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class GenseeLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private GenseeLiveActivity target;

    /**
     * Held only so that unbind can remove the click listener attached here.
     */
    private View teacherHeadView;
    private View teacherDelView;

    public GenseeLiveActivity_ViewBinding(GenseeLiveActivity target) {
        // Uses the window's decor view as the root, so every id below must be present somewhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public GenseeLiveActivity_ViewBinding(GenseeLiveActivity target, View source) {
        super(target, source);
        this.target = target;

        target.dragChild = Utils.findRequiredViewAsType(source, R.id.dragChild, "field 'dragChild'", FrameLayout.class);
        target.teacher = Utils.findRequiredView(source, R.id.teacher, "field 'teacher'");
        // The description names both the field and the method, so the error raised for a missing
        // view mentions both uses.
        View view = Utils.findRequiredView(source, R.id.teacherHead, "field 'teacherHead' and method 'onClick'");
        target.teacherHead = Utils.castView(view, R.id.teacherHead, "field 'teacherHead'", ImageView.class);
        teacherHeadView = view;
        // The debouncing listener forwards to onClick, where the activity tells teacherHead and
        // teacherDel apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teacherDel, "field 'teacherDel' and method 'onClick'");
        target.teacherDel = view;
        teacherDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vote_framelayout = Utils.findRequiredView(source, R.id.vote_framelayout, "field 'vote_framelayout'");
        target.topFrameLayout = Utils.findRequiredView(source, R.id.top_framelayout, "field 'topFrameLayout'");
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
        // content is looked up through the com.torlevo R class, unlike the other ids, which come
        // from the app's R class.
        target.content = Utils.findRequiredView(source, com.torlevo.R.id.content, "field 'content'");
        target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
    }

    public void unbind() {
        GenseeLiveActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dragChild = null;
        target.teacher = null;
        target.teacherHead = null;
        target.teacherDel = null;
        target.vote_framelayout = null;
        target.topFrameLayout = null;
        target.tablayout = null;
        target.content = null;
        target.pager = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the unbound activity.
        teacherHeadView.setOnClickListener(null);
        teacherHeadView = null;
        teacherDelView.setOnClickListener(null);
        teacherDelView = null;


        super.unbind();
    }
}
