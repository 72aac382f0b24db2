/*
 * Edits the student record and saves it back to the server. init binds the views, builds the
 * education and study-time popups, wires one click listener to five views and loads the stored
 * record. show replaces the shared info object and fills the form from it. The popups write their
 * picks straight into info, while study experience is edited in StudyExprActivity and comes back
 * through request code 100. Exam rows exist only as views. save copies the text fields into info,
 * rebuilds the exam list from the rows, sends the whole object and closes on success.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.DatePickerDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamExprInfo;
import com.renvenia.jiaozie.info.SchoolCardInfo;
import com.renvenia.jiaozie.info.StudyExprInfo;
import com.renvenia.jiaozie.info.XueLiInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopAllHour;
import com.renvenia.jiaozie.pop.PopXueLi;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The student record (学籍): identity, education (PopXueLi), major, levels, daily study time
 * (PopAllHour), study experience (StudyExprActivity), exam experience and practice experience.
 */
public class SchoolCardActivity extends BaseActivity {
    EditText realName, identityCard, phone, zhuanye, zhuanyeLevel, englishLevel, practiceExpr;
    TextView xueli, studyTime, studyExpr;
    LinearLayout examList;
    /**
     * Starts empty so picks made before the load finishes have an object to go into; show replaces
     * it, so such picks are lost when the loaded record arrives.
     */
    SchoolCardInfo info = new SchoolCardInfo();
    PopXueLi popXueLi;
    PopAllHour popAllHour;

