/*
 * Copies the saved subject and sub-subject key, name and id from PreferenceUtils into the static
 * Constant fields. Empty strings and 0 are used when nothing has been saved, so code that reads
 * Constant, such as SUBJECT_CHILD_CODE, sees the stored choice.
 */
package com.renvenia.jiaozie.tools;

import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.constant.Constant;

public class SubjectTools {
    public static void initSubject(){
        String SUBJECT_KEY = (String) PreferenceUtils.getInstance().get("subject_key", "");
        String SUBJECT_NAME = (String) PreferenceUtils.getInstance().get("subject_name", "");
        int SUBJECT_ID = (int) PreferenceUtils.getInstance().get("subject_id", 0);
        String SUBJECT_CHILD_KEY = (String) PreferenceUtils.getInstance().get("subject_child_key", "");
        String SUBJECT_CHILD_NAME = (String) PreferenceUtils.getInstance().get("subject_child_name", "");

        Constant.SUBJECT_CODE = SUBJECT_KEY;
        Constant.SUBJECT_NAME = SUBJECT_NAME;
        Constant.SUBJECT_ID = SUBJECT_ID;
        Constant.SUBJECT_CHILD_CODE = SUBJECT_CHILD_KEY;
        Constant.SUBJECT_CHILD_NAME = SUBJECT_CHILD_NAME;

    }
}
