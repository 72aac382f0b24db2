/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at runtime, and the annotations on each method set the verb, the path and how the arguments are
 * encoded. A method either names a fixed path, resolved against the base URL of the Retrofit
 * instance, or takes a leading @Url argument so the caller chooses the address at call time. Every
 * result is an RxJava Observable whose element type is one of the BaseModel-style envelopes; the
 * converter on the Retrofit instance decodes the response into that type. No state is kept here,
 * and with the standard RxJava2 call adapter each subscription sends its own request.
 */
package com.renvenia.jiaozie.mvp.network;

import com.renvenia.jiaozie.info.AddrInfo;
import com.renvenia.jiaozie.info.AgreementInfo;
import com.renvenia.jiaozie.info.AssessmentInfo;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.BookCatalogInfo;
import com.renvenia.jiaozie.info.BookContentModelInfo;
import com.renvenia.jiaozie.info.BookDetailsInfo;
import com.renvenia.jiaozie.info.BookInfo;
import com.renvenia.jiaozie.info.BookmarkListInfo;
import com.renvenia.jiaozie.info.ClassInfo;
import com.renvenia.jiaozie.info.CoachingAgreementInfo;
import com.renvenia.jiaozie.info.ContactWayInfo;
import com.renvenia.jiaozie.info.ExamKnowledgeResultInfo;
import com.renvenia.jiaozie.info.ExamPaperDataInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.ExamResultInfo;
import com.renvenia.jiaozie.info.ExamSubjectInfo;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.GradeInfo;
import com.renvenia.jiaozie.info.GroupInfo;
import com.renvenia.jiaozie.info.HighKnowledgeTreeInfo;
import com.renvenia.jiaozie.info.HomeTagInfo;
import com.renvenia.jiaozie.info.HuaBeiInfo;
import com.renvenia.jiaozie.info.HuoDongAllInfo;
import com.renvenia.jiaozie.info.HuoDongDetailInfo;
import com.renvenia.jiaozie.info.HuoDongInfo;
import com.renvenia.jiaozie.info.JinQiLiveInfo;
import com.renvenia.jiaozie.info.KafeiDetailInfo;
import com.renvenia.jiaozie.info.KafeiMingXiInfo;
import com.renvenia.jiaozie.info.KnowledgeInfo;
import com.renvenia.jiaozie.info.KnowledgeScantronInfo;
import com.renvenia.jiaozie.info.KnowledgeTreeInfo;
import com.renvenia.jiaozie.info.LearnPackInfo;
import com.renvenia.jiaozie.info.LiveCombCatalogInfo;
import com.renvenia.jiaozie.info.LiveCombInfo;
import com.renvenia.jiaozie.info.LiveCombPracticeInfo;
import com.renvenia.jiaozie.info.LiveDetailsInfo;
import com.renvenia.jiaozie.info.LiveDiffSecondInfo;
import com.renvenia.jiaozie.info.LiveHomeInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.info.LiveSetMealInfo;
import com.renvenia.jiaozie.info.LoadByPKInfo;
import com.renvenia.jiaozie.info.LocationInfo;
import com.renvenia.jiaozie.info.LogInfo;
import com.renvenia.jiaozie.info.MiniTiKuTabInfo;
import com.renvenia.jiaozie.info.MiniVideoInfo;
import com.renvenia.jiaozie.info.MkFloat;
import com.renvenia.jiaozie.info.MockChildInfo;
import com.renvenia.jiaozie.info.MockInfo;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.info.MyQuestionInfo;
import com.renvenia.jiaozie.info.NewsInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.PaperScantronInfo;
import com.renvenia.jiaozie.info.PlayBackInfo;
import com.renvenia.jiaozie.info.PositionInfo;
import com.renvenia.jiaozie.info.PresentSituationDetailsInfo;
import com.renvenia.jiaozie.info.PublicLessonInfo;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.info.ReceiverAddressInfo;
import com.renvenia.jiaozie.info.RecommendInfo;
import com.renvenia.jiaozie.info.RecordDetailInfo;
import com.renvenia.jiaozie.info.SchoolCardInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.info.ShopBookDetailInfo;
import com.renvenia.jiaozie.info.ShopBookInfo;
import com.renvenia.jiaozie.info.ShouYeInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.info.StudyDataInfo;
import com.renvenia.jiaozie.info.StudyInfo;
import com.renvenia.jiaozie.info.SubjectDetailsInfo;
import com.renvenia.jiaozie.info.SubjectGroupInfo;
import com.renvenia.jiaozie.info.SubjectTKD;
import com.renvenia.jiaozie.info.TabInfo;
import com.renvenia.jiaozie.info.TeacherDetailsInfo;
import com.renvenia.jiaozie.info.TeacherInfo;
import com.renvenia.jiaozie.info.TermProcessInfo;
import com.renvenia.jiaozie.info.TermTagInfo;
import com.renvenia.jiaozie.info.TestShitiLog;
import com.renvenia.jiaozie.info.TuanGouActDetailInfo;
import com.renvenia.jiaozie.info.UpdateInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.info.VideoCourseDetailsInfo;
import com.renvenia.jiaozie.info.VideoDetailInfo;
import com.renvenia.jiaozie.info.VideoDownLoadInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.info.VideoNewInfo;
import com.renvenia.jiaozie.info.VipInfo;
import com.renvenia.jiaozie.info.VipOrderInfo;
import com.renvenia.jiaozie.info.WatchLogInfo;
import com.renvenia.jiaozie.info.WenZhangInfo;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.info.WxMiniHuoDongDetailInfo;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.info.WxShareInfo;
import com.renvenia.jiaozie.info.XuZhengInfo;
import com.renvenia.jiaozie.info.XuZhengStuInfo;
import com.renvenia.jiaozie.info.XueLiInfo;
import com.renvenia.jiaozie.info.XueXiBaoInfo;
import com.renvenia.jiaozie.info.XueXiBaoList;
import com.renvenia.jiaozie.info.XzPduInfo;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.info.base.BaseData;
import com.renvenia.jiaozie.info.base.BaseExtraDataMap;
import com.renvenia.jiaozie.info.base.BaseModel;
import com.renvenia.jiaozie.info.base.BaseModelExtraDataMap;
import com.renvenia.jiaozie.info.base.BasePage;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetrofitInterface {

    //登录
    @FormUrlEncoded
    @POST("user/doLogin.do")
    Observable<BaseModel<BaseData<String>>> getLoginToken(@FieldMap Map<String, String> map);

    //开始（继续）试卷
    @GET("uc/paper/startExam.do")
    Observable<BaseModel<BaseData<Integer>>> startExam(@QueryMap Map<String, String> map);

    //获取用户信息
    @GET("user/loadUserInfo.do")
    Observable<BaseModel<StorageUser>> loadUserInfo();

    //登录验证
    @FormUrlEncoded
    @POST("user/aKeyLogin.do")
    Observable<BaseModel<BaseData<String>>> loadVerifyLogin(@Header("packageName") String packageName, @FieldMap Map<String, String> map);

    //获取手机验证码
    @FormUrlEncoded
    @POST("phoneLogin/sms/send.do")
    Observable<BaseModel<Object>> getPhoneCode(@FieldMap Map<String, String> map);

    //获取注册验证码
    @FormUrlEncoded
    @POST("reg/sms/send.do")
    Observable<BaseModel<Object>> getPhoneRegCode(@FieldMap Map<String, String> map);

    //获取注册
    @FormUrlEncoded
    @POST("user/doReg.do")
    Observable<BaseModel<StorageUser>> getRegister(@FieldMap Map<String, String> map);

    //手机号登录
    @FormUrlEncoded
    @POST("user/doPhoneCodeLogin.do")
    Observable<BaseModel<BaseData<String>>> getPhoneLogin(@FieldMap Map<String, String> map);

    //保存个人信息
    @FormUrlEncoded
    @POST("user/saveUserInfo.do")
    Observable<BaseModel<Object>> saveUserInfo(@FieldMap Map<String, String> map);

    //保存收货地址
    @FormUrlEncoded
    @POST("uc/personal/saveRecvAddr.do")
    Observable<BaseModel<Object>> saveRecvAddr(@FieldMap Map<String, String> map);

    //获取收货地址
    @POST("uc/personal/loadRecvAddr.do")
    Observable<BaseModel<ReceiverAddressInfo>> loadRecvAddr();

    /**
     * Looks up a single agreement in the uc/orderAgree controller, keyed by whatever the form map
     * carries. The sibling at the next method returns a list instead, and saveAgree further down
     * writes to the same controller. A null map, or a null key or value inside it, makes Retrofit
     * throw before sending; an empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("uc/orderAgree/loadByOrderNo.do")
    Observable<BaseModel<AgreementInfo>> getOrderNoAgree(@FieldMap Map<String, String> map);
    /**
     * Same controller and the same AgreementInfo item type as getOrderNoAgree, but decoded as an
     * ArrayList, so one subject code can yield several agreements. An empty list is a valid result
     * and callers must handle it.
     */
    @FormUrlEncoded
    @POST("uc/orderAgree/loadBySubjectCode.do")
    Observable<BaseModel<ArrayList<AgreementInfo>>> getSubjectCodeAgree(@FieldMap Map<String, String> map);

    //上传图片
    @Multipart
    @POST
    Observable<BaseModel<BaseData<String>>> uploadImg(@Url String url,
                                                      @Part MultipartBody.Part headFile,
                                                      @Part MultipartBody.Part uid);

    //版本更新
    @POST
    Observable<BaseModel<UpdateInfo>> updateApp(@Url String url, @Query("id") String id);

    //获取首页
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ShouYeInfo>> loadShouYes(@Url String url, @FieldMap Map<String, String> map);

    //学粒详情
    @FormUrlEncoded
    @POST
    Observable<BaseModel<XueXiBaoList>> loadLearningPackDetail(@Url String url, @FieldMap Map<String, String> map);

    //直播详情
    @GET
    Observable<BaseModel<LiveDetailsInfo>> loadLiveDetails(@Url String url, @Query("accessIdOrPK") String accessIdOrPK);

    //获取学习计划
    @FormUrlEncoded
    @POST("uc/personal/loadLearningPlan.do")
    Observable<BaseModel<StudyInfo>> loadLearningPlan(@FieldMap Map<String, String> map);

    //取已选科目(选课)
    @POST("uc/personal/loadStuCourse.do")
    Observable<BaseModel<ArrayList<StudyInfo>>> loadStuCourse();

    //保存学习计划
    @FormUrlEncoded
    @POST("uc/stuStudyLog/save.do")
    Observable<BaseModel<Object>> saveStudyPlan(@FieldMap Map<String, String> map);

    //直播课公开接口
    @FormUrlEncoded
    @POST
    Observable<BaseModel<GenseeInfo>> loadOpenLive(@Url String url, @FieldMap Map<String, String> map);

    //直播课公开接口(取场次id)
    @GET
    Observable<BaseModel<PlayBackInfo>> loadLiveTorlevoList(@Url String url, @Query("planId") int planId);

    //获取最新的直播录像地址
    @GET
    Observable<BaseModel<LiveDetailsInfo>> loadLiveOpenDetails(@Url String url, @Query("tcId") int tcId);

    //看直播课记录保存
    @FormUrlEncoded
    @POST("uc/StuViewLog/logClick.do")
    Observable<BaseModel<LogInfo>> logClick(@FieldMap Map<String, String> map);

    //视频课面过程记录保存
    @FormUrlEncoded
    @POST("uc/StuViewLog/logVideo.do")
    Observable<BaseModel<LogInfo>> logVideo(@FieldMap Map<String, String> map);

    //直播课面过程记录保存
    @FormUrlEncoded
    @POST("uc/StuViewLog/logLive.do")
    Observable<BaseModel<LogInfo>> logLive(@FieldMap Map<String, String> map);

    //看回放页面过程记录保存
    @FormUrlEncoded
    @POST("uc/StuViewLog/logPlayback.do")
    Observable<BaseModel<LogInfo>> logPlayback(@FieldMap Map<String, String> map);

    //视频课面录课记录日志
    @FormUrlEncoded
    @POST("uc/StuViewLog/logVideoSection.do")
    Observable<BaseModel<LogInfo>> logVideoSection(@FieldMap Map<String, String> map);

    //看直播课页面过程记录日志
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LogInfo>> logOpenLive(@Url String url, @FieldMap Map<String, String> map);

    //看直播录像过程记录日志
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LogInfo>> logOpenPlayback(@Url String url, @FieldMap Map<String, String> map);

    //刷新直播课面用户状态
    @FormUrlEncoded
    @POST("uc/StuViewLog/logRefresh.do")
    Observable<BaseModel<Object>> logRefresh(@FieldMap Map<String, String> map);

    //刷新公开直播课用户状态
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> logRefreshopen(@Url String url, @FieldMap Map<String, String> map);

    //获取上次看的观看日志
    @FormUrlEncoded
    @POST("uc/StuViewLog/lastViewLog.do")
    Observable<BaseModel<WatchLogInfo>> loadWatchLog(@FieldMap Map<String, String> map);

    //获取上次观看位置
    @FormUrlEncoded
    @POST("uc/StuViewLog/loadLastWatchPoint.do")
    Observable<BaseModel<BaseData<Integer>>> loadStuWatchPoint(@FieldMap Map<String, String> map);

    //获取考试报告
    @GET("uc/testPaperLog/loadTestReport.do")
    Observable<BaseModel<ExamResultInfo>> loadExamResult(@Query("id") int id);

    //获取试卷答题卡
    @GET("uc/paper/loadScantron.do")
    Observable<BaseModel<PaperScantronInfo>> loadScantron(@Query("paperLogId") int paperLogId);

    //认证登录验证
    @FormUrlEncoded
    @POST("user/aKeyLogWirte.do")
    Observable<BaseModel<BaseData<String>>> loadVerifyError(@Header("packageName") String packageName, @FieldMap Map<String, String> map);

    //保存笔记问题
    @FormUrlEncoded
    @POST("uc/interactContent/saveQuestionOrNote.do")
    Observable<BaseModel<Object>> saveNote(@FieldMap Map<String, String> map);

    /**
     * Posts the form map to the Section controller and decodes a single LoadByPKInfo. The
     * interface puts no key into the map, so the primary key and any other parameters must all be
     * put there by the caller.
     */
    @FormUrlEncoded
    @POST("uc/Section/loadByPK.do")
    Observable<BaseModel<LoadByPKInfo>> loadSectionByPK(@FieldMap Map<String, String> map);

    //根据code获取眺转的地址或分类
    @GET
    Observable<BaseModel<ArrayList<LocationInfo>>> loadByParentCode(@Url String url, @QueryMap Map<String, String> map);

    //新闻列表
    @FormUrlEncoded
    @POST("uc/stuMessage/loadList.do")
    Observable<BaseModel<ArrayList<NewsInfo>>> loadNews(@FieldMap Map<String, String> map);

    //图片地址
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadTypeBanner(@Url String url, @Field("imgType") String imgType);

    //意见反馈
    @FormUrlEncoded
    @POST("uc/stuSuggestion/save.do")
    Observable<BaseModel<Object>> submitFeedback(@FieldMap Map<String, String> map);

    //无条件登出
    @POST("user/doLogout.do")
    Observable<BaseModel<Object>> doLogout();

    //已读
    @FormUrlEncoded
    @POST("uc/stuMessage/read.do")
    Observable<BaseModel<Object>> newRead(@FieldMap Map<String, String> map);

    /**
     * Returns a BasePage of VideoDetailInfo rather than a plain list. Any paging parameters travel
     * inside the form map, because the interface fixes none.
     */
    @FormUrlEncoded
    @POST("uc/Section/loadSectionVedio.do")
    Observable<BaseModel<BasePage<VideoDetailInfo>>> loadSectionVideo(@FieldMap Map<String, String> map);

    //获取笔记列表
    @FormUrlEncoded
    @POST("uc/interactContent/loadNoteList.do")
    Observable<BaseModel<ArrayList<MyNoteInfo>>> loadNoteList(@FieldMap Map<String, String> map);

    //删除笔记
    @FormUrlEncoded
    @POST("uc/interactContent/remove.do")
    Observable<BaseModel<Object>> interactContentRemove(@FieldMap Map<String, String> map);

    //编辑笔记
    @FormUrlEncoded
    @POST("uc/interactContent/updateContent.do")
    Observable<BaseModel<Object>> changeNote(@FieldMap Map<String, String> map);

    //学历、专业
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamSubjectInfo>>> loadTreeByParentId(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Shares its result type with loadTreeByParentId just above and differs only in name. Both
     * take the URL from the caller, so the endpoint actually hit, tree or flat, depends entirely
     * on the url argument passed in.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamSubjectInfo>>> loadByParentId(@Url String url, @FieldMap Map<String, String> map);

    //获取全部城市
    @POST
    Observable<BaseModel<ArrayList<AddrInfo>>> loadAllCity(@Url String url);

    /**
     * Unlike loadAllCity, which has no body annotation and so posts an empty body, this variant is
     * form-encoded and sends the map. The result is decoded the same way, as a list of AddrInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<AddrInfo>>> loadCodeCity(@Url String url, @FieldMap Map<String, String> map);

    //保存联系方式
    @FormUrlEncoded
    @POST
    Observable<BaseModel> saveContactWay(@Url String url, @FieldMap Map<String, String> map);

    //保存mini
    @FormUrlEncoded
    @POST
    Observable<BaseModel> saveWxMiniNumber(@Url String url, @FieldMap Map<String, String> map);

    //获取职位
    @POST
    Observable<BaseModel<ArrayList<PositionInfo>>> loadPositionList(@Url String url);

    //绑定微信
    @FormUrlEncoded
    @POST
    Observable<BaseModel> bindingWx(@Url String url, @FieldMap Map<String, String> map);

    //微信登录
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loginWx(@Url String url, @FieldMap Map<String, String> map);

    //视频收藏
    @FormUrlEncoded
    @POST("uc/stuCollection/add.do")
    Observable<BaseModel<Object>> collect(@FieldMap Map<String, String> map);

    //收藏是否存在
    @FormUrlEncoded
    @POST("uc/stuCollection/checkExist.do")
    Observable<BaseModel<String>> isCollect(@FieldMap Map<String, String> map);

    //取消收藏
    @FormUrlEncoded
    @POST("uc/stuCollection/cancel.do")
    Observable<BaseModel<Object>> cancelCollect(@FieldMap Map<String, String> map);

    //试题收藏列表
    @FormUrlEncoded
    @POST("uc/stuCollection/loadShitiList.do")
    Observable<BaseModel<BasePage<SubjectDetailsInfo>>> loadShiTiCollect(@FieldMap Map<String, String> map);

    //获取微信群
    @FormUrlEncoded
    @POST
    Observable<BaseModel<WxGroupInfo>> loadWxGroup(@Url String url, @Field("subjectCode") String subjectCode);

    //是否已学习完规定时间
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadCheckState(@Url String url, @FieldMap Map<String, String> map);

    //获取标签
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<TabInfo>>> loadTabs(@Url String url, @Field("subjectCode") String subjectCode);

    //分享
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> shareH5(@Url String url, @FieldMap Map<String, String> map);

    //h5支付宝跳转
    @FormUrlEncoded
    @POST("ali/h5pay.do")
    Observable<BaseModel<BaseData<String>>> payZhiFuBao(@FieldMap Map<String, String> map);

    //h5微信跳转
    @FormUrlEncoded
    @POST("wx/mweb.do")
    Observable<BaseModel<BaseData<String>>> payWeiXin(@FieldMap Map<String, String> map);

    //h5京东跳转
    @FormUrlEncoded
    @POST("jd/h5pay.do")
    Observable<BaseModel<BaseData<String>>> payJingDong(@FieldMap Map<String, String> map);

    //直播页面记录
    @FormUrlEncoded
    @POST("stu/watch/live/record.do")
    Observable<BaseModel<Object>> liveFlowWater(@FieldMap Map<String, String> map);

    //离线直播记录
    @FormUrlEncoded
    @POST("stu/watch/live/offline/record.do")
    Observable<BaseModel<Object>> offlineLiveFlowWater(@FieldMap Map<String, String> map);

    //点赞
    @FormUrlEncoded
    @POST("uc/stuLike/addLike.do")
    Observable<BaseModel<BaseData<String>>> wenZhangLike(@FieldMap Map<String, String> map);

    //获取banner图
    @GET
    Observable<BaseModel<ArrayList<BannerInfo>>> loadBanner(@Url String url, @QueryMap Map<String, String> map);

    //获取通知
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadZiXuns(@Url String url, @FieldMap Map<String, String> map);

    //获取首页推荐
    @GET
    Observable<BaseModel<ArrayList<RecommendInfo>>> loadRecommendInfos(@Url String url, @QueryMap Map<String, String> map);

    //获取mini首页
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<WxMiniInfo>>> loadMiniList(@Url String url, @Field("subjectCode") String subjectCode);

    //获取mini tiku
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<SubjectTKD>>> getSubjectTKDds(@Url String url, @FieldMap Map<String, String> map);

    //保存资料
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> saveZiliao(@Url String url, @FieldMap Map<String, String> map);

    //获取资料
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<ZiLiaoInfo>>> loadZiliaos(@Url String url, @FieldMap Map<String, String> map);

    //获取资料
    @FormUrlEncoded
    @POST
    Observable<BaseModelExtraDataMap<ArrayList<WxMiniInfo>, WxMiniInfo>> loadZiliaoGet(@Url String url, @Field("subjectCode") String subjectCode, @Field("classifyId") String classifyId);

    //获取更多资料
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ZiliaoBean>> loadZiliaoMore(@Url String url, @FieldMap Map<String, String> map);

    //获取项目
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<XueLiInfo>>> loadByDictType(@Url String url, @FieldMap Map<String, String> map);

    //获取首页试卷列表
    @FormUrlEncoded
    @POST("cms/MockExam/loadmkAppList.do")
    Observable<BaseModel<ArrayList<MockInfo>>> loadmk(@Field("subjectCode") String subjectCode);

    //获取首页试卷列表
    @FormUrlEncoded
    @POST("cms/MockExam/loadmkzbAppList.do")
    Observable<BaseModel<ArrayList<MockInfo>>> loadmkzb(@Field("subjectCode") String subjectCode);

    //筛选模拟列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<MkFloat>> loadmkApp(@Url String url, @Field("subjectCode") String subjectCode);

    //筛选模拟列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<MkFloat>> loadmkfloatApp(@Url String url, @Field("subjectCode") String subjectCode);

    //模考开始时间
    @FormUrlEncoded
    @POST("cms/MockExam/testmkTime.do")
    Observable<BaseModel<Object>> testmkTime(@Field("mkid") long mkid);

    //模考列表
    @FormUrlEncoded
    @POST("cms/MockExam/loadPaper.do")
    Observable<BaseModel<MockChildInfo>> loadPaper(@Field("tcId") int tcId);

    //获取我的资料
    @FormUrlEncoded
    @POST("uc/loadFiles/loadstuDataApp.do")
    Observable<BaseModel<StudyDataInfo>> loadstuDataApp(@Field("code") String code);

    //是否弹出老师微信
    @GET("uc/pop/isPop.do")
    Observable<BaseModel<WxGroupInfo>> loadWxTeacher(@Query("noLog") boolean noLog);

    //不再弹出
    @GET("uc/pop/neverPop.do")
    Observable<BaseModel<Object>> hasAddTeacherWx();

    /**
     * Writes a profile record through the uc/pmpBasic controller and expects no payload, so the
     * caller only checks the envelope. The controller also serves the delete, the PMP save, the
     * check update and the load methods that follow.
     */
    @FormUrlEncoded
    @POST("uc/pmpBasic/saveNpdpBasic.do")
    Observable<BaseModel<Object>> saveNpdpBasic(@FieldMap Map<String, String> map);

    /**
     * Form-posts the map to the pmpBasic delete endpoint. The result is an untyped Object, so only
     * the BaseModel envelope matters to the caller.
     */
    @FormUrlEncoded
    @POST("uc/pmpBasic/delNpdpInfo.do")
    Observable<BaseModel<Object>> delNpdpInfo(@FieldMap Map<String, String> map);

    /**
     * Same controller and shape as saveNpdpBasic, but posting to the PMP save path instead. Both
     * rely solely on the map for their fields.
     */
    @FormUrlEncoded
    @POST("uc/pmpBasic/savePmpBasic.do")
    Observable<BaseModel<Object>> savePmpBasic(@FieldMap Map<String, String> map);

    /**
     * Another write with no typed payload in the pmpBasic controller. Retrofit sends exactly the
     * map entries, in the map's iteration order.
     */
    @FormUrlEncoded
    @POST("uc/pmpBasic/upStuExtInfoCheck.do")
    Observable<BaseModel<Object>> upStuExtInfoCheck(@FieldMap Map<String, String> map);

    /**
     * This is the only pmpBasic read. It decodes straight into BaseExtraDataMap<XuZhengInfo>
     * rather than wrapping the result in BaseModel, so callers unwrap a different envelope here
     * than for the neighbouring calls.
     */
    @FormUrlEncoded
    @POST("uc/pmpBasic/loadPmpBasic.do")
    Observable<BaseExtraDataMap<XuZhengInfo>> loadPmpBasic(@FieldMap Map<String, String> map);

    //获取isfree
    @FormUrlEncoded
    @POST("user/checkIsFree.do")
    Observable<BaseModel<String>> checkIsFree(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseModel<XuZhengStuInfo>> loadChkInfo(@Url String url, @Field("subjectCode") String subjectCode);

    /**
     * Same signature as loadChkInfo, but decodes an XzPduInfo. The caller's URL decides which
     * server endpoint answers.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<XzPduInfo>> loadPduScore(@Url String url, @Field("subjectCode") String subjectCode);

    /**
     * Sends two independent form fields. Either one is dropped from the body on its own when it is
     * null, so a null tag still sends subjectCode.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<HuoDongInfo>>> loadHuoDongList(@Url String url, @Field("subjectCode") String subjectCode, @Field("tag") String tag);

    /**
     * Posts the map to a caller-supplied URL and decodes a single HuoDongAllInfo aggregate rather
     * than a list.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<HuoDongAllInfo>> loadWoDeHuoDongFromId(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Because pk is a primitive int it is always written into the form, so 0 goes out as "pk=0"
     * and there is no way to leave it out.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<HuoDongDetailInfo>> loadHuoDongDetail(@Url String url, @Field("pk") int pk);

    //生成活动订单
    @FormUrlEncoded
    @POST("uc/mainOrder/genAPPActOrder.do")
    Observable<BaseModel<BaseData<String>>> loadHuoDongOrder(@FieldMap Map<String, String> map);

    //获取我的活动
    @POST
    Observable<BaseModel<ArrayList<HuoDongInfo>>> loadMyHuoDong(@Url String url);

    /**
     * Decodes a list of GenseeInfo, the same item type that loadOpenLive returns as a single
     * object. Callers can therefore treat one element of this list the way they treat that single
     * result.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<GenseeInfo>>> loadLiveBack(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Identical in signature and result type to loadVipLiveBackMore below. Only the url argument
     * and the map contents distinguish the two calls.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<LiveHomeInfo>>> loadLiveBackMore(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Paged LiveHomeInfo, exactly as in loadLiveBackMore. The separate method exists only as a
     * second name, because both requests are built from caller input in the same way.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<LiveHomeInfo>>> loadVipLiveBackMore(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The path sits under uc/StuViewLog, while offlineVideoFlowWater just below posts to
     * stu/watch/video/offline/record.do. The two have the same shape, so they differ only in which
     * server path records the data.
     */
    @FormUrlEncoded
    @POST("uc/StuViewLog/video/offline/record.do")
    Observable<BaseModel<Object>> offlineLogRefresh(@FieldMap Map<String, String> map);

    //离线视频记录
    @FormUrlEncoded
    @POST("stu/watch/video/offline/record.do")
    Observable<BaseModel<Object>> offlineVideoFlowWater(@FieldMap Map<String, String> map);

    /**
     * Decodes a list of LiveInfo from a caller-supplied URL. Its video counterpart follows with
     * the same parameters.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LiveInfo>>> loadLiveTeacher(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same request shape as loadLiveTeacher, but the response is decoded as VideoInfo items.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoInfo>>> loadVideoTeacher(@Url String url, @FieldMap Map<String, String> map);

    //获取错题
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadShiTiError(@Url String url, @FieldMap Map<String, String> map);

    /**
     * tcId is a primitive int and is always sent, including 0. The result is a list of ClassInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ClassInfo>>> loadLiveClass(@Url String url, @Field("tcId") int tcId);

    //拼团活动详情
    @FormUrlEncoded
    @POST
    Observable<BaseModel<TuanGouActDetailInfo>> loadTuanGouInfo(@Url String url, @FieldMap Map<String, String> map);

    //支持客服
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadOnlineService(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Uses the two-parameter envelope BaseModelExtraDataMap with String and ContactWayInfo.
     * loadZiliaoGet uses the same wrapper with a list and WxMiniInfo, so the two type arguments
     * vary from call to call.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModelExtraDataMap<String, ContactWayInfo>> popContactWay(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same PlayBackInfo type as loadLiveTorlevoList, but sent as a form POST with a map instead of a
     * GET with planId.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<PlayBackInfo>> loadPlayBack(@Url String url, @FieldMap Map<String, String> map);

    //保存发票
    @FormUrlEncoded
    @POST("uc/mainOrder/saveBill.do")
    Observable<BaseModel<Object>> saveBill(@FieldMap Map<String, String> map);

    //保存资格证信息
    @FormUrlEncoded
    @POST("uc/pmpBasic/saveAcpBasic.do")
    Observable<BaseModel<Object>> saveAcpBasic(@FieldMap Map<String, String> map);

    /**
     * Posts the map to a caller-chosen URL and decodes one PublicLessonInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<PublicLessonInfo>> loadLastOpenLesson(@Url String url, @FieldMap Map<String, String> map);

    //获取首页考试成绩
    @FormUrlEncoded
    @POST("uc/LearnSituation/cntExercises.do")
    Observable<BaseModel<AssessmentInfo>> findallAccuracy(@FieldMap Map<String, String> map);

    //获取课程
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoInfo>>> loadTagVideo(@Url String url, @FieldMap Map<String, String> map);

    //获取首页课程列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveNewInfo>> loadNewLive(@Url String url, @FieldMap Map<String, String> map);

    //获取首页课程列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<VideoNewInfo>>> loadVideoList(@Url String url, @FieldMap Map<String, String> map);

    //获取首页推荐课程列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoNewInfo>>> recommendWenZhangVideo(@Url String url, @FieldMap Map<String, String> map);

    //获取首页推荐课程列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LiveNewInfo>>> recommendWenZhangLive(@Url String url, @FieldMap Map<String, String> map);

    //获取首页课程列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<HomeTagInfo>>> loadVideoTag(@Url String url, @FieldMap Map<String, String> map);

    //获取首页课程列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoInfo>>> loadNoHomeVideos(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Returns TeacherDetailsInfo items, which is a different type from the TeacherInfo list that
     * loadTeacherResult yields. The two are not interchangeable even though both describe
     * teachers.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<TeacherDetailsInfo>>> loadVideoTeachers(@Url String url, @FieldMap Map<String, String> map);

    //获取视频课程详情
    @GET
    Observable<BaseModel<VideoCourseDetailsInfo>> loadVideoCourseDetails(@Url String url, @Query("pk") int pk);

    //获取视频课程目录
    @GET
    Observable<BaseModel<ArrayList<VideoCatalogInfo>>> loadVideoTree(@Url String url, @Query("tcId") int tcId);

    //获取试卷列表
    @GET
    Observable<BaseModel<BasePage<ExamPaperInfo>>> loadPaperDataList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * A GET whose map entries become query-string pairs. Retrofit URL-encodes them and throws on a
     * null map, key or value, and the response is decoded as a page.
     */
    @GET
    Observable<BaseModel<BasePage<PresentSituationDetailsInfo>>> loadLunwenDataList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * All ids travel in one query value, so the caller must join them into a single string
     * beforehand. Retrofit URL-encodes that string, including any separators, and leaves the
     * parameter out entirely when it is null.
     */
    @GET
    Observable<BaseModel<ArrayList<TeacherInfo>>> loadTeacherResult(@Url String url, @Query("ids") String ids);

    //获取试卷详情
    @GET
    Observable<BaseModel<ExamPaperInfo>> loadPaperDetails(@Url String url, @Query("pk") int pk);

    //获取实验试卷列表
    @GET
    Observable<BaseModel<ArrayList<ExamPaperInfo>>> loadPracticeList(@Url String url, @Query("subjectCode") String subjectCode);

    /**
     * Unlike loadPaperDetails, this GET has a fixed path. Both send pk as an always-present int.
     */
    @GET("uc/lunwen/loadByPK.do")
    Observable<BaseModel<PresentSituationDetailsInfo>> loadLunwenDetails(@Query("pk") int pk);

    //获取实验试卷列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamPaperInfo>>> loadExperiencePracticeList(@Url String url, @Field("tcId") int tcId);

    //获取试题集合
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<ExamPaperDataInfo>>> loadPaperDataInfo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Decodes a single ShopBookDetailInfo from the caller's URL. The book to load is identified
     * only by what the map carries.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ShopBookDetailInfo>> loadShopBookDetail(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The paged list counterpart of loadShopBookDetail, using the same ShopBookInfo item type that
     * shopCartList returns.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<ShopBookInfo>>> loadShopBookList(@Url String url, @FieldMap Map<String, String> map);

    //购物车
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> shopCartAdd(@Url String url, @FieldMap Map<String, String> map);

    /**
     * This POST has no body annotation, so Retrofit sends an empty request body. Nothing here
     * identifies whose cart is cleared; that comes from whatever the HTTP client attaches to each
     * request.
     */
    @POST
    Observable<BaseModel<Object>> shopCartClear(@Url String url);

    /**
     * Also sends an empty POST, and decodes the cart as a list of ShopBookInfo. An empty cart
     * should appear as an empty list.
     */
    @POST
    Observable<BaseModel<ArrayList<ShopBookInfo>>> shopCartList(@Url String url);

    /**
     * Form-encoded write to the cart at a caller-supplied URL. It differs from shopCartAdd above
     * only in the endpoint the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> shopCartSave(@Url String url, @FieldMap Map<String, String> map);

    //购买图书
    @FormUrlEncoded
    @POST("uc/buy/genBookOrder.do")
    Observable<BaseModel<BaseData<String>>> buyShopBook(@FieldMap Map<String, String> map);

    /**
     * An empty-body POST that decodes a list of VipOrderInfo, the membership options.
     */
    @POST
    Observable<BaseModel<ArrayList<VipOrderInfo>>> loadVipMember(@Url String url);

    /**
     * The result is an OrderMainInfo object, whereas most order generators in this interface
     * return BaseData<String>. Callers therefore read the order from a different shape here.
     */
    @FormUrlEncoded
    @POST("course/course/genMemberCardOrder.do")
    Observable<BaseModel<OrderMainInfo>> getVipOrder(@FieldMap Map<String, String> map);

    /**
     * Takes no arguments, so the request identifies the user only through what the HTTP client
     * adds. Its yes/no sibling isVip follows.
     */
    @POST("uc/mainOrder/loadmemberCardUserInfo.do")
    Observable<BaseModel<VipInfo>> loadVipInfo();

    /**
     * Posts the map to a caller-supplied URL and expects no typed payload. Success is read from
     * the envelope alone.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> directlyRecive(@Url String url, @FieldMap Map<String, String> map);

    //是否会员
    @POST("uc/mainOrder/ismemberCardUser.do")
    Observable<BaseModel<BaseData<Boolean>>> isVip();

    /**
     * The payload is a BaseData<String>, returned from the URL the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadMobileDetailByTcId(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same shape as loadMobileDetailByTcId. The two differ only by the URL and map supplied.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<String>>> loadPkgMobileDetail(@Url String url, @FieldMap Map<String, String> map);

    //获取直播集合
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LiveCombCatalogInfo>>> loadLiveCombCatalogs(@Url String url, @FieldMap Map<String, String> map);

    //获取直播集合
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LiveCombPracticeInfo>>> loadLiveCombPractices(@Url String url, @FieldMap Map<String, String> map);

    //获取直播集合
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveCombInfo>> loadLiveCombDetails(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Paged XueXiBaoInfo. This is the list form, while loadLearningPackDetail returns a single
     * XueXiBaoList for one entry.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<XueXiBaoInfo>>> loadXueXiList(@Url String url, @FieldMap Map<String, String> map);

    //已扫码
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> signSZ(@Url String url, @Field("seatId") int seatId, @Field("ztCode") String ztCode);

    //已签到
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> clickSZ(@Url String url, @Field("seatId") int seatId, @Field("ztCode") String ztCode);

    //取TKD信息
    @FormUrlEncoded
    @POST
    Observable<BaseModel<TermProcessInfo>> getTermProcessInfo(@Url String url, @Field("tid") String tid,
                                                               @Field("pid") String pid);

    //取TKD信息
    @FormUrlEncoded
    @POST
    Observable<BaseModel<TermTagInfo>> getTermTagInfo(@Url String url, @Field("id") String id);

    /**
     * pk is a primitive int, so it is always sent. The result is the same WenZhangInfo type used
     * by the article list and collection methods below.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<WenZhangInfo>> loadWenZhangDetail(@Url String url, @Field("pk") int pk);

    /**
     * Decodes a LiveDiffSecondInfo from the caller's URL. What the map must contain is decided by
     * the caller.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveDiffSecondInfo>> getLiveDiffSecond(@Url String url, @FieldMap Map<String, String> map);

    /**
     * subjectCode is the only field, so a null value yields an empty form. The payload is a
     * BaseData<Integer>.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BaseData<Integer>>> getExamTime(@Url String url, @Field("subjectCode") String subjectCode);

    /**
     * The POST, paged variant for VideoInfo. loadKechengLive below does the same job for live
     * lessons as a GET with a query map.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<VideoInfo>>> loadKechengVideo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Posts to the same path as loadLiveCollect just below. The only difference between the two is
     * the declared result type, so the method chosen decides how one response is decoded, and the
     * map is the only way the requests themselves can differ.
     */
    @FormUrlEncoded
    @POST("uc/stuCollection/loadList.do")
    Observable<BaseModel<BasePage<VideoInfo>>> loadVideoCollect(@FieldMap Map<String, String> map);

    /**
     * Same endpoint as loadVideoCollect, but decoded as a page of LiveInfo. Calling the method
     * whose type does not match the server's reply makes decoding fail or yields empty fields.
     */
    @FormUrlEncoded
    @POST("uc/stuCollection/loadList.do")
    Observable<BaseModel<BasePage<LiveInfo>>> loadLiveCollect(@FieldMap Map<String, String> map);

    /**
     * A parameterless GET that returns subject groups for collections. questionGroupBySubject and
     * noteGroupBySubject return the same SubjectGroupInfo type from other controllers.
     */
    @GET("uc/stuCollection/groupBySubject.do")
    Observable<BaseModel<ArrayList<SubjectGroupInfo>>> groupBySubject();

    //获取资料
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForMaterial.do")
    Observable<BaseModel<BasePage<ZiLiaoInfo>>> getMyWxMiniZiliaos(@FieldMap Map<String, String> map);

    //获取知识树
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForShiTi.do")
    Observable<BaseModel<HighKnowledgeTreeInfo>> getMyWxMiniTiKuHighKnowledgeTreeInfo(@FieldMap Map<String, String> map);

    //获取知识树
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForShiTi.do")
    Observable<BaseModel<KnowledgeTreeInfo>> getMyWxMiniTiKuKnowledgeTreeInfo(@FieldMap Map<String, String> map);

    //获取知识树
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForShiTi.do")
    Observable<BaseModel<ArrayList<KnowledgeInfo>>> getMyWxMiniTiKuKnowledgeInfo(@FieldMap Map<String, String> map);

    //获取考试
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForDailyPractice.do")
    Observable<BaseModel<BasePage<ExamPaperInfo>>> getMyWxMiniTiKuDay(@FieldMap Map<String, String> map);

    //获取我的问题列表
    @FormUrlEncoded
    @POST("cms/Question/loadQuestionList.do")
    Observable<BaseModel<ArrayList<MyQuestionInfo>>> loadMyQuestionList(@FieldMap Map<String, String> map);

    //获取考试
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForPaper.do")
    Observable<BaseModel<BasePage<ExamPaperInfo>>> getMyWxMiniTiKuPaper(@FieldMap Map<String, String> map);

    //获取标签
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForShiTiTab.do")
    Observable<BaseModel<ArrayList<MiniTiKuTabInfo>>> getMyWxMiniTiKuTab(@FieldMap Map<String, String> map);

    //获取视频
    @FormUrlEncoded
    @POST("new/act/resReciveRecordForEduVideoCourse.do")
    Observable<BaseModel<BasePage<MiniVideoInfo>>> getMyWxMiniVideos(@FieldMap Map<String, String> map);

    /**
     * Part of the helpGroup lookups, keyed by a numeric order id. The int is always sent,
     * including 0.
     */
    @FormUrlEncoded
    @POST("uc/helpGroup/loadByOrderId.do")
    Observable<BaseModel<ArrayList<GroupInfo>>> loadByOrderId(@Field("orderId") int orderId);

    /**
     * The same lookup as loadByOrderId, but keyed by the order number as a string. A null orderNo
     * is left out, which sends an empty form.
     */
    @FormUrlEncoded
    @POST("uc/helpGroup/loadByOrderNo.do")
    Observable<BaseModel<ArrayList<GroupInfo>>> loadByOrderNo(@Field("orderNo") String orderNo);

    /**
     * The helpGroup lookup by subject code. A null code is dropped from the body in the same way.
     */
    @FormUrlEncoded
    @POST("uc/helpGroup/loadBySubject.do")
    Observable<BaseModel<ArrayList<GroupInfo>>> loadBySubject(@Field("subjectCode") String subjectCode);

    /**
     * The helpGroup lookup with no arguments, sent as an empty POST. It relies on the client's
     * per-request state to identify the user.
     */
    @POST("uc/helpGroup//loadByUser.do")
    Observable<BaseModel<ArrayList<GroupInfo>>> loadByUser();

    /**
     * Checks one group by its int id and returns the answer as a raw String inside BaseModel.
     * Callers compare that string themselves.
     */
    @FormUrlEncoded
    @POST("uc/helpGroup/hasAdd.do")
    Observable<BaseModel<String>> hasAdd(@Field("groupId") int groupId);

    /**
     * The same request and result shape as hasAdd, but at the hasAddWx path.
     */
    @FormUrlEncoded
    @POST("uc/helpGroup/hasAddWx.do")
    Observable<BaseModel<String>> hasAddWx(@Field("groupId") int groupId);

    /**
     * As an int, id is always sent, and 0 goes out as "id=0".
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<WxShareInfo>> loadWxShare(@Url String url, @Field("subjectCode") String subjectCode, @Field("id") int id);

    /**
     * Decodes a list of JinQiLiveInfo from the URL and map the caller supplies.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<JinQiLiveInfo>>> loadJinQiLive(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Returns a page of LiveNewInfo, whereas loadNewLive returns one LiveNewInfo, so the two
     * cannot be swapped in a caller.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<LiveNewInfo>>> loadLiveList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * A fixed path under new/act, the same controller family as the resReciveRecord calls. The
     * detail is decoded as WxMiniHuoDongDetailInfo.
     */
    @FormUrlEncoded
    @POST("new/act/confDetail.do")
    Observable<BaseModel<WxMiniHuoDongDetailInfo>> loadWxMiniHuoDongDetail(@FieldMap Map<String, String> map);

    /**
     * Returns collected articles as a flat ArrayList, not a page. Any paging has to come from the
     * map.
     */
    @FormUrlEncoded
    @POST("uc/stuCollection/collectArticleList.do")
    Observable<BaseModel<ArrayList<WenZhangInfo>>> loadWenZhangCollect(@FieldMap Map<String, String> map);

    /**
     * The paged article list. Its WenZhangInfo items match the type returned by
     * loadWenZhangCollect and loadWenZhangDetail.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<WenZhangInfo>>> loadWenZhangList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Has the same two-field shape as loadMyVideos and loadMyLives. Either field is omitted on its
     * own when null.
     */
    @FormUrlEncoded
    @POST("uc/ebook/loadList.do")
    Observable<BaseModel<ArrayList<BookInfo>>> loadBookList(@Field("subjectCode") String subjectCode,@Field("sort") String sort);

    /**
     * A GET with pk as an always-present query int. The caller supplies the address.
     */
    @GET
    Observable<BaseModel<BookDetailsInfo>> loadBookDetail(@Url String url, @Query("pk")int pk);

    /**
     * A GET that takes tcId as an int and decodes the catalogue as a list of BookCatalogInfo.
     */
    @GET
    Observable<BaseModel<ArrayList<BookCatalogInfo>>> loadBookCatalog(@Url String url, @Query("tcId")int tcId);

    /**
     * Decodes a list of boxed Integer ids. Elements could be null if the server sends nulls, so
     * unboxing each entry needs a check.
     */
    @FormUrlEncoded
    @POST("/uc/ebookRes/getLeafIds.do")
    Observable<BaseModel<ArrayList<Integer>>> loadBookChapter(@FieldMap Map<String, String> map);

    /**
     * Posts the map to the ebookRes controller and decodes one BookContentModelInfo.
     */
    @FormUrlEncoded
    @POST("uc/ebookRes/loadInfo.do")
    Observable<BaseModel<BookContentModelInfo>> loadBookContent(@FieldMap Map<String, String> map);

    /**
     * Same form shape as loadBookList, but for the videoCourse controller and VideoInfo items.
     */
    @FormUrlEncoded
    @POST("uc/videoCourse/loadList.do")
    Observable<BaseModel<ArrayList<VideoInfo>>> loadMyVideos(@Field("subjectCode") String subjectCode,@Field("sort") String sort);

    /**
     * Same shape again, for the zhibo controller, decoded as LiveInfo.
     */
    @FormUrlEncoded
    @POST("uc/zhibo/loadList.do")
    Observable<BaseModel<ArrayList<LiveInfo>>> loadMyLives(@Field("subjectCode") String subjectCode,@Field("sort") String sort);

    /**
     * A GET with a query map; a null key or value throws before sending. It returns a page of
     * LiveInfo.
     */
    @GET
    Observable<BaseModel<BasePage<LiveInfo>>> loadKechengLive(@Url String url, @QueryMap Map<String, String> map);

    /**
     * A single subject-code field, decoded as a list of LiveHomeInfo. The same item type is paged
     * by loadLiveBackMore.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<LiveHomeInfo>>> loadHomeLive(@Url String url, @Field("subjectCode") String subjectCode);

    //获取直播详情
    @FormUrlEncoded
    @POST("uc/zhibo/loadLive.do")
    Observable<BaseModel<GenseeInfo>> loadLive(@FieldMap Map<String, String> map);

    /**
     * Decodes a LiveSetMealInfo from the URL and map the caller passes. buyLiveSetMeal below
     * creates the matching order.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveSetMealInfo>> loadLiveSetMeal(@Url String url, @FieldMap Map<String, String> map);

    //保存协议
    @FormUrlEncoded
    @POST("uc/orderAgree/save.do")
    Observable<BaseModel<Object>> saveAgree(@FieldMap Map<String, String> map);

    //获取套餐课列表
    @FormUrlEncoded
    @POST
    Observable<BaseModel<BasePage<LearnPackInfo>>> loadLearningPackList(@Url String url, @FieldMap Map<String, String> map);

    //购买学习包
    @FormUrlEncoded
    @POST("uc/mainOrder/genNewPkgOrder.do")
    Observable<BaseModel<BaseData<String>>> buyLearningPackage(@FieldMap Map<String, String> map);

    //公开课预约
    @FormUrlEncoded
    @POST("uc/openCourseAppoint/save.do")
    Observable<BaseModel<Object>> openCourseAppointSave(@FieldMap Map<String, String> map);

    //添加书签
    @FormUrlEncoded
    @POST("uc/stuBookmark/add.do")
    Observable<BaseModel<Object>> stuBookmarkAdd(@FieldMap Map<String, String> map);

    //删除书签
    @FormUrlEncoded
    @POST("uc/stuBookmark/remove.do")
    Observable<BaseModel<Object>> stuBookmarkRemove(@FieldMap Map<String, String> map);

    //书签列表
    @FormUrlEncoded
    @POST("uc/stuBookmark/loadList.do")
    Observable<BaseModel<ArrayList<BookmarkListInfo>>> loadBookmarkList(@FieldMap Map<String, String> map);

    //我的订单
    @FormUrlEncoded
    @POST("uc/mainOrder/loadOrderList.do")
    Observable<BaseModel<ArrayList<OrderInfo>>> loadOrderList(@FieldMap Map<String, String> map);

    //保存友盟推送信息
    @FormUrlEncoded
    @POST("uc/umengInfo/doSave.do")
    Observable<BaseModel<Object>> saveUmPush(@Field("uid") long uid, @Field("appId") String appId, @Field("deviceToken") String deviceToken);

    //删除订单
    @FormUrlEncoded
    @POST("uc/mainOrder/softDel.do")
    Observable<BaseModel<Object>> deleteOrder(@FieldMap Map<String, String> map);

    /**
     * Looks up one OrderInfo by the keys in the map. This is the single-order counterpart of
     * loadOrderList.
     */
    @FormUrlEncoded
    @POST("uc/mainOrder/loadByOldTradeNo.do")
    Observable<BaseModel<OrderInfo>> loadOrderDetailByOldTradeNo(@FieldMap Map<String, String> map);

    //购买直播
    @FormUrlEncoded
    @POST("uc/zhibo/genZhiboOrder.do")
    Observable<BaseModel<BaseData<String>>> buyLive(@FieldMap Map<String, String> map);

    //生成体验课订单
    @FormUrlEncoded
    @POST("uc/zhibo/genExperienceOrder.do")
    Observable<BaseModel<BaseData<String>>> genExperienceOrder(@FieldMap Map<String, String> map);

    //购买直播套餐
    @FormUrlEncoded
    @POST("uc/zhiboComb/genZhiboCombOrderNew.do")
    Observable<BaseModel<BaseData<String>>> buyLiveSetMeal(@FieldMap Map<String, String> map);

    //购买试卷
    @FormUrlEncoded
    @POST("uc/paper/genPaperOrder.do")
    Observable<BaseModel<BaseData<String>>> buyPaper(@FieldMap Map<String, String> map);

    /**
     * Same shape as checkIsFree, but at a different path; the answer comes back as a raw string.
     */
    @FormUrlEncoded
    @POST("user/checkCbIsFree.do")
    Observable<BaseModel<String>> checkCbIsFree(@FieldMap Map<String, String> map);

    /**
     * Returns a BaseModel<String>, so the caller interprets the yes/no meaning from the string.
     */
    @FormUrlEncoded
    @POST("user/isStudent.do")
    Observable<BaseModel<String>> isStudent(@FieldMap Map<String, String> map);

    //学员信息
    @POST("uc/stuBackground/loadInfo.do")
    Observable<BaseModel<SchoolCardInfo>> loadStudentInfo();

    /**
     * Writes the student background record that loadStudentInfo reads back as SchoolCardInfo.
     */
    @FormUrlEncoded
    @POST("uc/stuBackground/doSave.do")
    Observable<BaseModel<Object>> saveStudentInfo(@FieldMap Map<String, String> map);

    //获取辅导协议
    @FormUrlEncoded
    @POST("uc/personal/loadCoachingAgreement.do")
    Observable<BaseModel<CoachingAgreementInfo>> loadCoachingAgreement(@FieldMap Map<String, String> map);

    //发表问题接口（试卷封底）
    @FormUrlEncoded
    @POST("cms/Question/saveQuestion.do")
    Observable<BaseModel<Object>> saveQuestion(@FieldMap Map<String, String> map);
    //问题删除接口（试卷封底）
    @FormUrlEncoded
    @POST("cms/Question/delete.do")
    Observable<BaseModel<Object>> questionDelete(@Field("pks") long pks);
    /**
     * The question controller's version of grouping by subject. It reuses SubjectGroupInfo and
     * takes a form map.
     */
    @FormUrlEncoded
    @POST("cms/Question/groupBySubject.do")
    Observable<BaseModel<ArrayList<SubjectGroupInfo>>> questionGroupBySubject(@FieldMap Map<String, String> map);
    //发表评论接口（试卷封底）
    @FormUrlEncoded
    @POST("cms/Question/saveAnswer.do")
    Observable<BaseModel<Object>> saveAnswer(@FieldMap Map<String, String> map);

    //去交卷接口(试卷封底)
    @FormUrlEncoded
    @POST("uc/paper/submitExam.do")
    Observable<BaseModel<BaseData<Integer>>> submitExam(@FieldMap Map<String, String> map);
    //查看答案解析
    @GET("uc/paper/loadShitiInfo.do")
    Observable<BaseModel<ShiTiInfo>> loadShitiInfo(@Query("id") int  shitilogId);

    //广告保存日志
    @FormUrlEncoded
    @POST
    Observable<BaseModel<Object>> maiDianTongJi(@Url String url, @FieldMap Map<String, String> map);

    /**
     * orderId is a String, so a null value is omitted and the form is sent empty. The payload is a
     * BaseData<Boolean>.
     */
    @FormUrlEncoded
    @POST("coffeeEase/canCoffeePay.do")
    Observable<BaseModel<BaseData<Boolean>>> canCoffeePay(@Field("orderId") String orderId);

    //安卓领取码
    @FormUrlEncoded
    @POST("coffeeEase/gainCode.do")
    Observable<BaseModel<BaseData<String>>> gainCode(@Field("orderId") String orderId);

    //咖啡机验证
    @FormUrlEncoded
    @POST("coffeeEase/verify.do")
    Observable<BaseModel<BaseData<Boolean>>> saveKafeiVerify(@FieldMap Map<String, String> map);

    //咖啡明细
    @FormUrlEncoded
    @POST("coffeeEase/details.do")
    Observable<BaseModel<ArrayList<KafeiMingXiInfo>>> saveKafeiMingXi(@Field("orderId") String orderId);

    //视频页面记录
    @FormUrlEncoded
    @POST("stu/watch/video/record.do")
    Observable<BaseModel<Object>> videoFlowWater(@FieldMap Map<String, String> map);

    /**
     * HTTP接口直接购买录播课程：
     */
    @FormUrlEncoded
    @POST("uc/videoCourse/genVideoOrder.do")
    Observable<BaseModel<BaseData<String>>> buyVideo(@FieldMap Map<String, String> map);

    /**
     * Follows the order-generator pattern used by buyLive and buyPaper and returns
     * BaseData<String>.
     */
    @FormUrlEncoded
    @POST("uc/tuangouActLog/genTuanGouOrder.do")
    Observable<BaseModel<BaseData<String>>> buyTuanGou(@FieldMap Map<String, String> map);

    //终端切换、修改手机号
    @FormUrlEncoded
    @POST("chgPhone/sms/send.do")
    Observable<BaseModel<Object>> chgPhoneSms(@FieldMap Map<String, String> map);

    //修改绑定的手机号
    @FormUrlEncoded
    @POST("user/chgPhone.do")
    Observable<BaseModel<Object>> chgPhone(@FieldMap Map<String, String> map);

    //获取修改密码验证码
    @FormUrlEncoded
    @POST("findpwd/sms/send.do")
    Observable<BaseModel<BaseData<Boolean>>> findPasswordCode(@FieldMap Map<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("user/resetPwd.do")
    Observable<BaseModel<BaseData<Boolean>>> resetPwd(@FieldMap Map<String, String> map);

    /**
     * Form-posts the map to genSecCode.do and returns a BaseData<Integer>.
     */
    @FormUrlEncoded
    @POST("user/genSecCode.do")
    Observable<BaseModel<BaseData<Integer>>> genSecCode(@FieldMap Map<String, String> map);

    //是否已登录
    @GET("user/hasLogon.do")
    Observable<BaseModel<BaseData<Boolean>>> hasLogon();

    /**
     * Decodes a QuestionScantronInfo. The same type is returned by loadErrBook,
     * loadHighlyErrorScantron, loadQuestionScantron and startHighlyError, so one answer-sheet
     * handler can serve all of these calls.
     */
    @FormUrlEncoded
    @POST("uc/shiti/startSectionExam.do")
    Observable<BaseModel<QuestionScantronInfo>> startSectionExam(@FieldMap Map<String, String> map);

    /**
     * This sectionTestLog start returns a KnowledgeScantronInfo, a different type from the
     * QuestionScantronInfo that startSectionExam returns.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/startExam.do")
    Observable<BaseModel<KnowledgeScantronInfo>> knowledgeStartExam(@FieldMap Map<String, String> map);

    //试卷收藏加入接口
    @FormUrlEncoded
    @POST("uc/paper/flagShiti.do")
    Observable<BaseModel<Object>> flagShiti(@FieldMap Map<String, String> map);

    /**
     * The reverse of flagShiti. Both post a form map to uc/paper and carry no payload.
     */
    @FormUrlEncoded
    @POST("uc/paper/cancelShitiFlag.do")
    Observable<BaseModel<Object>> cancelShitiFlag(@FieldMap Map<String, String> map);

    //错题本
    @FormUrlEncoded
    @POST("uc/errBook/startExamMode.do")
    Observable<BaseModel<QuestionScantronInfo>> loadErrBook(@FieldMap Map<String, String> map);

    /**
     * Removes entries from the errBook controller based on the map's keys. The bulk form follows.
     */
    @FormUrlEncoded
    @POST("uc/errBook/deleteErrShiti.do")
    Observable<BaseModel<Object>> clearError(@FieldMap Map<String, String> map);

    /**
     * Posts to deleteAll.do, with any filter coming from the map. Only the envelope is checked.
     */
    @FormUrlEncoded
    @POST("uc/errBook/deleteAll.do")
    Observable<BaseModel<Object>> clearAllError(@FieldMap Map<String, String> map);

    /**
     * Another QuestionScantronInfo source, taken from the shiti controller.
     */
    @FormUrlEncoded
    @POST("uc/shiti/highErrorSectionScantron.do")
    Observable<BaseModel<QuestionScantronInfo>> loadHighlyErrorScantron(@FieldMap Map<String, String> map);

    /**
     * Returns a BaseData<Boolean> rather than an empty Object, so callers can read the outcome
     * directly. The cancel call below has the same shape.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/flagSt.do")
    Observable<BaseModel<BaseData<Boolean>>> knowledgeFlagSt(@FieldMap Map<String, String> map);

    /**
     * The counterpart of knowledgeFlagSt, with the same envelope and payload type.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/cancelStFlag.do")
    Observable<BaseModel<BaseData<Boolean>>> knowledgeCancelStFlag(@FieldMap Map<String, String> map);

    /**
     * Returns the same HighKnowledgeTreeInfo type that getMyWxMiniTiKuHighKnowledgeTreeInfo gets
     * from a new/act path.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/loadHighExamAndCount.do")
    Observable<BaseModel<HighKnowledgeTreeInfo>> loadHighlyExamList(@FieldMap Map<String, String> map);

    /**
     * Returns KnowledgeTreeInfo, also shared with a new/act resReciveRecordForShiTi call.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/loadTreeAndCount.do")
    Observable<BaseModel<KnowledgeTreeInfo>> loadKnowledgeTreeAndNum(@FieldMap Map<String, String> map);

    /**
     * Posts the map to viewReport.do and decodes one ExamKnowledgeResultInfo.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/viewReport.do")
    Observable<BaseModel<ExamKnowledgeResultInfo>> loadKnowledgeTestLog(@FieldMap Map<String, String> map);

    /**
     * The notes controller's subject grouping, decoded to the same SubjectGroupInfo type as the
     * other two grouping calls.
     */
    @FormUrlEncoded
    @POST("uc/interactContent/groupBySubject.do")
    Observable<BaseModel<ArrayList<SubjectGroupInfo>>> noteGroupBySubject(@FieldMap Map<String, String> map);

    //试卷答题卡
    @FormUrlEncoded
    @POST("uc/testPaperLog/loadVirtScantron.do")
    Observable<BaseModel<QuestionScantronInfo>> loadQuestionScantron(@FieldMap Map<String, String> map);

    /**
     * Returns a BaseData<Boolean> from beforeAgain.do in the sectionTestLog controller.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/beforeAgain.do")
    Observable<BaseModel<BaseData<Boolean>>> knowledgeStartExamBefore(@FieldMap Map<String, String> map);

    /**
     * The payload is a raw String, unlike submitExam's BaseData<Integer>, so the two submit calls
     * must be unpacked differently.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/submitExam.do")
    Observable<BaseModel<String>> knowledgeSubmitExam(@FieldMap Map<String, String> map);

    /**
     * The sectionTestLog answer submit. No payload is decoded, only the envelope.
     */
    @FormUrlEncoded
    @POST("uc/sectionTestLog/submitAnswer.do")
    Observable<BaseModel<Object>> knowledgeSubmitAnswer(@FieldMap Map<String, String> map);

    /**
     * Decodes one TestShitiLog from the testPaperLog controller, keyed by what the map carries.
     */
    @FormUrlEncoded
    @POST("uc/testPaperLog/loadShitiLog.do")
    Observable<BaseModel<TestShitiLog>> loadShitiLog(@FieldMap Map<String, String> map);

    /**
     * A GET whose map becomes the query string, returning a page of RecordDetailInfo.
     */
    @GET("uc/testPaperLog/dataList.do")
    Observable<BaseModel<BasePage<RecordDetailInfo>>> loadShitiRecord(@QueryMap Map<String, String> map);

    /**
     * The soft delete in the testPaperLog controller, with the record identified by the map. The
     * delete-all variant follows.
     */
    @FormUrlEncoded
    @POST("uc/testPaperLog/softDel.do")
    Observable<BaseModel<Object>> deleteShitiRecord(@FieldMap Map<String, String> map);

    /**
     * Posts to softDelAll.do; any scoping comes only from the map.
     */
    @FormUrlEncoded
    @POST("uc/testPaperLog/softDelAll.do")
    Observable<BaseModel<Object>> clearAllTopicRecord(@FieldMap Map<String, String> map);

    /**
     * Returns a single RecordDetailInfo, the same item type that loadShitiRecord pages.
     */
    @FormUrlEncoded
    @POST("uc/paper/loadNotEndTestLog.do")
    Observable<BaseModel<RecordDetailInfo>> loadNotEndTestLog(@FieldMap Map<String, String> map);

    //针对学员自己的考试答案
    @FormUrlEncoded
    @POST("uc/paper/submitAnswer.do")
    Observable<BaseModel<Object>> submitAnswer(@FieldMap Map<String, String> map);

    //针对学员自己的考试答案
    @FormUrlEncoded
    @POST("uc/paper/submitSubjectiveAnswer.do")
    Observable<BaseModel<Object>> submitSubjectiveAnswer(@FieldMap Map<String, String> map);

    /**
     * The same shape as submitAnswer, but posted to uc/shiti instead of uc/paper. Which controller
     * receives the answer depends on the method called.
     */
    @FormUrlEncoded
    @POST("uc/shiti/submitAnswer.do")
    Observable<BaseModel<Object>> submitOtherAnswer(@FieldMap Map<String, String> map);

    //开始高频错题
    @FormUrlEncoded
    @POST("uc/shiti/startHighlyError.do")
    Observable<BaseModel<QuestionScantronInfo>> startHighlyError(@FieldMap Map<String, String> map);
    //修改图像
    @Multipart
    @POST
    Observable<BaseModel<ArrayList<String>>> uploadImgList(@Url String url,
                                                           @Part List<MultipartBody.Part> headFile,
                                                           @Part MultipartBody.Part uid);

    //视频下载上报
    @FormUrlEncoded
    @POST("uc/stuVideoReport/doSave.do")
    Observable<BaseModel<Object>> uploadDownLoad(@FieldMap Map<String, String> map);

    //视频评分
    @FormUrlEncoded
    @POST("uc/stuVideoGrade/save.do")
    Observable<BaseModel<Object>> stuVideoGrade(@FieldMap Map<String, String> map);

    /**
     * Reads back a GradeInfo from the same controller that stuVideoGrade writes to.
     */
    @FormUrlEncoded
    @POST("uc/stuVideoGrade/loadlog.do")
    Observable<BaseModel<GradeInfo>> stuVideoGradeLoadlog(@FieldMap Map<String, String> map);

    //是否是新人
    @FormUrlEncoded
    @POST
    Observable<BaseModel<String>> isNewPeople(@Url String url, @FieldMap Map<String, String> map);

    //判断是否购买课程
    @FormUrlEncoded
    @POST("uc/mainOrder/hasPkgPaperAuth.do")
    Observable<BaseModel<String>> isPayStudentPackage(@FieldMap Map<String, String> map);

    /**
     * An empty-body POST to a caller-supplied URL, returning a BaseData<Integer>.
     */
    @POST
    Observable<BaseModel<BaseData<Integer>>> getPmpZhiBoId(@Url String url);

    /**
     * A single orderId field, dropped when null. It is decoded as KafeiDetailInfo, while
     * saveKafeiMingXi returns the detail list.
     */
    @FormUrlEncoded
    @POST("coffeeEase/coffee.do")
    Observable<BaseModel<KafeiDetailInfo>> getKafeiDetail(@Field("orderId") String orderId);

    //花呗
    @FormUrlEncoded
    @POST("ali/huaBei.do")
    Observable<BaseModel<HuaBeiInfo>> payHuabei(@FieldMap Map<String, String> map);

    //白条
    @FormUrlEncoded
    @POST("jd/baiTiaoTerm.do")
    Observable<BaseModel<HuaBeiInfo>> payBaitiao(@FieldMap Map<String, String> map);

    //直播签到成功
    @FormUrlEncoded
    @POST("uc/classSignLog/zhiboSignLog.do")
    Observable<BaseModel<Object>> LogZhiboSign(@FieldMap Map<String, String> map);

    /**
     * Decodes one VideoDownLoadInfo from the URL and map the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<VideoDownLoadInfo>> loadResByVideoId(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The list form of loadResByVideoId. It has the same parameters but an ArrayList result, so an
     * empty list rather than a null object signals no items.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<ArrayList<VideoDownLoadInfo>>> loadResListByVideoId(@Url String url, @FieldMap Map<String, String> map);

}
