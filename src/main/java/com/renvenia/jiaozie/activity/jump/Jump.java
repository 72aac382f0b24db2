/*
 * Centralizes screen navigation. Each static method builds an explicit Intent for one screen,
 * copies its arguments into string-keyed extras, and starts it on the caller's Context. Some
 * routes are gated first: either by a login check through MyApplication or PermissionUtil, or by
 * an asynchronous chain of DownLoadMainAppDialog and PermissionUtil callbacks that starts the
 * screen only on the permitted branch. jumpBanner is the main dispatcher: it reads a banner's type
 * and link string and routes to web pages, detail screens, fixed in-app pages, EventBus tab
 * switches, Gensee live playback or a WeChat mini program. jumpLocalClass builds a route entirely
 * from strings, by loading classes reflectively and decoding JSON extras. No state is kept here;
 * every method works only on its arguments and the app-wide singletons it queries.
 */
package com.renvenia.jiaozie.activity.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lordebex.customview.banner.BannerInterface;
import com.lordebex.tools.AppManager;
import com.lordebex.tools.GsonUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.gensee.GenseeParameterUtils;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.AnswerCardActivity;
import com.renvenia.jiaozie.activity.BiDuActivity;
import com.renvenia.jiaozie.activity.BiDuJingCuiAcitivty;
import com.renvenia.jiaozie.activity.BookShopActivity;
import com.renvenia.jiaozie.activity.BookShopDetailActivity;
import com.renvenia.jiaozie.activity.ChapterPracticeActivity;
import com.renvenia.jiaozie.activity.DailyPracticeActivity;
import com.renvenia.jiaozie.activity.DongTaiActivity;
import com.renvenia.jiaozie.activity.ForgetActivity;
import com.renvenia.jiaozie.activity.GongZhongActivity;
import com.renvenia.jiaozie.activity.HighErrorPracticeActivity;
import com.renvenia.jiaozie.activity.HighFrequencyActivity;
import com.renvenia.jiaozie.activity.KaFeiActivity;
import com.renvenia.jiaozie.activity.KaFeiDetailedActivity;
import com.renvenia.jiaozie.activity.KeChengActivity;
import com.renvenia.jiaozie.activity.KnowledgePagesActivity;
import com.renvenia.jiaozie.activity.KnowledgePracticeActivity;
import com.renvenia.jiaozie.activity.LearningPackageActivity;
import com.renvenia.jiaozie.activity.LiveActivity;
import com.renvenia.jiaozie.activity.LiveCombDetailsActivity;
import com.renvenia.jiaozie.activity.LiveDetailsActivity;
import com.renvenia.jiaozie.activity.LiveMoreActivity;
import com.renvenia.jiaozie.activity.LiveOpenDetailsActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.MyDownloadActivity;
import com.renvenia.jiaozie.activity.MyKeChengActivity;
import com.renvenia.jiaozie.activity.MyOfflineCourseActivity;
import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.PassWordLoginActivity;
import com.renvenia.jiaozie.activity.PayWebActivity;
import com.renvenia.jiaozie.activity.PhoneLoginActivity;
import com.renvenia.jiaozie.activity.PositionActivity;
import com.renvenia.jiaozie.activity.PresentSituationActivity;
import com.renvenia.jiaozie.activity.QsBankNoteActivity;
import com.renvenia.jiaozie.activity.ReadContentActivity;
import com.renvenia.jiaozie.activity.ReadDetailActivity;
import com.renvenia.jiaozie.activity.RegisterActivity;
import com.renvenia.jiaozie.activity.SimulationPaperActivity;
import com.renvenia.jiaozie.activity.SubJectActivity;
import com.renvenia.jiaozie.activity.TermTagActivity;
import com.renvenia.jiaozie.activity.TestRecordActivity;
import com.renvenia.jiaozie.activity.TopicAnalysisActivitiy;
import com.renvenia.jiaozie.activity.TopicAssessmentActivity;
import com.renvenia.jiaozie.activity.TopicCollectionActivitiy;
import com.renvenia.jiaozie.activity.VideoDownLoadActivity;
import com.renvenia.jiaozie.activity.VideoMoreActivity;
import com.renvenia.jiaozie.activity.VideoTagActivity;
import com.renvenia.jiaozie.activity.WXPhoneActivity;
import com.renvenia.jiaozie.activity.WebDataActivity;
import com.renvenia.jiaozie.activity.WebUrlActivity;
import com.renvenia.jiaozie.activity.WenZhangActivity;
import com.renvenia.jiaozie.activity.WenZhangDetailActivity;
import com.renvenia.jiaozie.activity.WoDeHuoDongActivity;
import com.renvenia.jiaozie.activity.WoDeRecordActivity;
import com.renvenia.jiaozie.activity.WoDeWxMiniHuoDongActivity;
import com.renvenia.jiaozie.activity.WxMiniActivity;
import com.renvenia.jiaozie.activity.WxPublicActivity;
import com.renvenia.jiaozie.activity.XueXiBaoMoreActivity;
import com.renvenia.jiaozie.activity.YaoQingActivity;
import com.renvenia.jiaozie.activity.YearSubjectActivity;
import com.renvenia.jiaozie.activity.ZhuanXiangActivity;
import com.renvenia.jiaozie.activity.ZiLiaoActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.DownLoadMainAppDialog;
import com.renvenia.jiaozie.dialog.ErrorNumberDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveCatalogInfo;
import com.renvenia.jiaozie.info.PositionInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.LoginTools;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;
import com.renvenia.jiaozie.tools.WXMiniTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 界面 跳转的工具类
 */

