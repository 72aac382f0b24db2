/*
 * Keeps the answers a user has typed locally, stored as one JSON map from question id to
 * QuestionInfo under the "local_question" preference key. Saving reads the whole map, replaces one
 * entry and writes it all back. Reading copies the stored answer fields onto a QuestionInfo. Also
 * provides a string-splitting helper and picks a pair of company display strings from the package
 * name and the channel meta-data.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.QuestionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalTools {

    /**
     * The whole map is rewritten on every save. A second answer with the same id overwrites the
     * first.
     */
    public static void saveLocalAnswer(QuestionInfo answer) {
        Map<Integer, QuestionInfo> user_map = fromJsonToQuestionInfo((String)
                PreferenceUtils.getInstance().get("local_question", ""));
        user_map.put(answer.getId(), answer);
        String json = GsonUtils.getInstance().toJson(user_map);
        PreferenceUtils.getInstance().put("local_question", json);
    }

    /**
     * The id is set before the lookup, so the result always carries the id even when nothing is
     * stored. Only the five answer fields are copied; every other field of a supplied object keeps
     * its value.
     */
    public static QuestionInfo getLocalAnswer(QuestionInfo answer,int id) {
        if (answer==null)answer=new QuestionInfo();
        answer.setId(id);
        String json = (String) PreferenceUtils.getInstance().get("local_question", "");
        if (!TextUtils.isEmpty(json)) {
            QuestionInfo answer_ = fromJsonToQuestionInfo(json).get(id);
            if (answer_ != null) {
                answer.setSubjectiveAnswer(answer_.getSubjectiveAnswer());
                answer.setSubjectiveAnswerImg(answer_.getSubjectiveAnswerImg());
                answer.setIntroduction(answer_.getIntroduction());
                answer.setIntroductionImg(answer_.getIntroductionImg());
                answer.setChoiceAnswers(answer_.getChoiceAnswers());
            }
        }
        return answer;
    }

    /**
     * Same as the overload above but always starts from a fresh QuestionInfo, so fields that were
     * not copied are left at their defaults.
     */
    public static QuestionInfo getLocalAnswer(int id) {
        QuestionInfo answer = new QuestionInfo();
        answer.setId(id);
        String json = (String) PreferenceUtils.getInstance().get("local_question", "");
        if (!TextUtils.isEmpty(json)) {
            QuestionInfo answer_ = fromJsonToQuestionInfo(json).get(id);
            if (answer_ != null) {
                answer.setId(id);
                answer.setSubjectiveAnswer(answer_.getSubjectiveAnswer());
                answer.setSubjectiveAnswerImg(answer_.getSubjectiveAnswerImg());
                answer.setIntroduction(answer_.getIntroduction());
                answer.setIntroductionImg(answer_.getIntroductionImg());
                answer.setChoiceAnswers(answer_.getChoiceAnswers());
            }
        }
        return answer;
    }

    /**
     * Never returns null: an empty string, malformed JSON (the exception is caught and logged) or
     * a null parse all give an empty HashMap. The TypeToken is what turns the JSON's string keys
     * back into Integer ids.
     */
    public static Map<Integer, QuestionInfo> fromJsonToQuestionInfo(String json) {
        Map<Integer, QuestionInfo> map = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<Integer, QuestionInfo>>() {
                }.getType();
                map = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * p is passed to String.split as a regular expression, so characters like "." or "|" must be
     * escaped. Trailing empty parts are dropped, so "a,b,," gives [a, b].
     */
    public static List<String> getList(String s, String p) {
        List<String> array = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            for (String str : s.split(p)) {
                array.add(str);
            }
        }
        return array;
    }

    /**
     * The channel comes from application meta-data and falls back to the same default when the
     * key, or the package itself, is not found.
     */
    public static List<String> getCompanys(Context context) {
        String ids = "xisai";
        String packageName = context.getPackageName();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                ids = applicationInfo.metaData.getString("UMENG_CHANNEL", "xisai");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A table from package name to channel to display pair. Both packages have an entry only
        // for the same single channel value.
        Map<String, Map<String, List<String>>> companys = new HashMap<>();

        Map<String, List<String>> company1 = new HashMap<>();
        company1.put("huawei", Arrays.asList("示例公司", "我们"));
        companys.put("xisai.zonghe.youerjiaoshi", company1);

        Map<String, List<String>> company2 = new HashMap<>();
        company2.put("huawei", Arrays.asList("示例公司", "我们"));
        companys.put("com.xuesaieducation.jiaoshizige", company2);

        // Used when the table has no non-empty entry. That one channel gets a fixed pair, and
        // every other channel gets the company and short-name string resources.
        List<String> defaultList = ids.equals("huawei") ? Arrays.asList("示例公司","示例") :
                Arrays.asList(context.getString(R.string.company),context.getString(R.string.shorter));

        if (companys.get(packageName) != null
                && companys.get(packageName).get(ids) != null
                && companys.get(packageName).get(ids).size() != 0) {
            return companys.get(packageName).get(ids);
        }
        return defaultList;
    }
}
