/*
 * Custom title bar that inflates a layout with a back icon, a centred title and an optional
 * trailing text view, configured from XML attributes. The constructor reads the attributes, and
 * init wires the views and routes their clicks to one OnClickListener. onLayout then pads the
 * title on one side so the back icon and the trailing view take equal room.
 */
package com.renvenia.jiaozie.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.tools.TextViewTools;

public class BaseToolBar extends FrameLayout {


  /**
   * Attribute values are read once in the constructor; the four drawables hold the trailing icon
   * on whichever side endDrawableDirec picks.
   */
  private String title;
  private int img;
  private String endTitle;
  private int endDrawable;
  private int endDrawableDirec;
  private Drawable left;
  private Drawable top = null;
  private Drawable right;
  private Drawable bottom = null;

  public BaseToolBar(Context context) {
    this(context, null);
  }

  public BaseToolBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar);
    // Attributes are read by position in the BaseToolBar styleable array. A missing icon defaults
    // to the white left arrow, a missing trailing drawable to -1 meaning none, and the side to 0.
    title = typedArray.getString(4);
    img = typedArray.getResourceId(3, R.drawable.arrow_white_left);
    endTitle = typedArray.getString(2);
    endDrawable = typedArray.getResourceId(0, -1);
    endDrawableDirec = typedArray.getInt(1, 0);
    typedArray.recycle();
    init(context);
  }


  public interface OnClickListener {
    void back();

    void centre();

    void right();
  }

  /**
   * May be null; every click handler checks it first.
   */
  OnClickListener listener;

  private TextView tv;
  private TextView end;
  private ImageView back;

  private void init(Context context) {
    inflate(context, R.layout.tool_bar, this);
    // Fixing this id lets BaseActivity_ViewBinding find the toolbar under R.id.basetool.
    setId(R.id.basetool);
    back = findViewById(R.id.tool_back);
    tv = findViewById(R.id.tool_title);
    tv.setSelected(true);
    end = findViewById(R.id.tool_end);
    setTitle(title);
    back.setImageResource(img);

    // The trailing view is gone only when it has neither text nor drawable, and only a visible
    // trailing view gets a click handler.
    if (TextUtils.isEmpty(endTitle) && endDrawable == -1) {
      end.setVisibility(GONE);
    } else {
      end.setVisibility(VISIBLE);
      if (!TextUtils.isEmpty(endTitle)) {
        end.setText(endTitle);
      }
      if (endDrawable != -1) {
        // The side maps 0 to left, 1 to top, 2 to right and 3 to bottom; any other value sets no
        // drawable. Bounds are set to the intrinsic size because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        switch (endDrawableDirec) {
          case 0:
            left = getResources().getDrawable(endDrawable);
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            break;
          case 1:
            top = getResources().getDrawable(endDrawable);
            top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
            break;
          case 2:
            right = getResources().getDrawable(endDrawable);
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
            break;
          case 3:
            bottom = getResources().getDrawable(endDrawable);
            bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
            break;
          default:
            break;
        }
        end.setCompoundDrawables(left, top, right, bottom);
      }
      end.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (null != listener) listener.right();
        }
      });
    }
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != listener) listener.back();
      }
    });
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (null != listener) listener.centre();
      }
    });
  }


  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Example: a back icon 48px wide and a trailing view 120px wide give lead -72, so the title
    // gets 72px of left padding; with lead 20 it gets 20px of right padding instead, balancing the
    // two sides.
    int lead = back.getMeasuredWidth() - end.getMeasuredWidth();
    if (lead < 0) {
      tv.setPadding(Math.abs(lead), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
    } else {
      tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), Math.abs(lead), tv.getPaddingBottom());
    }
  }

  public void setListener(OnClickListener listener) {
    this.listener = listener;
  }

  public void setTitle(String title) {
    // An empty title hides the text but keeps its space, so the layout does not shift.
    if (TextUtils.isEmpty(title)) {
      tv.setVisibility(View.INVISIBLE);
    } else {
      tv.setVisibility(View.VISIBLE);
      SpannableString sp = new SpannableString(TextViewTools.replaceR(title));
      SpannableString spanR = TextViewTools.setSpanR(title, sp);
      tv.setText(spanR);
    }
  }

  /**
   * Takes a string resource id and shows it without the span processing of the string overload.
   */
  public void setTitle(int title) {
    tv.setVisibility(View.VISIBLE);
    tv.setText(title);
  }

  public String getTitle() {
    return tv.getText().toString();
  }

  /**
   * 设置右侧文本
   */
  public void setRightTitle(String Title) {
    end.setText(Title);
  }

  public String getRightTitle() {
    // Returns an empty string when the trailing view is absent.
    if (end != null) {
      return end.getText().toString();
    }
    return "";
  }

}
