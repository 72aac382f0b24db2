/*
 * Holds app-wide settings, keys and codes in static fields. IS_TEST is a mutable switch read on
 * every call of TOKEN_TAG, the URL methods and GENNSEE_DOMAIN, so each returns the test or live
 * value that matches IS_TEST at call time. A value already read keeps the old host if IS_TEST
 * changes later. The int groups (playback flows, exam types, question types, pay ways) are plain
 * codes compared by value. The SUBJECT_* fields are mutable static state shared by any code that
 * sets or reads them.
 */
package com.renvenia.jiaozie.constant;

public class Constant {

    /**
     * Nothing caches the result of the methods below, so changing this flag switches every later
     * call at once.
     */
    public static boolean IS_TEST = true;
    public static String SK_VALUE = "Android";//SKValue
    public static String UM_KEY = "";
    public static String UM_CHANNEL = "";

    public static String deviceToken;
    /**
     * Computed on each call, so the tag follows IS_TEST in the same way as the URL methods.
     */
    public static String TOKEN_TAG() {
        return IS_TEST ? "cstkdev" : "cstk";
    }

    /**
     * Fixed: unlike the methods below, it does not change with IS_TEST.
     */
    public static final String BASE_URL = "https://www.learnhub.example";

    /**
     * Every base URL method returns text ending in "/", so a relative path is appended without a
     * leading slash.
     */
    public static String BASE_API_URL() {
        return IS_TEST ? "https://mapi-test.learnhub.example/" : "https://mapi.learnhub.example/";
    }

    public static String BASE_EDUCITY_URL() {
        return IS_TEST ? "https://www-test.learnhub.example/" : "https://www.learnhub.example/";
    }

    public static String BASE_MUC_URL() {
        return IS_TEST ? "https://muc-test.learnhub.example/" : "https://muc.learnhub.example/";
    }

    public static String BASE_PRODUCT_URL() {
        return IS_TEST ? "https://www-test.learnhub.example/productapi/" : "https://www.learnhub.example/productapi/";
    }

    public static String BASE_M_URL() {
        return IS_TEST ? "https://m-test.learnhub.example/" : "https://m.learnhub.example/";
    }

    public static String BASE_TEST_URL() {
        return IS_TEST ? "https://base-test.learnhub.example/" : "https://base.learnhub.example/";
    }

    public static String BASE_UCAPI_URL() {
        return IS_TEST ? "https://ucapi-test.learnhub.example/" : "https://ucapi.learnhub.example/";
    }

    //保利威视频配置
    public static final String REFERER_URL = "https://muc.learnhub.example/";

    //Gensee域名配置 直播、回放使用
    public static String GENNSEE_DOMAIN() {
        return IS_TEST ? "school-test.gensee.example" : "school.gensee.example";
    }

    //importance=== false时走老流程  true走新流程
    public static boolean canNewFlow;

    /**
     * Starts false, like canNewFlow above, until some code sets it.
     */
    public static boolean canNewFlow_LIVE;

    //保利威课程视频  播放
    public static final int TORLEVO_LIVE = 1;
    /**
     * Playback types 1 to 3 (Torlevo) and 4 to 10 (Gensee and the new open-class flows) never
     * overlap, so one int identifies the flow. Keep new values distinct.
     */
    public static final int TORLEVO_KNOWLEDGE = 2;

    public static final int TORLEVO_COURSE = 3;//保利威视频录播

    //保利威课程视频  下载---
    public static final String AUTOMATE_DOWNLOAD = "automateDownLoad";

    //Gensee 流程类型
    public static final int GENNSEE_COURSE_PLAYBACK = 4;//课程回放
    public static final int GENNSEE_COURSE_LIVE = 5;//课程直播
    public static final int GENNSEE_OPEN_PLAYBACK = 6;//公开课回放
    public static final int GENNSEE_OPEN_LIVE = 7;//公开课直播
    public static final int NEW_OPEN_GENNSEE_PLAYBACK = 8;//课程回放(新公开课回放)
    public static final int NEW_OPEN_GENNSEE_LIVE = 9;//课程直播(新公开课直播)
    /**
     * This Torlevo type is 10 and continues after the Gensee numbers, not after TORLEVO_COURSE.
     */
    public static final int NEW_OPEN_TORLEVO_LIVE = 10;//课程直播(新PM真题公开课直播)

