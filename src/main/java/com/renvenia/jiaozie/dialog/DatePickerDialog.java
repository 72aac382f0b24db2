/*
 * Shows a date picker in a dialog and reports the chosen date to a listener passed to
 * show(listener). initView seeds three fields from the picker and keeps them current through the
 * picker's change callback. The confirm button hands them on with the month made one-based, and
 * the clean button only notifies the listener.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class DatePickerDialog extends BaseDialog {

    @BindView(R.id.datepicker)
    DatePicker datePicker;

    /**
     * Last date seen on the picker; monthOfYear stays zero-based, as DatePicker reports it.
     */
    int year;
    int monthOfYear;
    int dayOfMonth;
    OnDateChangedListener listener;


    public DatePickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_datepicker;
    }

    @Override
    public void initView() {
        year = datePicker.getYear();
        monthOfYear = datePicker.getMonth();
        dayOfMonth = datePicker.getDayOfMonth();
        // Re-initialises the picker with its own current date, so only the change listener is
        // added and the fields follow every change.
        datePicker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DatePickerDialog.this.year = year;
                DatePickerDialog.this.monthOfYear = monthOfYear;
                DatePickerDialog.this.dayOfMonth = dayOfMonth;
            }
        });
    }

    @OnClick({R.id.confirm, R.id.clean})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Shifts the month to one-based: picker month 0 (January) is reported as 1, month
                // 11 as 12.
                listener.onConfirm(this, this.year, (this.monthOfYear + 1), dayOfMonth);
                break;
            case R.id.clean:
                listener.onClean(this);
                break;
        }
    }


    /**
     * Sets the listener before showing, since both buttons call it without a null check.
     */
    public void show(OnDateChangedListener listener) {
        this.listener = listener;
        super.show();
    }


    public interface OnDateChangedListener {
        void onConfirm(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);

        void onClean(DatePickerDialog dialog);
    }
}
