/*
 * Lists string keys that label events passed between parts of the app. All the values are distinct
 * from each other, so each key names exactly one kind of event.
 */
package com.renvenia.jiaozie.constant;

/**
 * Constant.LIVE_WINDOW_MAIN_DOC is a boolean switch, while the field of that name here is a String
 * key. Qualify it by class when both classes are imported.
 */
public class ConstantEventBus {

    /**
     * Most values are lower case with underscores, but some are not, such as "ResetAccount",
     * "pagerarrowScroll", "onConfigurationChanged", "NetWorkChange" and "onIdcList". Always refer
     * to the constant instead of retyping its text.
     */
    public static final String DOWNLOAD_START = "download_start";
    public static final String DOWNLOAD_DELETE = "download_delete";
    public static final String DOWNLOAD_STATE_REFRESH = "download_state_refresh";//下载列表状态

    //课程直播记录页面    -----------=========
    public static final String LIVE_WINDOW_CHANGE = "live_window_change";

    //首页系列刷新   -----------=========
    public static final String SUBJECT_REFRESH = "subject_refresh";
    public static final String SUBJECT_CHILD_REFRESH = "subject_child_refresh";

    //登录和注销   -----------=========
    public static final String LOGIN_SUCCESS = "login_success";
    /**
     * Its text differs from LOGIN_SUCCESS, so the two are separate events.
     */
    public static final String LOGIN_CALLBACK = "login_callback";

    //登录重置后,视频播放视频账号重置  -----------=========
    public static final String ACCPUNT_RESET = "ResetAccount";

    //首页列表首页->我的->发票->开具发票后刷新页面 -----------=========
    public static final String FAPIAO_STATUS = "fapiao_status";

    //首页->开通刷新页面-----------=========
    public static final String PAY_STATUS = "pay_status";

    //公开课回放，摄像头 启用、写字板，   -----------=========
    public static final String LIVE_WINDOW_MAIN_DOC = "live_window_main_doc";

    //公开课直播，讲座预约第三方lib使用 -----------=========
    public static final String LIVE_BUY = "live_buy";
    public static final String LIVE_START = "live_start";

    //公开课视频、讲座视频播放l  -----------=========
    public static final String VIDEO_PLAY = "video_play";
    public static final String VIDEO_PLAY_SUCCESS = "video_play_success";

    //专项训练答题--PM考试--刷新题目  -----------=========
    public static final String SUBMIT_ANSWERED = "submit_answered";

    //专项训练答题--PM考试--保存答题卡到本地  -----------=========
    public static final String XUZHENG_SAVE = "xuzheng_save";

    /**
     * Grouped with the save and submit keys, but its text differs from SUBMIT_ANSWERED, which is
     * also described as a refresh.
     */
    public static final String XUZHENG_REFRESH = "xuzheng_refresh";

    //专项训练答题--PM考试--提交到服务器  -----------=========
    public static final String XUZHENG_SUBMIT = "xuzheng_submit";
    /**
     * Listed under the submit heading, but it is a separate key from both XUZHENG_SUBMIT and
     * SUBMIT_ANSWERED.
     */
    public static final String SUBMIT_ANSWERED_VISIBLE = "submit_answered_visible";

    //专项训练答题--PM考试--刷新题库  -----------=========
    public static final String QUESTIONS_RENEWAL = "questions_renewal";

    //专项训练答题--PM考试--关闭答题页面  -----------=========
    public static final String QUESTIONS_CLOSE = "questions_close";

    //课程->知识点->点击下载---PolyView准备  -----------=========
    public static final String VIDEO_CATALOG = "video_catalog";

    //课程->知识点->保利威，刷新知识点播放地址、目录UI  -----------=========
    public static final String PAGER_ARROW_SCROLL = "pagerarrowScroll";

    //首页->结果解析->PM考试--专项训练---->查看答案页面(练习结果的解析)  -----------=========
    public static final String QUESTIONS_ANALYSIS = "questions_analysis";
    /**
     * A separate key from QUESTIONS_ANALYSIS, although both sit under the same heading.
     */
    public static final String OPEN_ANALYSIS = "open_analysis";

    //模拟考试、讲座预约、时间管理--------回答自定义内容展示  -----------=========
    public static final String PRACTICE_ANSWER = "practice_answer";

    //首页主页接口刷新，小铃铛  -----------=========
    public static final String MAIN_PAGE = "main_page";

    //刷新底部tab    -----------=========
    public static final String TIKU_PAGE = "tiku_page";
    public static final String SHOUYE_MIAN = "shouye_mian";
    public static final String PM_PAGE = "pm_page";

    //横竖屏切换    -----------=========
    public static final String CONFIG_CHANGED = "onConfigurationChanged";

    //直播弹框预约，讲座预约场景，晓黑板回调刷新直播课的学贴状态，否则老是不提示用户已经领取。  -----------=========
    public static final String LIBRARY_MARK = "library_mark";
    /**
     * Paired with LIBRARY_MARK. Constant.LIBRARY_KEY ("library:") is a different value and is not
     * one of these event keys.
     */
    public static final String LIBRARY_JUMP = "library_jump";

    /*---- 分享sdk ----*/
    public static final String UM_SHARE = "um_share";

    //跟班学   -----------=========
    public static final String NETWORK_CHANGE = "NetWorkChange";

    //成都线下课   -----------=========
    public static final String ONIDC_LIST = "onIdcList";

    //班干部   -----------=========
    public static final String POSITION_SELECT = "position_select";

    //论述题-拍照提交本地显示  -----------=========
    public static final String QUESTIONS_THESIS_SELECT = "questions_thesis_select";

    //论述题-拍照提交-网络地址返回  -----------=========
    public static final String QUESTIONS_THESIS_VIEW = "questions_thesis_view";

    //半仿真-章节练习-保存提示自动答题卡框   -----------=========
    public static final String SIGN_SUCCESS = "sign_success";

    /**
     * Follows SIGN_SUCCESS without a heading of its own, but it is a separate key.
     */
    public static final String BILL_SUCCESS = "bill_success";

    //半仿真-老师微信  -----------=========
    public static final String TEACHER_WX_SHOW = "teacher_wx_show";

    //半仿真-老师微信  -----------=========
    public static final String TEACHER_WX_ADD = "teacher_wx_add";

    //半仿真-章节练习-章节答题记录---题量详情展示填充   -----------=========
    public static final String QUESTIONS_ANSWERED_DATA = "questions_answered_data";


}