    //专项训练图片选择信息,
    public static final String IS_CAMERA = "isCamera";
    public static final String IS_WRITE = "isWrite";
	
    //专项训练和PM闯关 手写
    public static final int CAMERA = 10020;//调用相机
    /**
     * These request codes must stay distinct from each other so that a returned result can be
     * matched to the picker that was opened.
     */
    public static final int GALLARY = 10021;//调用相册

    //试卷相关类型  -----------=========
    public static final int KNOWLEDGE_EXAM = 0;/*知识测试*/
    /**
     * No exam type uses 1. The codes are compared as plain ints, so keep existing values
     * unchanged.
     */
    public static final int PAPER_EXAM = 2;/*升级版 关卡---------*/
    public static final int QUESTION_EXAM = 3;/*试题离线 题库---------*/

    //答题、试题类型   -----------=========
    public static final int CHOICE_QUESTION = 0;/*选择*/
    /**
     * Question type codes 0 to 2 are a separate group from the exam types, even though both start
     * at 0.
     */
    public static final int SUBJECTIVITY_QUESTION = 1;/*问答*/
    public static final int THESIS_QUESTION = 2;/*论述*/

    //体验课类型
    public static final int EXPERIENCE_LESSON_TYPE = 122;
    /**
     * The experience lesson types are 122 and 123, well apart from the small codes above.
     */
    public static final int FINE_EXPERIENCE_LESSON_TYPE = 123;

    //公开课老的直播回放流程 兼职码 | 全部兼职码  -----------=========
    public static boolean LIVE_WINDOW_MAIN_DOC = true;
    /**
     * These keys pair with the SUBJECT_* values below. SUBJECT_CODE_KEY holds "subject_key" and
     * SUBJECT_CHILD_CODE_KEY holds "subject_child_key", not text ending in "code".
     */
    public static final String SUBJECT_ID_KEY = "subject_id";
    public static final String SUBJECT_NAME_KEY = "subject_name";
    public static final String SUBJECT_CODE_KEY = "subject_key";
    public static final String SUBJECT_CHILD_CODE_KEY = "subject_child_key";
    public static final String SUBJECT_CHILD_NAME_KEY = "subject_child_name";

    /**
     * The current subject as mutable static state. It starts at 0 and empty text and holds
     * whatever was last assigned.
     */
    public static int SUBJECT_ID = 0;
    public static String SUBJECT_NAME = "";
    public static String SUBJECT_CODE = "";
    public static String SUBJECT_CHILD_NAME = "";
    public static String SUBJECT_CHILD_CODE = "";

    //是否是周年庆  -----------=========
    public static boolean isZhouNian() {
        // Always returns false, so every caller takes its false branch.
        return false;
    }

    //中台新流程开关  -----------=========
    public static boolean isNewVersion() {
        // Always returns false, so code that checks it keeps to its false branch.
        return false;
    }

    //关卡练习题库本地请求标识  -----------=========
    public static final String LOCAL_QUESTION = "local_question";
    
    //支付方式
    public static final int WEIXIN_PAY_WAY = 0;
    /**
     * The pay way codes run from 0 to 5, one per method, and must stay distinct.
     */
    public static final int ZHIFUBAO_PAY_WAY = 1;
    public static final int HUABEI_PAY_WAY = 2;
    public static final int KAFEI_PAY_WAY = 3;
    public static final int JINGDONG_PAY_WAY = 4;
    public static final int BAITIAO_PAY_WAY = 5;

    //保利威、晓黑板key==
    public static final String LIBRARY_KEY = "library:";

    //测试环境变量
    public static final String IS_TEST_KEY = "test_key";

    //用户协议与政策
    public static final String AGREEMENT_POLICY = "AgreementPolicy";

}