    @Override
    public int getContentView() {
        return R.layout.activity_school_card;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("学籍信息");
        realName = findViewById(R.id.realName);
        identityCard = findViewById(R.id.identityCard);
        phone = findViewById(R.id.phone);
        zhuanye = findViewById(R.id.zhuanye);
        zhuanyeLevel = findViewById(R.id.zhuanyeLevel);
        englishLevel = findViewById(R.id.englishLevel);
        practiceExpr = findViewById(R.id.practiceExpr);
        xueli = findViewById(R.id.xueli);
        studyTime = findViewById(R.id.studyTime);
        studyExpr = findViewById(R.id.studyExpr);
        examList = findViewById(R.id.exam_list);
        popXueLi = new PopXueLi(this, new PopXueLi.OnClickListener() {
            @Override
            public void onItemClick(int position, XueLiInfo item) {
                // The code is what gets saved; the name is kept only for display.
                info.setXueli(item.getCode());
                info.setXueliName(item.getName());
                xueli.setText(item.getName());
            }
        });
        popAllHour = new PopAllHour(this, new PopAllHour.OnWheelViewListener<PopAllHour.Hour>() {
            @Override
            public void onConfirmSelected(PopAllHour.Hour hour) {
                // The raw hour value is stored, and the label shown comes from getString.
                info.setStudyTime(hour.hour);
                studyTime.setText(hour.getString());
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.xueli_ll:
                        // The education options are fetched again each time the row is tapped.
                        presenter.loadByDictType(new DataCallBack<ArrayList<XueLiInfo>>() {
                            @Override
                            public void onSuccess(ArrayList<XueLiInfo> data) {
                                popXueLi.show(data);
                            }

                            @Override
                            public void onError(String code, String msg) {
                                toast(msg);
                            }
                        });
                        break;
                    case R.id.studyTime_ll:
                        popAllHour.show();
                        break;
                    case R.id.studyExpr_ll:
                        // The current list goes along so it can be edited; request code 100 is
                        // matched in onActivityResult.
                        startActivityForResult(new Intent(activity, StudyExprActivity.class)
                                .putParcelableArrayListExtra("list", info.getStudyExprList()), 100);
                        break;
                    case R.id.exam_add:
                        // A blank row, which save skips unless a name is typed into it.
                        addExam(new ExamExprInfo());
                        break;
                    case R.id.save:
                        save();
                        break;
                }
            }
        };
        // All five ids share the listener above, which tells them apart by id.
        for (int id : new int[]{R.id.xueli_ll, R.id.studyTime_ll, R.id.studyExpr_ll, R.id.exam_add, R.id.save}) {
            findViewById(id).setOnClickListener(click);
        }
        presenter.loadStudentInfo(new DataCallBack<SchoolCardInfo>() {
            @Override
            public void onSuccess(SchoolCardInfo data) {
                // A null record leaves the form empty and keeps the blank info object.
                if (data != null) show(data);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void show(SchoolCardInfo data) {
        // Later popup picks and the save write into this loaded object, so fields with no view
        // here are kept as loaded.
        info = data;
        // Name and ID card are shown through the decrypting getters and saved through the matching
        // setters in save.
        realName.setText(data.getDecryptRealName());
        identityCard.setText(data.getDecryptIdentityCard());
        phone.setText(data.getPhone());
        zhuanye.setText(data.getZhuanye());
        zhuanyeLevel.setText(data.getZhuanyeLevel());
        englishLevel.setText(data.getEnglishLevel());
        practiceExpr.setText(data.getPracticeExpr());
        xueli.setText(data.getXueliName());
        // A value of "2" shows as "2小时/天"; an empty value shows nothing.
        studyTime.setText(data.getStudyTime().isEmpty() ? "" : data.getStudyTime() + "小时/天");
        showStudyExpr();
        // Existing rows are cleared first so a second load does not add the exams twice.
        examList.removeAllViews();
        for (ExamExprInfo e : data.getExamExprList()) addExam(e);
    }

    private void showStudyExpr() {
        int n = info.getStudyExprList().size();
        // For example, three entries show "3条", and none shows "未填写".
        studyExpr.setText(n == 0 ? "未填写" : String.format(Locale.getDefault(), "%d条", n));
    }

    /**
     * One editable exam row; its name and date are read back from the views when saving.
     */
    private void addExam(ExamExprInfo e) {
        // Inflated without a parent, because the row is attached with its own layout params at the
        // end.
        final View row = View.inflate(this, R.layout.item_exam_expr, null);
        ((EditText) row.findViewById(R.id.examName)).setText(e.getExamName());
        final TextView date = row.findViewById(R.id.examDate);
        date.setText(e.getExamDate());
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(activity).show(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onConfirm(DatePickerDialog dialog, int year, int month, int day) {
                        // Month and day are padded to two digits, so 7 becomes "07".
                        date.setText(String.format(Locale.getDefault(), "%d-%02d-%02d", year, month, day));
                        dialog.dismiss();
                    }

                    @Override
                    public void onClean(DatePickerDialog dialog) {
                        // Clearing empties the date, and the row is still saved with a blank date.
                        date.setText("");
                        dialog.dismiss();
                    }
                });
            }
        });
        row.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A removed row is dropped from the next save, because save reads only the rows
                // still attached.
                examList.removeView(row);
            }
        });
        examList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void save() {
        info.setDecryptRealName(realName.getText().toString().trim());
        info.setDecryptIdentityCard(identityCard.getText().toString().trim());
        info.setPhone(phone.getText().toString().trim());
        info.setZhuanye(zhuanye.getText().toString().trim());
        info.setZhuanyeLevel(zhuanyeLevel.getText().toString().trim());
        info.setEnglishLevel(englishLevel.getText().toString().trim());
        info.setPracticeExpr(practiceExpr.getText().toString().trim());
        ArrayList<ExamExprInfo> exams = new ArrayList<>();
        // Exams are saved in the order their rows appear.
        for (int i = 0; i < examList.getChildCount(); i++) {
            View row = examList.getChildAt(i);
            ExamExprInfo e = new ExamExprInfo();
            e.setExamName(((EditText) row.findViewById(R.id.examName)).getText().toString().trim());
            e.setExamDate(((TextView) row.findViewById(R.id.examDate)).getText().toString());
            // Rows with an empty name are dropped even if a date is set.
            if (!e.getExamName().isEmpty()) exams.add(e);
        }
        info.setExamExprList(exams);
        presenter.saveStudentInfo(info, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                toast("保存成功");
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, so the earlier study list stays as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<StudyExprInfo> list = data.getParcelableArrayListExtra("list");
            info.setStudyExprList(list);
            showStudyExpr();
        }
    }

    /**
     * This screen does not react to any bus events.
     */
    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