public class Jump {

    /**
     * Starts the given screen with no extras. No FLAG_ACTIVITY_NEW_TASK is added, so the Context
     * passed here, as in every launcher below, should be an Activity; Android does not allow
     * starting an activity from another kind of Context without that flag.
     */
    public static void to(Context contex, Class cls){
        Intent intent = new Intent(contex,cls);
        contex.startActivity(intent);
    }

    /**
     * Resolves the Context from the fragment, so the fragment must be attached: getContext()
     * returns null otherwise, and the startActivity call would then throw.
     */
    public static void to(Fragment fragment,Class cls){
        Context contex = fragment.getContext();
        Intent intent = new Intent(contex,cls);
        contex.startActivity(intent);
    }




    /**
     * Delegates to LoginTools unless the activity that AppManager reports as top is already
     * PassWordLoginActivity. Repeated calls while that screen is in front therefore open nothing
     * more.
     */
    public static void jumpLoginActivity(Context context){
        Activity activity = AppManager.getInstance().getTop();
        if (activity instanceof PassWordLoginActivity){
            return;
        }
        LoginTools loginTools = new LoginTools();
        loginTools.toLogin(context);
    }

    /**
     * The keys "url" and "title" are what WebUrlActivity receives. jumpMock, the agreement pages,
     * account cancellation and external banners all funnel through here.
     */
    public static void jumpWebUrlActivity(Context context,String title,String url){
        Intent intent = new Intent(context,WebUrlActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    /**
     * Same shape as jumpWebUrlActivity, but it passes a markup string under "html" instead of an
     * address under "url".
     */
    public static void jumpWebDataActivity(Context context,String title,String html){
        Intent intent = new Intent(context,WebDataActivity.class);
        intent.putExtra("html",html);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * The article id goes as an int extra under "pk"; the wenzhang: banner route parses its number
     * and ends here.
     */
    public static void jumpWenZhangDetail(Context context,int pk){
        Intent intent = new Intent(context,WenZhangDetailActivity.class);
        intent.putExtra("pk",pk);
        context.startActivity(intent);
    }

    /**
     * The address is Constant.BASE_M_URL() plus a fixed relative path. The base is read on each
     * call rather than stored.
     */
    public static void jumpUserAgreementWeb(Context context){
        Jump.jumpWebUrlActivity(context,"用户协议",Constant.BASE_M_URL()+"hzzx/xieyi.html");
    }

    /**
     * Appends the app_name string resource as the appName query parameter, concatenated directly
     * onto the address.
     */
    public static void jumpUserPrivacyWeb(Context context){
        Jump.jumpWebUrlActivity(context,"隐私协议",Constant.BASE_M_URL()+"hzzx/privacy.html?appName="+context.getString(R.string.app_name));
    }

    /**
     * showTradeNo is the only extra; jumpPayWebActivity carries the same key alongside the pay
     * type and address.
     */
    public static void jumpOrderPayActivity(Context context,String showTradeNo){
        Intent intent = new Intent(context,OrderPayActivity.class);
        intent.putExtra("showTradeNo",showTradeNo);
        context.startActivity(intent);
    }


    /**
     * KaFeiActivity receives only the order id. The detailed variant below also receives the
     * amount, as a string passed through unparsed.
     */
    public static void jumpKaFeiActivity(Context context,String orderId){
        Intent intent = new Intent(context,KaFeiActivity.class);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    public static void jumpKaFeiDetailedActivity(Context context, String orderId, String money){
        Intent intent = new Intent(context,KaFeiDetailedActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    /**
     * 模考大赛
     * @param context
     * @param url
     */
    public static void jumpMock(Context context,String url){
        // Reuses the plain web screen with a fixed title; the page itself comes entirely from the
        // caller's url.
        jumpWebUrlActivity(context,"模考大赛",url);
    }

    /**
     * source goes under the key "soure", the same key every assessment and answer-card launcher
     * uses. Here the caller chooses the value; the paper variants fix it at 2 and the knowledge
     * variants at 0.
     */
    public static void jumpQuestionAssessmentActivity(Context context,int csId,int total,int source){
        Intent intent = new Intent(context, TopicAssessmentActivity.class);
        intent.putExtra("total",total);
        intent.putExtra("csId",csId);
        intent.putExtra("soure",source);
        context.startActivity(intent);
    }

    /**
     * Same screen as jumpQuestionAssessmentActivity, but it sends no total extra and fixes "soure"
     * at 2.
     */
    public static void jumpPaperAssessmentActivity(Context context,int csId){
        Intent intent = new Intent(context, TopicAssessmentActivity.class);
        intent.putExtra("csId",csId);
        intent.putExtra("soure",2);
        context.startActivity(intent);
    }

    /**
     * ids is sent with putIntegerArrayListExtra under "stIdList", alongside the single stId, csId
     * and the caller's source under "soure".
     */
    public static void jumpQuestionAnswerCardActivity(Context context,int csId,int stId,int source,ArrayList<Integer> ids){
        Intent intent = new Intent(context, AnswerCardActivity.class);
        intent.putExtra("stId",stId);
        intent.putExtra("csId",csId);
        intent.putExtra("soure",source);
        intent.putIntegerArrayListExtra("stIdList",ids);
        context.startActivity(intent);
    }


    /**
     * Paper counterpart of jumpQuestionAnswerCardActivity: "soure" is fixed at 2 and no id list is
     * sent.
     */
    public static void jumpPaperAnswerCardActivity(Context context,int csId,int stId){
        Intent intent = new Intent(context, AnswerCardActivity.class);
        intent.putExtra("stId",stId);
        intent.putExtra("csId",csId);
        intent.putExtra("soure",2);
        context.startActivity(intent);
    }

    /**
     * A logged-in user gets ErrorNumberDialog with 0 as its third argument;
     * jumpHighErrorTopicActivity opens the same dialog with 1. Anyone else is sent through
     * jumpLoginActivity.
     */
    public static void jumpErrorTopicRecordActivity(Context context, MainPresenter presenter){
        MyApplication application = MyApplication.getInstance();
        if (application.isLogin()){
            new ErrorNumberDialog(context,presenter,0).show();
        }else{
            jumpLoginActivity(context);
        }
    }

    /**
     * Each value goes under its own parameter name. dataMark is also forwarded by the analysis and
     * knowledge-practice launchers.
     */
    public static void jumpTopicKnowledgePagesActivity(Context context, String title, String code, int status, String dataMark){
        Intent intent = new Intent(context,KnowledgePagesActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("code",code);
        intent.putExtra("status",status);
        intent.putExtra("dataMark",dataMark);
        context.startActivity(intent);
    }

    /**
     * Knowledge-point variant of the assessment screen: it is keyed by the string code instead of
     * csId, with "soure" fixed at 0.
     */
    public static void jumpKnowledgeAssessmentActivity(Context context,String code){
        Intent intent = new Intent(context, TopicAssessmentActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("soure",0);
        context.startActivity(intent);
    }

    /**
     * Knowledge-point answer card: code plus the chosen stId, with "soure" fixed at 0 to match
     * jumpKnowledgeAssessmentActivity.
     */
    public static void jumpKnowledgeAnswerCardActivity(Context context,String code,int stId ){
        Intent intent = new Intent(context, AnswerCardActivity.class);
        intent.putExtra("stId",stId);
        intent.putExtra("code",code);
        intent.putExtra("soure",0);
        context.startActivity(intent);
    }

    /**
     * Sends the whole id list under "ids" and currentId as a separate int, together with dataMark.
     */
    public static void jumpTopicAnalysisActivitiy(Context context,ArrayList<Integer> ids,int currentId,String dataMark){
        Intent intent = new Intent(context, TopicAnalysisActivitiy.class);
        intent.putIntegerArrayListExtra("ids",ids);
        intent.putExtra("currentId",currentId);
        intent.putExtra("dataMark",dataMark);
        context.startActivity(intent);
    }


    /**
     * Wraps the single id in a one-element list, so TopicAnalysisActivitiy always reads the same
     * "ids" list extra whichever overload was used; for example, id 42 becomes [42].
     */
    public static void jumpTopicAnalysisActivitiy(Context context,int id,int currentId,String dataMark){
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        Intent intent = new Intent(context, TopicAnalysisActivitiy.class);
        intent.putIntegerArrayListExtra("ids",ids);
        intent.putExtra("currentId",currentId);
        intent.putExtra("dataMark",dataMark);
        context.startActivity(intent);
    }

    /**
     * Same pattern as the agreement pages: a fixed title and a fixed path under BASE_M_URL().
     */
    public static void jumpZhuXiaoWeb(Context context){
        Jump.jumpWebUrlActivity(context,"注销账户",Constant.BASE_M_URL()+"hzzx/zhuxiao.html");
    }


    /**
     * Chooses one of three detail screens from type and always passes tcId. Worked case: a banner
     * link "zhibo:57" calls this with type 13. That matches neither 2 nor 204028/121, so
     * LiveDetailsActivity opens with tcId 57.
     */
    public static void jumpLiveDetailsActivity(Context context, int tcId,int type){
        // The Intent starts without a target; each branch sets the class, and only then are the
        // shared tcId extra and the start applied.
        Intent intent = new Intent();
        if (type == 2){
            intent.setClass(context, LiveCombDetailsActivity.class);
        }else if (type == 204028 || type == 121){
            intent.setClass(context, LiveOpenDetailsActivity.class);
        }else{
            intent.setClass(context, LiveDetailsActivity.class);
        }
        intent.putExtra("tcId",tcId);
        context.startActivity(intent);
    }

    /**
     * Routing depends first on bannerInfo.getType() and then on the link string. getType() is
     * dereferenced with no null check, so the type must be non-null. "waibu", "1" and "1.0" share
     * the external route; "neibu", "2" and "2.0" share the internal one. Four further named types
     * decode the link as JSON or key==value pairs. Any other type ends without navigation.
     */
    public static void jumpBanner(Context context, MainPresenter presenter, BannerInterface bannerInfo,String maiDianId,String subjectCode){
        // The presenter's maiDianTongJi call runs before any link check. It therefore happens even
        // for banners whose link is empty or "1" and which go nowhere.
        if (!TextUtils.isEmpty(maiDianId)){
            presenter.maiDianTongJi(maiDianId,subjectCode,bannerInfo.getType(),bannerInfo.getTitle(),bannerInfo.getLinkUrl());
        }
        String content = bannerInfo.getLinkUrl();
        // An empty link or the literal "1" ends the method here for every type, including the JSON
        // and pair-based types further down.
        if (TextUtils.isEmpty(content) || content.equals("1")){
            return;
        }
        if (bannerInfo.getType().equals("waibu") || bannerInfo.getType().equals("1") || bannerInfo.getType().equals("1.0")){
            // Only links starting with "http" (which includes https) open in WebUrlActivity under
            // the banner title; any other external link is ignored.
            if (content.startsWith("http")){
                Jump.jumpWebUrlActivity(context,bannerInfo.getTitle(),content);
            }
            return;
        } else if (bannerInfo.getType().equals("neibu") || bannerInfo.getType().equals("2") || bannerInfo.getType().equals("2.0")){
            // Each numeric prefix route removes the prefix with replace, trims, and parses the
            // rest as an int. An empty remainder, or a NumberFormatException that only prints a
            // stack trace, starts nothing, and the route returns either way. Example: "zhibo: 57"
            // leaves "57" and opens the live details with type 13.
            if (content.startsWith("zhibo:")){
                String c = content.replace("zhibo:","").trim();
                if (!TextUtils.isEmpty(c)){
                    try{
                        Integer tcId = Integer.valueOf(c);
                        Jump.jumpLiveDetailsActivity(context,tcId,13);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                return;
            }

            // The parsed number goes to TorlevoParameterUtils.courseTo rather than to a launcher
            // in this class.
            if (content.startsWith("shipin:")){
                String c = content.replace("shipin:","").trim();
                if (!TextUtils.isEmpty(c)){
                    try{
                        Integer tcId = Integer.valueOf(c);
                        TorlevoParameterUtils.courseTo(context,tcId);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                return;
            }
            // The prefixes include the colon, so "wenzhanglist:..." does not match "wenzhang:" and
            // reaches its own branch below. Likewise "xuexibao:" does not match the bare
            // "xuexibao" or "xuexibaolist" keywords.
            if (content.startsWith("wenzhang:")){
                String c = content.replace("wenzhang:","").trim();
                if (!TextUtils.isEmpty(c)){
                    try{
                        Integer pk = Integer.valueOf(c);
                        Jump.jumpWenZhangDetail(context,pk);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                return;
            }

            // The remainder is "title,lanmuId", split on commas. Fewer than two parts returns, and
            // any extra parts are ignored. Example: "wenzhanglist:News,7" opens WenZhangActivity
            // with title "News", lanmuId "7" and the default tag "Recent".
            if (content.startsWith("wenzhanglist:")){
                String c = content.replace("wenzhanglist:","").trim();
                if (!TextUtils.isEmpty(c)){
                    String[] split = c.split(",");
                    if (split.length<2){
                        return;
                    }
                    Jump.jumpWenZhangActivity(context,split[0],split[1]);
                }
                return;
            }

            // The parsed id is passed as tcId, with an empty subjectCode.
            if(content.startsWith("xuexibao:")){
                String c = content.replace("xuexibao:","").trim();
                if (!TextUtils.isEmpty(c)){
                    try{
                        Integer id = Integer.valueOf(c);
                        Jump.jumpLearningPackageActivity(context,id,"");
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                return;
            }
            // From here each keyword opens a screen directly, or calls a gated launcher that takes
            // the presenter.
            if (content.equals("meiriyilian")){
                to(context, DailyPracticeActivity.class);
                return;
            }
            if (content.equals("gaopincuoti")){
                jumpHighErrorTopicActivity(context,presenter);
                return;
            }
            if (content.equals("monishijuan")){
                jumpSimulationPaperActivity(context,presenter);
                return;
            }

            if (content.equals("linianzhenti")){
                to(context, YearSubjectActivity.class);
                return;
            }

            if (content.equals("zhangjielianxi")){
                jumpChapterPracticeActivity(context,presenter);
                return;
            }

            if (content.equals("gaopinkaodian")){
                jumpHighFrequencyActivity(context,presenter);
                return;
            }
            if (content.equals("wodwtscbj")){
                to(context, WoDeRecordActivity.class);

                return;
            }

            if (content.equals("shitishoucang")){
                to(context, TopicCollectionActivitiy.class);
                return;
            }

            if (content.equals("zuotijilu")){
                to(context, TestRecordActivity.class);
                return;
            }

            if (content.equals("cuotiku")){
                jumpErrorTopicRecordActivity(context,presenter);
                return;
            }
            if (content.equals("tikubiji")) {
                to(context, QsBankNoteActivity.class);
                return;
            }

            // Inside MainActivity the course center is reached by posting an EventBus "main_page"
            // event with 2, instead of starting a new activity. From any other context,
            // KeChengActivity opens with type 0.
            if (content.equals("kechengzhongxin")) {
                if (context instanceof MainActivity){
                    EventBus.getDefault().post(new EvenBusInfo("main_page",2));
                }else{
                    jumpKeChengActivity(context,0);
                }
                return;
            }

            // Posts the "main_page" event with 3 whatever the calling context is. Nothing starts
            // here, so the effect depends on whichever subscriber receives the event.
            if (content.equals("faxian")) {
                EventBus.getDefault().post(new EvenBusInfo("main_page",3));
                return;
            }


            if (content.equals("yaoqinghaoyou")) {
                to(context, YaoQingActivity.class);
                return;
            }

            if (content.equals("kaoshidongtai")) {
                to(context, DongTaiActivity.class);
                return;
            }

            if (content.equals("wodekecheng")) {
                to(context, MyKeChengActivity.class);
                return;
            }

            if (content.equals("mianfeikecheng")) {
                jumpVideoMoreActivity(context,true);
                return;
            }

            if (content.equals("lixiankecheng")) {
                to(context, MyOfflineCourseActivity.class);
                return;
            }

            if (content.equals("xuexibao")) {
                to(context, LearningPackageActivity.class);
                return;
            }

            // The registration and login keywords do nothing for a user who is already logged in.
            if (content.equals("zhuce")) {
                if (MyApplication.getInstance().isLogin()){
                    return;
                }
                to(context, RegisterActivity.class);
                return;
            }

            if (content.equals("denglu")) {
                if (MyApplication.getInstance().isLogin()){
                    return;
                }
                Jump.jumpLoginActivity(context);
                return;
            }

            if (content.equals("bidu")) {
                to(context, BiDuActivity.class);
                return;
            }

            if (content.equals("bidujingcui")) {
                to(context, BiDuJingCuiAcitivty.class);
                return;
            }

            if (content.equals("jinqizhibo")) {
                to(context, LiveActivity.class);
                return;
            }

            if (content.equals("gongzhonghao")) {

                to(context, WxPublicActivity.class);
                return;
            }

            // The remainder is split on "&" into title and tag for the three-argument
            // jumpVideoTagActivity. An empty remainder does not return here: the link then matches
            // none of the later checks and reaches the final return.
            if (content.startsWith("biaoqianlist:")){
                String c = content.replace("biaoqianlist:","").trim();
                if (!TextUtils.isEmpty(c)){
                    String[] split = c.split("&");
                    if (split.length<2){
                        return;
                    }
                    Jump.jumpVideoTagActivity(context,split[0],split[1]);
                    return;
                }
            }

            if (content.equals("mianfeiziliao")){
                to(context, ZiLiaoActivity.class);
                return;
            }

            if (content.equals("xiaochengxu")){
                to(context, WxMiniActivity.class);
                return;
            }

            if (content.equals("tushushangcheng")){
                to(context, BookShopActivity.class);
                return;
            }

            if (content.equals("xuexibaolist")){
                to(context, XueXiBaoMoreActivity.class);
                return;
            }

            if (content.equals("shipinlist")){
                jumpVideoMoreActivity(context,false);
                return;
            }

            if (content.equals("zhibolist")){
                to(context, LiveMoreActivity.class);
                return;
            }

            // The parsed id opens ZhuanXiangActivity as actConfId. It follows the same parse
            // pattern as the other numeric prefixes, so a non-numeric value only prints a stack
            // trace.
            if (content.startsWith("zhuanxiang:")){
                String c = content.replace("zhuanxiang:", "").trim();
                if (!TextUtils.isEmpty(c)){
                    try{
                        Integer pk = Integer.valueOf(c);
                        Jump.jumpZhuanXiangActivity(context,pk);
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                return;
            }


            // Any internal link that matched no prefix or keyword ends here without navigation.
            return;
        }
        else if (bannerInfo.getType().equals("gongkaikelive")){

            // The link itself is a JSON object, decoded into LiveCatalogInfo; its fields supply
            // every argument of the Gensee public-live call.
            LiveCatalogInfo info = GsonUtils.getInstance().fromJsonToClass(content,LiveCatalogInfo.class);
            GenseeParameterUtils.playPublicLiveGensee(context, info.getTcId(),info.getId(),info.getId(), info.getSubjectCode(),info.getName(),info.getTrainType());
        }else if (bannerInfo.getType().equals("zhibokelive")){
            // Same decoding as for gongkaikelive, but the result is handed to playLiveGensee
            // instead of playPublicLiveGensee.
            LiveCatalogInfo info = GsonUtils.getInstance().fromJsonToClass(content,LiveCatalogInfo.class);
            GenseeParameterUtils.playLiveGensee(context, info.getTcId(),info.getId(),info.getId(), info.getSubjectCode(),info.getName(),info.getTrainType());
        }else if (bannerInfo.getType().equals("gongzhongruanwen")){
            // The link is "key==value" pairs joined by "&&". Parsing stops at the first pair that
            // yields fewer than two parts, for example one with no "==" or an empty value, so
            // later pairs are dropped. A repeated key keeps its last value. Example:
            // "miniId==a&&btnText==Go" gives {miniId=a, btnText=Go}.
            String[] split = content.split("&&");
            Map<String,String> map = new HashMap<>();
            for (int i=0;i<split.length;i++){
                String[] split1 = split[i].split("==");
                if (split1.length<2){
                    break;
                }
                map.put(split1[0],split1[1]);
            }
            String title = bannerInfo.getTitle();

            String miniId = map.get("miniId");
            String miniPath = map.get("miniPath");
            String httpUrl = map.get("httpUrl");
            String btnText = map.get("btnText");

            // Each missing or empty field is sent as "" rather than null, so GongZhongActivity
            // always receives all five string extras.
            Intent intent = new Intent(context,GongZhongActivity.class);
            intent.putExtra("title",TextUtils.isEmpty(title)?"":title);
            intent.putExtra("miniId",TextUtils.isEmpty(miniId)?"":miniId);
            intent.putExtra("miniPath",TextUtils.isEmpty(miniPath)?"":miniPath);
            intent.putExtra("httpUrl",TextUtils.isEmpty(httpUrl)?"":httpUrl);
            intent.putExtra("btnText",TextUtils.isEmpty(btnText)?"":btnText);
            context.startActivity(intent);

        }else if (bannerInfo.getType().equals("jumpwxmini")){
            // Uses the same pair parsing as gongzhongruanwen.
            String[] split = content.split("&&");
            Map<String,String> map = new HashMap<>();
            for (int i=0;i<split.length;i++){
                String[] split1 = split[i].split("==");
                if (split1.length<2){
                    break;
                }
                map.put(split1[0],split1[1]);
            }
            // Keys absent from the link give null for miniId or miniPath, and those nulls are
            // passed on to WXMiniTool.openMini together with the presenter.
            WXMiniTool.openMini(context,presenter,map.get("miniId"),map.get("miniPath"));
        }
    }

    /**
     * free separates the two banner routes: "mianfeikecheng" passes true and "shipinlist" passes
     * false.
     */
    public static void jumpVideoMoreActivity(Context context,boolean free){
        Intent intent = new Intent(context,VideoMoreActivity.class);
        intent.putExtra("free",free);
        context.startActivity(intent);
    }


    /**
     * Builds a route from strings. localClassName must be the fully qualified name of an Activity
     * class, because it is loaded with Class.forName and then started. The caller's Intent is
     * reused: any flags or extras already on it stay, and setClass overwrites its component.
     */
    public static void jumpLocalClass(Intent intent, Context context, String localClassName, String dataClassName, String data, String keyTwo, String dataTwo){
        if (TextUtils.isEmpty(localClassName)){
            return;
        }
        try{
            Class localClass = Class.forName(localClassName);
            intent.setClass(context,localClass);
            // data is decoded only when both data and dataClassName are non-empty; it is then
            // decoded from JSON into that class and attached under keyTwo.
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(dataClassName)){
                Class dataClass = Class.forName(dataClassName);
                // The cast throws ClassCastException, which this method does not catch, if the
                // decoded class does not implement Serializable.
                Serializable info = (Serializable)GsonUtils.getInstance().fromJsonToClass(data,dataClass);
                intent.putExtra(keyTwo,info);
            }

            // dataTwo is decoded into a string map, and every entry becomes a string extra with
            // its own key. Example: {"id":"5","name":"A"} adds the extras id="5" and name="A".
            if (!TextUtils.isEmpty(dataTwo)){
                Map<String,String> map = GsonUtils.getInstance().fromJsonToString(dataTwo);
                Iterator<String> iterator = map.keySet().iterator();
                while (iterator.hasNext()){
                    String key = iterator.next();
                    String value = map.get(key);
                    intent.putExtra(key,value);
                }
            }

            context.startActivity(intent);

        }catch (ClassNotFoundException e){
            e.printStackTrace();
            return;
        }
    }

    /**
     * Convenience overload that starts from a fresh empty Intent.
     */
    public static void jumpLocalClass(Context context, String localClassName, String dataClassName, String data, String keyTwo, String dataTwo){
        Intent intent = new Intent();
        jumpLocalClass(intent,context,localClassName,dataClassName,data,keyTwo,dataTwo);
    }

    /**
     * 跳转到视频标签页
     */
    public static void jumpVideoTagActivity(Context context,String subjectCode,String title,String tag){
        // The three-argument overload below supplies an empty subjectCode; the biaoqianlist banner
        // route uses that form.
        Intent intent = new Intent(context,VideoTagActivity.class);
        intent.putExtra("subjectCode",subjectCode);
        intent.putExtra("tag",title);
        intent.putExtra("name",tag);
        context.startActivity(intent);
    }


    public static void jumpVideoTagActivity(Context context,String title,String tag){
        jumpVideoTagActivity(context,"",title,tag);
    }


    /**
     * Opens the reader with tcId and subjectCode only. The four-argument overload also sends the
     * chapter under "id".
     */
    public static void jumpReadDetailActivity(Context context,String subjectCode,int tcId){
        Intent intent = new Intent(context,ReadDetailActivity.class);
        intent.putExtra("tcId",tcId);
        intent.putExtra("subjectCode",subjectCode);
        context.startActivity(intent);
    }

    public static void jumpReadDetailActivity(Context context,String subjectCode,int tcId,int chapterId){
        Intent intent = new Intent(context,ReadDetailActivity.class);
        intent.putExtra("tcId",tcId);
        intent.putExtra("id",chapterId);
        intent.putExtra("subjectCode",subjectCode);
        context.startActivity(intent);
    }

    /**
     * title is sent as "name" and the catalogue id as "id", alongside tcId and subjectCode.
     */
    public static void jumpReadContentActivity(Context context,String title,String subjectCode,int tcId,int cataId){
        Intent intent = new Intent(context,ReadContentActivity.class);
        intent.putExtra("name",title);
        intent.putExtra("tcId",tcId);
        intent.putExtra("id",cataId);
        intent.putExtra("subjectCode",subjectCode);
        context.startActivity(intent);
    }


    /**
     * term travels under the key "id", while the numeric ids keep their own names.
     */
    public static void jumpTermTagActivity(Context context,String subjectCode,int tcId,int videoId,int paperId,String term){
        Intent intent = new Intent(context,TermTagActivity.class);
        intent.putExtra("subjectCode",subjectCode);
        intent.putExtra("tcId",tcId);
        intent.putExtra("videoId",videoId);
        intent.putExtra("paperId",paperId);
        intent.putExtra("id",term);
        context.startActivity(intent);
    }

    /**
     * title goes under "name" and tcId under "id".
     */
    public static void jumpVideoDownLoadActivity(Context context,String title,int tcId){
        Intent intent = new Intent(context,VideoDownLoadActivity.class);
        intent.putExtra("name",title);
        intent.putExtra("id",tcId);
        context.startActivity(intent);
    }

    public static void jumpMyDownloadActivity(Context context,int tcId,String tcName,boolean download){
        Intent intent = new Intent(context,MyDownloadActivity.class);
        intent.putExtra("tcId",tcId);
        intent.putExtra("tcName",tcName);
        intent.putExtra("download",download);
        context.startActivity(intent);
    }

    /**
     * Equivalent to the four-argument overload with download set to false.
     */
    public static void jumpMyDownloadActivity(Context context,int tcId,String tcName){
        Intent intent = new Intent(context,MyDownloadActivity.class);
        intent.putExtra("tcId",tcId);
        intent.putExtra("tcName",tcName);
        intent.putExtra("download",false);
        context.startActivity(intent);
    }


    /**
     * b is sent as "isHome".
     */
    public static void jumpSubJectActivity(Context context,boolean b){
        Intent intent = new Intent(context,SubJectActivity.class);
        intent.putExtra("isHome",b);
        context.startActivity(intent);
    }

    /**
     * Asynchronous gate. DownLoadMainAppDialog.isShow reports a Boolean, and only a false result
     * continues; a true result starts nothing here. Access is then granted if
     * PermissionUtil.isPayStudentPackage approves the "AfterClassPractice" package, or, failing
     * that, if isLoginAndStudent approves. When both refuse, XueYuanDialog shows a students-only
     * message. Both approving paths open ChapterPracticeActivity.
     */
    public static void jumpChapterPracticeActivity(Context context, MainPresenter presenter){
        DownLoadMainAppDialog.isShow(context, presenter,new DataCallBack<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                // result is unboxed by the negation, so a null result would throw
                // NullPointerException.
                if (!result){
                    PermissionUtil.isPayStudentPackage(context, presenter,"AfterClassPractice",new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            Intent intent = new Intent(context, ChapterPracticeActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void no() {
                            // Reached only when the package check says no; this second check can
                            // still let the user in.
                            PermissionUtil.isLoginAndStudent(context, presenter, new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    Intent intent = new Intent(context, ChapterPracticeActivity.class);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void no() {
                                    new XueYuanDialog(context,presenter,Constant.SUBJECT_CHILD_CODE).setTitleMsg("小主，很抱歉此题库仅为学员专用").show();
                                }
                            });
                        }
                    });
                }

            }

            // An error from the first check is shown as a toast with the returned message, and no
            // screen opens.
            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context,msg);
            }
        });

    }

    /**
     * Same three-step gate as jumpChapterPracticeActivity, with "Analog" as the package key and
     * SimulationPaperActivity as the destination.
     */
    public static void jumpSimulationPaperActivity(Context context,MainPresenter presenter){
        DownLoadMainAppDialog.isShow(context, presenter,new DataCallBack<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                if (!result){
                    PermissionUtil.isPayStudentPackage(context, presenter,"Analog",new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            Intent intent = new Intent(context, SimulationPaperActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void no() {
                            PermissionUtil.isLoginAndStudent(context, presenter, new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    Intent intent = new Intent(context, SimulationPaperActivity.class);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void no() {
                                    new XueYuanDialog(context,presenter,Constant.SUBJECT_CHILD_CODE).setTitleMsg("小主，很抱歉此题库仅为学员专用").show();
                                }
                            });
                        }
                    });
                }

            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context,msg);
            }
        });

    }

    /**
     * The whole PositionInfo object is passed under "info".
     */
    public static void jumpPositionActivity(Context context, PositionInfo info){
        Intent intent = new Intent(context,PositionActivity.class);
        intent.putExtra("info",info);
        context.startActivity(intent);
    }

    /**
     * The pay type keeps the capitalized key "Paytype", next to the address and showTradeNo.
     */
    public static void jumpPayWebActivity(Context context,int Paytype,String url,String showTradeNo){
        Intent intent = new Intent(context,PayWebActivity.class);
        intent.putExtra("Paytype",Paytype);
        intent.putExtra("url",url);
        intent.putExtra("showTradeNo",showTradeNo);
        context.startActivity(intent);
    }

    /**
     * tcId is sent under "id". The xuexibao: banner route calls this with an empty subjectCode.
     */
    public static void jumpLearningPackageActivity(Context context,int tcId,String subjectCode){
        Intent intent = new Intent(context, LearningPackageActivity.class);
        intent.putExtra("id",tcId);
        intent.putExtra("subjectCode",subjectCode);
        context.startActivity(intent);
    }

    /**
     * tag goes with lanmuId and title; the three-argument overload fills it with "Recent".
     */
    public static void jumpWenZhangActivity(Context context,String title,String lanmuId,String tag){
        Intent intent = new Intent(context, WenZhangActivity.class);
        intent.putExtra("tag",tag);
        intent.putExtra("lanmuId",lanmuId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    public static void jumpWenZhangActivity(Context context,String title,String lanmuId){
        jumpWenZhangActivity(context,title,lanmuId,"Recent");
    }



    /**
     * Shorter gate than the practice launchers. After a false DownLoadMainAppDialog result it
     * checks only isLoginAndStudent, with no paid-package step, and a refusal shows XueYuanDialog
     * with a students-only message.
     */
    public static void jumpPresentSituationActivity(Context context, MainPresenter presenter){
        DownLoadMainAppDialog.isShow(context, presenter,new DataCallBack<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                if (!result){
                    PermissionUtil.isLoginAndStudent(context, presenter, new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            Intent intent = new Intent(context, PresentSituationActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void no() {
                            new XueYuanDialog(context,presenter,Constant.SUBJECT_CHILD_CODE).setTitleMsg("小主，很抱歉此论文范文仅为学员专用").show();
                        }
                    });
                }

            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.toast(context,msg);
            }
        });
    }

    /**
     * Uses PermissionUtil's login check and its toLogin route rather than jumpLoginActivity, so
     * the PassWordLoginActivity guard there does not apply on this path.
     */
    public static void jumpHighFrequencyActivity(Context context, MainPresenter presenter){
        boolean isLogin = PermissionUtil.isLogin();
        if (!isLogin){
            PermissionUtil.toLogin(context);
            return;
        }
        Intent intent = new Intent(context,HighFrequencyActivity.class);
        context.startActivity(intent);
    }


    /**
     * Same PermissionUtil login gate as jumpHighFrequencyActivity. A logged-in user gets
     * ErrorNumberDialog with 1 instead of a new screen.
     */
    public static void jumpHighErrorTopicActivity(Context context, MainPresenter presenter){
        boolean isLogin = PermissionUtil.isLogin();
        if (!isLogin){
            PermissionUtil.toLogin(context);
            return;
        }
        new ErrorNumberDialog(context,presenter,1).show();
    }

    /**
     * Defaults mian to false.
     */
    public static void jumpKeChengActivity(Context context,int type){
        jumpKeChengActivity(context,type,false);
    }

    public static void jumpKeChengActivity(Context context,int type,boolean mian){
        Intent intent = new Intent(context, KeChengActivity.class);
        intent.putExtra("mian",mian);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * The keys differ from the parameter names: code goes under "subjectCode" and zhishidian under
     * "code".
     */
    public static void jumpKnowledgePracticeActivity(Context context,String title, String code, String zhishidian, int status, String dataMark){
        Intent intent = new Intent(context,KnowledgePracticeActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("subjectCode",code);
        intent.putExtra("code",zhishidian);
        intent.putExtra("status",status);
        intent.putExtra("dataMark",dataMark);
        context.startActivity(intent);
    }


    /**
     * The book id is sent under "id".
     */
    public static void jumpBookShopDetailActivity(Context context,int bookId){
        Intent intent = new Intent(context, BookShopDetailActivity.class);
        intent.putExtra("id",bookId);
        context.startActivity(intent);
    }

    /**
     * The int argument is sent under "type".
     */
    public static void jumpWoDeRecordActivity(Context context,int bookId){
        Intent intent = new Intent(context, WoDeRecordActivity.class);
        intent.putExtra("type",bookId);
        context.startActivity(intent);
    }

    /**
     * The phone-login, password-login and registration launchers all pass the phone number under
     * "phoneStr".
     */
    public static void jumpPhoneLoginActivity(Context context,String phone){
        Intent intent = new Intent(context,PhoneLoginActivity.class);
        intent.putExtra("phoneStr",phone);
        context.startActivity(intent);
    }
    public static void jumpPassWordLoginActivity(Context context,String phone){
        Intent intent = new Intent(context,PassWordLoginActivity.class);
        intent.putExtra("phoneStr",phone);
        context.startActivity(intent);
    }

    /**
     * b is sent as "showLogin", next to the phone number.
     */
    public static void jumpForgetActivity(Context context,String phone,boolean b){
        Intent intent = new Intent(context,ForgetActivity.class);
        intent.putExtra("phoneStr",phone);
        intent.putExtra("showLogin",b);
        context.startActivity(intent);
    }


    public static void jumpRegisterActivity(Context context,String phone){
        Intent intent = new Intent(context,RegisterActivity.class);
        intent.putExtra("phoneStr",phone);
        context.startActivity(intent);
    }

    public static void jumpWXPhoneActivity(Context context,
                                           String openId,
                                           String unionId,
                                           String nickName,
                                           String portrait){
        // portrait is sent under "avatarUrl"; the other three keys match their parameter names.
        Intent intent = new Intent(context, WXPhoneActivity.class);
        intent.putExtra("openId",openId);
        intent.putExtra("unionId",unionId);
        intent.putExtra("nickName",nickName);
        intent.putExtra("avatarUrl",portrait);
        context.startActivity(intent);
    }

    /**
     * id is sent as "actConfId", the same key that jumpWoDeHuoDongActivity uses.
     */
    public static void jumpZhuanXiangActivity(Context context,int id){
        Intent intent = new Intent(context, ZhuanXiangActivity.class);
        intent.putExtra("actConfId",id);
        context.startActivity(intent);
    }

    public static void jumpWoDeHuoDongActivity(Context context,int id){
        Intent intent = new Intent(context, WoDeHuoDongActivity.class);
        intent.putExtra("actConfId",id);
        context.startActivity(intent);
    }

    /**
     * Login gate through MyApplication.isLogin. A user who is not logged in goes through
     * jumpLoginActivity, and nothing else starts.
     */
    public static void jumpWoDeWxMiniHuoDongActivity(Context context,int type){
        MyApplication application = MyApplication.getInstance();
        if (!application.isLogin()){
            jumpLoginActivity(context);
            return;
        }
        Intent intent = new Intent(context, WoDeWxMiniHuoDongActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Same MyApplication login gate. code travels as "sectionCode", and a user who is not logged
     * in is sent through jumpLoginActivity instead.
     */
    public static void jumpHighErrorPracticeActivity(Context context,String code,String title){
        boolean isLogin = MyApplication.getInstance().isLogin();
        if (isLogin){
            Intent intent = new Intent(context, HighErrorPracticeActivity.class);
            intent.putExtra("sectionCode",code);
            intent.putExtra("title",title);
            context.startActivity(intent);
        }else{
            jumpLoginActivity(context);
        }

    }
}
