/*
 * Bottom popup with year and month wheels that writes the chosen month as a first-of-month date
 * string into a caller's view. show(View) stores the target view, fills both wheels starting at
 * the current year and month, and opens the popup. Confirm formats the two selections, writes the
 * result and hides; cancel only hides. Year and Month wrap plain ints so the wheels can label each
 * item with its unit.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.customview.wheel.WheelView;
import com.lordebex.interfaces.WheelListener;
import com.renvenia.jiaozie.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PopTimeExpr extends BasePopupWindow {
    @BindView(R.id.year)
    WheelView<Year> year;
    @BindView(R.id.month)
    WheelView<Month> month;
    /**
     * Target view set by show(View). Confirm writes the date into it only when it is a TextView.
     */
    private View timeView;

    public PopTimeExpr(Activity activity) {
        super(activity, Gravity.BOTTOM);
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.cancel,
            R.id.confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                hide();
                break;
            case R.id.confirm:
                // Builds year-month-01 with a zero-padded month, so year 2024 and month 3 give
                // "2024-03-01".
                String dateStr = year.getSelectedItem().year + "-" + String.format("%02d", month.getSelectedItem().month) + "-01";
                if (timeView instanceof TextView) {
                    ((TextView) timeView).setText(dateStr);
                } else if (timeView instanceof EditText) {
                    ((EditText) timeView).setText(dateStr);
                }
                hide();
                break;
        }
    }

    /**
     * Call this rather than plain show, so that timeView and the wheel items are set before
     * confirm reads them.
     */
    public void show(View v) {
        timeView = v;
        Date curDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        ArrayList<Year> years = new ArrayList<>();
        int cur4YearIndex = 0;
        // Offers years 1900 through 2200. If the current year falls outside that range, the
        // preselected index stays 0, which is 1900.
        for (int i = 1900; i < 2201; i++) {
            Year year1 = new Year();
            year1.year = i;
            years.add(year1);
            if (calendar.get(Calendar.YEAR) == i) {
                // Index of the current year. Since 1900 is index 0, the year 2024 gives 124.
                cur4YearIndex = years.size() - 1;
            }
        }
        year.setItems(years, cur4YearIndex);
        int cur4MonthIndex = 0;

        ArrayList<Month> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            Month month1 = new Month();
            month1.month = i;
            months.add(month1);
            // Calendar.MONTH is zero-based
            if (calendar.get(Calendar.MONTH) + 1 == i) {
                // Months run 1 to 12 in order, so this index equals the zero-based Calendar.MONTH
                // value.
                cur4MonthIndex = months.size() - 1;
            }
        }
        month.setItems(months, cur4MonthIndex);
        show();

    }

    /**
     * 年
     */
    public class Year implements WheelListener {
        public int year;

        @Override
        public String getString() {
            return year + "年";
        }
    }

    /**
     * 月
     */
    public class Month implements WheelListener {
        public int month;

        @Override
        public String getString() {
            return month + "月";
        }
    }


    @Override
    public int getContentView() {
        return R.layout.pop_time_expr;
    }
}
