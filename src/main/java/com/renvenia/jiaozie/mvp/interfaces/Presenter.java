/*
 * Declares the full set of operations a presenter offers its view: sign-in and registration,
 * content loading for courses, lives, articles, books and exams, logging, orders and payments.
 * Every method except isViewAttached returns void, so results reach the caller only through the
 * DataCallBack argument, typed with the model it carries. Methods with no callback, such as
 * liveFlowWater, logRefresh and videoFlowWater, report neither a result nor a failure. A view is
 * bound with attachView and released with detachView, and isViewAttached reports whether one is
 * bound.
 */
package com.renvenia.jiaozie.mvp.interfaces;

import com.renvenia.jiaozie.info.AddrInfo;
import com.renvenia.jiaozie.info.AgreementInfo;
import com.renvenia.jiaozie.info.AssessmentInfo;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.BillInfo;
import com.renvenia.jiaozie.info.BookCatalogInfo;
import com.renvenia.jiaozie.info.BookContentModelInfo;
import com.renvenia.jiaozie.info.BookDetailsInfo;
import com.renvenia.jiaozie.info.BookInfo;
import com.renvenia.jiaozie.info.BookmarkListInfo;
import com.renvenia.jiaozie.info.ClassInfo;
import com.renvenia.jiaozie.info.CoachingAgreementInfo;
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
import com.renvenia.jiaozie.info.HuoDongDetailInfo;
import com.renvenia.jiaozie.info.HuoDongInfo;
import com.renvenia.jiaozie.info.KafeiDetailInfo;
import com.renvenia.jiaozie.info.KafeiMingXiInfo;
import com.renvenia.jiaozie.info.KnowledgeScantronInfo;
import com.renvenia.jiaozie.info.KnowledgeTreeInfo;
import com.renvenia.jiaozie.info.LearnPackInfo;
import com.renvenia.jiaozie.info.LiveCombCatalogInfo;
import com.renvenia.jiaozie.info.LiveCombInfo;
import com.renvenia.jiaozie.info.LiveCombPracticeInfo;
import com.renvenia.jiaozie.info.LiveDetailsInfo;
import com.renvenia.jiaozie.info.LiveDiffSecondInfo;
import com.renvenia.jiaozie.info.LiveFlowWaterInfo;
import com.renvenia.jiaozie.info.LiveHomeInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.info.LiveSetMealInfo;
import com.renvenia.jiaozie.info.LoadByPKInfo;
import com.renvenia.jiaozie.info.LocationInfo;
import com.renvenia.jiaozie.info.LogInfo;
import com.renvenia.jiaozie.info.LogRefreshInfo;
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
import com.renvenia.jiaozie.info.VideoFlowWaterInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.info.VideoNewInfo;
import com.renvenia.jiaozie.info.VipInfo;
import com.renvenia.jiaozie.info.VipOrderInfo;
import com.renvenia.jiaozie.info.WatchLogInfo;
import com.renvenia.jiaozie.info.WenZhangInfo;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.info.WxShareInfo;
import com.renvenia.jiaozie.info.XuZhengInfo;
import com.renvenia.jiaozie.info.XuZhengStuInfo;
import com.renvenia.jiaozie.info.XueLiInfo;
import com.renvenia.jiaozie.info.XueXiBaoInfo;
import com.renvenia.jiaozie.info.XueXiBaoList;
import com.renvenia.jiaozie.info.XzACPInfo;
import com.renvenia.jiaozie.info.XzACPbasicInfo;
import com.renvenia.jiaozie.info.XzNPDPInfo;
import com.renvenia.jiaozie.info.XzNPDPbasicInfo;
import com.renvenia.jiaozie.info.XzPMPInfo;
import com.renvenia.jiaozie.info.XzPMPbasicInfo;
import com.renvenia.jiaozie.info.XzPduInfo;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.info.ZiXunInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.network.body.UploadProgressListeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The generic argument of each DataCallBack is the caller's only statement of what comes back; a
 * callback typed Object carries no payload the caller can rely on.
 */
public interface Presenter {
    /**
     * saveUserInfo takes the same StorageUser type, so a user delivered here can be edited and
     * passed back.
     */
    void loadUserInfo(DataCallBack<StorageUser> callBack);

    /**
     * The callback yields only a String, unlike getRegister, which delivers a StorageUser.
     */
    void getPhoneLogin(String phone, String code, String unionId, String access_token, DataCallBack<String> callBack);

    /**
     * Has the same parameter shape as getPhoneCode: a phone, a type string and an Object-typed
     * callback.
     */
    void getPhoneRegCode(String phone,String type, DataCallBack<Object> callBack);

    void getLoginToken(String userName, String password, DataCallBack<String> callBack);

    /**
     * loadVerifyError and loadVerifyLogin both take packageName first; one carries code, msg and
     * traceId, the other token, verifyId and remark, and both answer with a String.
     */
    void loadVerifyError(String packageName, String code, String msg, String traceId, DataCallBack<String> callBack);

    void loadVerifyLogin(String packageName, String token, String verifyId, String remark, DataCallBack<String> callBack);

    /**
     * The map's keys are free-form, and nothing in this signature restricts which keys or values
     * are sent.
     */
    void uploadDownLoad(Map<String, String> params, DataCallBack<Object> callBack);

    void getPhoneCode(String phone, String type,DataCallBack<Object> callBack);

    /**
     * password and confirmPwd are passed separately, so whether they must match is not checked by
     * this signature.
     */
    void getRegister(String phone, String code, String password, String confirmPwd, String inviteCode, DataCallBack<StorageUser> callBack);

    /**
     * chgPhone carries the SMS code plus a token, while chgPhoneSms takes an image code, and both
     * answer with Object.
     */
    void chgPhone(String mobile, String code, String token, DataCallBack<Object> callBack);

    void chgPhoneSms(String phone, String imgCode, DataCallBack<Object> callBack);

    void upStuExtInfoCheck(String id, DataCallBack<Object> callBack);

    /**
     * Progress is reported through the separate UploadProgressListeners, while the final outcome
     * arrives as a String through the callback.
     */
    void uploadImg(String filePath, String ftpPath, DataCallBack<String> callBack, UploadProgressListeners progressListeners);

    /**
     * The list form takes and delivers ArrayList<String>, sharing one ftpPath and one progress
     * listener across every file.
     */
    void uploadImgList(ArrayList<String> filePaths, String ftpPath, DataCallBack<ArrayList<String>> callBack, UploadProgressListeners progressListeners);

    /**
     * This overload omits the isGroup and isType flags, so it has its own implementation and can
     * behave differently from the five-argument form.
     */
    void loadBanner(int type, String category, DataCallBack<ArrayList<BannerInfo>> callBack);
    void loadBanner(int type, String category, boolean isGroup,boolean isType,DataCallBack<ArrayList<BannerInfo>> callBack);

    void loadShouYes(String id, DataCallBack<ShouYeInfo> callBack);

    /**
     * Paged by the int page; type and sort are Strings here, while loadKechengLive takes its type
     * as an int.
     */
    void loadKechengVideo(String category, int page, String type, String sort, boolean needTag, DataCallBack<ArrayList<VideoInfo>> callBack);

    /**
     * Takes no page number, unlike loadKechengVideo, and filters by id, category, teacher, type,
     * tag and sort.
     */
    void loadKechengLive(String id, String category, String teacher, int type, String tag, String sort, DataCallBack<ArrayList<LiveInfo>> callBack);

    void loadTabs(DataCallBack<ArrayList<TabInfo>> callBack);

    void loadTagVideo(String id, String level, DataCallBack<ArrayList<VideoInfo>> callBack);

    void loadRecommendInfos(int type, String category, DataCallBack<ArrayList<RecommendInfo>> callBack);

    /**
     * loadmkApp and loadmkfloatApp both take no arguments and deliver an MkFloat.
     */
    void loadmkApp(DataCallBack<MkFloat> callBack);

    /**
     * loadmk and loadmkzb share the same signature and both deliver an ArrayList<MockInfo>.
     */
    void loadmk(DataCallBack<ArrayList<MockInfo>> callBack);

    void loadmkzb(DataCallBack<ArrayList<MockInfo>> callBack);

    void loadstuDataApp(DataCallBack<StudyDataInfo> callBack);

    void loadPaper(int id, DataCallBack<MockChildInfo> callBack);

    /**
     * The callback delivers an Integer rather than a String or Boolean.
     */
    void genSecCode(String mobile, String stuId, String secCode, DataCallBack<Integer> callBack);

    /**
     * Despite the save prefix, the callback delivers a list of KafeiMingXiInfo.
     */
    void saveKafeiMingXi(String id, DataCallBack<ArrayList<KafeiMingXiInfo>> callBack);

    /**
     * The paged overload filters by subjectId, projectId and keyword; the other form selects by
     * demoId and category and takes no page.
     */
    void loadZiliaos(String subjectId, int page, int projectId, String keyword, DataCallBack<ArrayList<ZiLiaoInfo>> callBack);

    void loadZiliaos(int demoId, String category, DataCallBack<ArrayList<ZiLiaoInfo>> callBack);

    void loadmkfloatApp(DataCallBack<MkFloat> callBack);

    void loadZiXuns(DataCallBack<ArrayList<ZiXunInfo>> callBack);

    /**
     * mockId is a long here, while loadPaper takes an int id.
     */
    void testmkTime(long mockId, DataCallBack<Object> callBack);

    void loadPlayBack(int id, DataCallBack<PlayBackInfo> callBack);

    /**
     * loadLive, loadOpenLive and loadNewOpenLive all deliver a GenseeInfo for an int id.
     */
    void loadLive(int id, DataCallBack<GenseeInfo> callBack);

    void loadOpenLive(int id, DataCallBack<GenseeInfo> callBack);

    void loadVideoCourseDetails(int id, DataCallBack<VideoCourseDetailsInfo> callBack);

    /**
     * The teacher id is a String and results are paged; loadLiveTeacher has the same shape for
     * lives.
     */
    void loadVideoTeacher(String id, int page, DataCallBack<ArrayList<VideoInfo>> callBack);

    void loadNoHomeVideos(String id, boolean isRecommend, DataCallBack<ArrayList<VideoInfo>> callBack);

    void loadVideoCollect(int page, DataCallBack<ArrayList<VideoInfo>> callBack);

    void loadVideoTree(int courseId, DataCallBack<ArrayList<VideoCatalogInfo>> callBack);

    void loadLiveTeacher(String id, int page, DataCallBack<ArrayList<LiveInfo>> callBack);

    void loadLiveCollect(int page, DataCallBack<ArrayList<LiveInfo>> callBack);

    void loadLiveClass(int courseId, DataCallBack<ArrayList<ClassInfo>> callBack);

    /**
     * Delivers GenseeInfo entries, while loadLiveBackMore delivers LiveHomeInfo for the same int
     * categoryId.
     */
    void loadLiveBack(int categoryId, DataCallBack<ArrayList<GenseeInfo>> callBack);

    void loadLiveBackMore(int categoryId, DataCallBack<ArrayList<LiveHomeInfo>> callBack);

    /**
     * categoryId is a String here, unlike the int taken by loadLiveBackMore and
     * loadVipLiveBackMore.
     */
    void loadLiveMore(String categoryId, DataCallBack<ArrayList<LiveHomeInfo>> callBack);

    void loadLunwenDataList(int id, DataCallBack<ArrayList<PresentSituationDetailsInfo>> callBack);

    void loadLunwenDetails(int id, DataCallBack<PresentSituationDetailsInfo> callBack);

    /**
     * Although the name ends in List, the callback carries a single PlayBackInfo selected by
     * timeSecond.
     */
    void loadLiveTorlevoList(int timeSecond, DataCallBack<PlayBackInfo> callBack);

    /**
     * This overload takes a limit. The one below omits it, so the two need separate implementations
     * and can diverge.
     */
    void loadWenZhangList(int id, int page,int limit, String tag,String lanmuId, DataCallBack<ArrayList<WenZhangInfo>> callBack);

    void loadWenZhangList(int id, int page, String tag, String lanmuId,DataCallBack<ArrayList<WenZhangInfo>> callBack);

    void loadWenZhangDetail(int id, DataCallBack<WenZhangInfo> callBack);

    void loadWenZhangCollect(DataCallBack<ArrayList<WenZhangInfo>> callBack);

    void loadWxGroup(DataCallBack<WxGroupInfo> callBack);

    /**
     * hasAddWx answers with a String for an int id, while hasAddTeacherWx takes no id and answers
     * with Object.
     */
    void hasAddWx(int id, DataCallBack<String> callBack);

    void loadMiniList(DataCallBack<ArrayList<WxMiniInfo>> callBack);

    void loadWxShare(int id, DataCallBack<WxShareInfo> callBack);

    /**
     * Delivers the same WxGroupInfo type as loadWxGroup, chosen by the isBet flag.
     */
    void loadWxTeacher(boolean isBet, DataCallBack<WxGroupInfo> callBack);

    void hasAddTeacherWx(DataCallBack<Object> callBack);

    /**
     * Takes no callback, so the caller learns nothing of success or failure; start and end times
     * are Strings and videoTime an int. offlineLiveFlowWater sends a batch of LiveFlowWaterInfo
     * and does report through a callback.
     */
    void liveFlowWater(int tcId, int tccId, int coursePlanId,String videoType, String startTime, String endTime, int videoTime);

    /**
     * collect, cancelCollect and isCollect all key on collectId and category; collect and
     * isCollect also take a name, and isCollect answers with a String, not a Boolean.
     */
    void collect(int collectId, String category,String name, int collectType, DataCallBack<Object> callBack);

    void cancelCollect(int collectId, String category, DataCallBack<Object> callBack);

    void isCollect(int collectId, String category, String name, DataCallBack<String> callBack);

    void loadNews(String id, DataCallBack<ArrayList<NewsInfo>> callBack);

    void loadVipInfo(DataCallBack<VipInfo> callBack);

    void loadVipMember(DataCallBack<ArrayList<VipOrderInfo>> callBack);

    void loadOrderList(String id, DataCallBack<ArrayList<OrderInfo>> callBack);

    /**
     * Selects an order by oldTradeNo and delivers one OrderInfo, while loadOrderList delivers a
     * list for a String id.
     */
    void loadOrderDetailByOldTradeNo(String oldTradeNo, DataCallBack<OrderInfo> callBack);

    void loadStuCourse(DataCallBack<ArrayList<StudyInfo>> callBack);

    void getPmpZhiBoId(String id, DataCallBack<Integer> callBack);

    /**
     * logLive, logOpenLive, logPlayback, logOpenPlayback, logClick, logVideo and logVideoSection
     * all answer with a LogInfo; only logPlayback also carries a positionTime.
     */
    void logLive(int id, int type, DataCallBack<LogInfo> callBack);

    void logOpenLive(int id, int type, DataCallBack<LogInfo> callBack);

    void logPlayback(int id, int playType, int positionTime, DataCallBack<LogInfo> callBack);

    void logOpenPlayback(int id, int playType, DataCallBack<LogInfo> callBack);

    void logClick(int id, int playType, int clickType, DataCallBack<LogInfo> callBack);

    /**
     * checkIsFree takes a String id and checkCbIsFree an int videoId; both answer with a String.
     */
    void checkIsFree(String id, DataCallBack<String> callBack);

    void checkCbIsFree(int videoId, DataCallBack<String> callBack);

    void getKafeiDetail(String id, DataCallBack<KafeiDetailInfo> callBack);

    void getVipOrder(int id, int serviceType, DataCallBack<OrderMainInfo> callBack);

    void loadAllCity(DataCallBack<ArrayList<AddrInfo>> callBack);

    void loadCodeCity(String subjectId,DataCallBack<ArrayList<AddrInfo>> callBack);

    void loadRecvAddr(DataCallBack<ReceiverAddressInfo> callBack);

    /**
     * duration is passed as a String, and the result arrives as a Boolean.
     */
    void saveKafeiVerify(String orderId, String redeemCode, String realName, String phone, String duration, DataCallBack<Boolean> callBack);

    void genExperienceOrder(int id, DataCallBack<String> callBack);

    void saveUserInfo(StorageUser user, DataCallBack<Object> callBack);

    /**
     * loadMyVideos and loadMyLives share the isOnline flag and differ only in the element type
     * delivered.
     */
    void loadMyVideos(boolean isOnline, DataCallBack<ArrayList<VideoInfo>> callBack);
    void loadMyLives(boolean isOnline, DataCallBack<ArrayList<LiveInfo>> callBack);
    void loadMyHuoDong(DataCallBack<ArrayList<HuoDongInfo>> callBack);
    /**
     * buyVideo, buyLive, buyPaper and buyLearningPackage all take an int id and answer with a
     * String.
     */
    void buyVideo(int id, DataCallBack<String> callBack);
    void buyLive(int id, DataCallBack<String> callBack);
    void buyPaper(int id, DataCallBack<String> callBack);
    void buyLearningPackage(int id, DataCallBack<String> callBack);
    /**
     * Both ids are Strings here, as is userId in isStudent.
     */
    void isPayStudentPackage(String subjectId,String studentId,DataCallBack<String> callBack);
    void isStudent(String userId,DataCallBack<String> callBack);
    void isVip(DataCallBack<Boolean> callBack);
    void loadChkInfo(DataCallBack<XuZhengStuInfo> callBack);
    void loadPmpBasic(DataCallBack<XuZhengInfo> callBack);
    /**
     * savePmpBasic, saveAcpBasic and saveNpdpBasic share one shape: a XuZhengStuInfo, a basic-info
     * object and a list of detail entries. The final modifier on basicInfo has no effect on
     * callers or on implementing classes.
     */
    void savePmpBasic(XuZhengStuInfo stuInfo, final XzPMPbasicInfo basicInfo, ArrayList<XzPMPInfo> xzPMPInfos, DataCallBack<Object> callBack);
    void saveAcpBasic(XuZhengStuInfo stuInfo, final XzACPbasicInfo basicInfo,ArrayList<XzACPInfo> xzACPInfos, DataCallBack<Object> callBack);
    void saveNpdpBasic(XuZhengStuInfo stuInfo, final XzNPDPbasicInfo basicInfo,ArrayList<XzNPDPInfo> xzNPDPInfos, DataCallBack<Object> callBack);
    void loadPduScore(DataCallBack<XzPduInfo> callBack);
    /**
     * orderNoId is an int while phone, name, userId and reservationTime are Strings, so any time
     * format is not checked here.
     */
    void saveAgree(int orderNoId,String phone, String name,String userId, String reservationTime, String remark, DataCallBack<Object> callBack);
    void loadLearningPackList(int bookId, DataCallBack<ArrayList<LearnPackInfo>> callBack);

    /**
     * loadTreeByParentId and loadByParentId have identical signatures and result types, and are
     * told apart only by name.
     */
    void loadTreeByParentId(int id, DataCallBack<ArrayList<ExamSubjectInfo>> callBack);
    void loadByParentId(int id, DataCallBack<ArrayList<ExamSubjectInfo>> callBack);
    void loadLearningPlan(int userId, DataCallBack<StudyInfo> callBack);
    void loadExperiencePracticeList(int bookId, DataCallBack<ArrayList<ExamPaperInfo>> callBack);
    /**
     * packageId is a String and discountCategoryId an int; the result is a XueXiBaoList rather
     * than a BasePage.
     */
    void loadLearningPackDetail(String packageId, int discountCategoryId, DataCallBack<XueXiBaoList> callBack);
    /**
     * Takes no callback, so the outcome of the save is not reported to the caller.
     */
    void saveStudyPlan(String dataType, int dataId, int currChildId);
    void clickSZ(String id,  DataCallBack<Object> callBack);
    void signSZ(String id,  DataCallBack<Object> callBack);
    void loadByOrderNo(String orderNO,DataCallBack<ArrayList<GroupInfo>> callBack);
    void loadSectionByPK(String sectionNo,DataCallBack<LoadByPKInfo> callBack);
    /**
     * Has no callback, like the other logging calls that return nothing; startTime is a String and
     * duration an int.
     */
    void LogZhiboSign(int id,int type,int duration,String startTime);
    /**
     * imgUrls is one String rather than a list, and dataId and dataTcId are ints while the other
     * keys are Strings.
     */
    void saveQuestion(String title,String content, String subjectCode, int dataId, int dataTcId, String dataType, String dataMark,String imgUrls,String sectionCode,DataCallBack<Object> callBack);
    void loadByDictType(DataCallBack<ArrayList<XueLiInfo>> callBack);
    void payJingDong(String orderNo,String termNum,DataCallBack<String> callBack);
    void loadTuanGouInfo(int id,int num,int xgsl,DataCallBack<TuanGouActDetailInfo> callBack);
    /**
     * addr and payType are passed as ints, unlike buyShopBook, which takes its address id as a
     * String.
     */
    void buyTuanGou(int actId,int skuId,int num,int addr,int payType,DataCallBack<String> callBack);
    void loadVideoTeachers(int id, DataCallBack<ArrayList<TeacherDetailsInfo>> callBack);
    void loadByUser(DataCallBack<ArrayList<GroupInfo>> callBack);
    void loadByOrderId(int id,DataCallBack<ArrayList<GroupInfo>> callBack);
    /**
     * The short overload takes no page or isLive value, so it has its own implementation apart
     * from the paged form.
     */
    void loadMyQuestionList(String id,String name,DataCallBack<ArrayList<MyQuestionInfo>> callBack);
    void loadMyQuestionList(String id,String name,int page,int isLive,DataCallBack<ArrayList<MyQuestionInfo>> callBack);
    /**
     * pageSize is a String while pageIndex is an int; the result arrives wrapped in BasePage.
     */
    void loadLiveList(String pageSize,int isDanHeChongDie,int status,int pageIndex,DataCallBack<BasePage<LiveNewInfo>> callBack);
    void loadVideoList(String categoryId,int hasTeacher,int freeOrPay,int pageIndex,DataCallBack<BasePage<VideoNewInfo>> callBack);
    void loadLiveSetMeal(String subjectCode,String termType,int tcId,int classType,DataCallBack<LiveSetMealInfo> callBack);
    void loadBySubject(DataCallBack<ArrayList<GroupInfo>> callBack);
    void loadPositionList(DataCallBack<ArrayList<PositionInfo>> callBack);
    /**
     * isCombination and tccIds are both Strings, so a multi-id value must be encoded into one
     * string by the caller.
     */
    void buyLiveSetMeal(String isCombination,String tccIds,int cId, DataCallBack<String> callBack);
    void loadStudentInfo(DataCallBack<SchoolCardInfo> callBack);
    void loadBookChapter(int id, DataCallBack<ArrayList<Integer>> callBack);
    void loadLastOpenLesson(String openLesson,DataCallBack<PublicLessonInfo> callBack);
    void loadNewLastOpenLesson(String openId,  DataCallBack<PublicLessonInfo> callBack);
    /**
     * The exam is chosen by an int id; isRevise selects the mode, and the callback delivers an
     * Integer.
     */
    void startExam(int id,boolean isRevise,String userId,DataCallBack<Integer> callBack);
    void getOrderNoAgree(String orderNO,DataCallBack<AgreementInfo> callBack);
    void loadScantron(int examId,DataCallBack<PaperScantronInfo> callBack);
    void loadByParentCode(String parentCode,DataCallBack<ArrayList<LocationInfo>> callBack);
    void loadVideoTag(String subjectId, DataCallBack<ArrayList<HomeTagInfo>> callBack);
    void loadHomeLive(String courseId,DataCallBack<ArrayList<LiveHomeInfo>> callBack);
    /**
     * knowledgeFlagSt and knowledgeCancelStFlag both take a pair of int ids and answer with a
     * Boolean.
     */
    void knowledgeFlagSt(int questionTypeId, int questionId, DataCallBack<Boolean> callBack);
    void loadKnowledgeTreeAndNum(String subjectId,DataCallBack<KnowledgeTreeInfo> callBack);
    /**
     * knowledgeStartExamBefore, knowledgeStartExam, knowledgeSubmitExam and loadKnowledgeTestLog
     * all key on the String ksId, while knowledgeSubmitAnswer instead takes an int testLogId.
     */
    void knowledgeStartExamBefore(String ksId,DataCallBack<Boolean> callBack);
    /**
     * The final modifier on ksId has no effect on callers or on implementations.
     */
    void knowledgeStartExam(final String ksId,DataCallBack<KnowledgeScantronInfo> callBack);
    void knowledgeSubmitAnswer(int testLogId,int questionId,String answer,int useTime,DataCallBack<Object> callBack);
    void knowledgeSubmitExam(String ksId,int number,int duration,DataCallBack<String> callBack);
    void loadKnowledgeTestLog(String ksId,DataCallBack<ExamKnowledgeResultInfo> callBack);
    void flagShiti(int id,int type,DataCallBack<Object> callBack);
    void getTermTagInfo(String studentId,DataCallBack<TermTagInfo> callBack);
    void knowledgeCancelStFlag(int testLogId, int questionId, DataCallBack<Boolean> callBack);
    /**
     * Four int keys select the watch point, and an Integer comes back.
     */
    void loadStuWatchPoint(int watchId, int sectionId,int stuId, int sort, DataCallBack<Integer> callBack);
    void getTermProcessInfo(String subjectId,String studentId,DataCallBack<TermProcessInfo> callBack);
    void loadBookmarkList(int level, int bookId,  DataCallBack<ArrayList<BookmarkListInfo>> callBack);
    void loadBookCatalog(int bookId,  DataCallBack<ArrayList<BookCatalogInfo>> callBack);
    void loadBookContent(int bookId,  DataCallBack<BookContentModelInfo> callBack);
    /**
     * Delivers a QuestionScantronInfo, the same type as loadQuestionScantron, startHighlyError and
     * startSectionExam.
     */
    void loadErrBook(int num,  DataCallBack<QuestionScantronInfo> callBack);
    /**
     * Every id here is a String, while changeNote identifies a note by an int id.
     */
    void saveNote(String categoryId, String bookId, String text, int type, String sourceId, String sourceName, String chapterId, String imgPath, DataCallBack<Object> callBack);
    void changeNote(int id, String text, DataCallBack<Object> callBack);
    void loadShitiInfo(int id, DataCallBack<ShiTiInfo> callBack);
    void loadShitiLog(int shitiId, int isError, DataCallBack<TestShitiLog> callBack);
    void loadShitiRecord(int shitiId, String type, DataCallBack<ArrayList<RecordDetailInfo>> callBack);
    /**
     * recordId is a String, unlike the int shitiId used by loadShitiRecord.
     */
    void deleteShitiRecord(String recordId, DataCallBack<Object> callBack);
    void cancelShitiFlag(int shitiId, int stFlag, DataCallBack<Object> callBack);
    void questionGroupBySubject(String categoryId, DataCallBack<ArrayList<SubjectGroupInfo>> callBack);
    void noteGroupBySubject(String categoryId, String type, DataCallBack<ArrayList<SubjectGroupInfo>> callBack);
    /**
     * clearAllError takes no key, while clearError limits the clearing to one paperLogId and stId
     * pair.
     */
    void clearAllError(DataCallBack<Object> callBack);
    void clearError(int paperLogId, int stId, DataCallBack<Object> callBack);

    /**
     * The four-argument overload adds type and subjectId, and has its own implementation apart
     * from the two-argument form.
     */
    void loadNoteList(String categoryId, String key,int type,String subjectId,DataCallBack<ArrayList<MyNoteInfo>> callBack);

    void loadNoteList(String categoryId, String key,DataCallBack<ArrayList<MyNoteInfo>> callBack);

    void clearAllTopicRecord(String subjectId, DataCallBack<Object> callBack);

    /**
     * loadResByVideoId and loadServiceResByVideoId have identical signatures and both deliver one
     * VideoDownLoadInfo.
     */
    void loadResByVideoId(int videoId, int type, DataCallBack<VideoDownLoadInfo> callBack);

    /**
     * The id is a long, like mockId in testmkTime.
     */
    void questionDelete(long id,DataCallBack<Object> callBack);

    void findallAccuracy(DataCallBack<AssessmentInfo> callBack);

    void getSubjectTKDds(String name,int subjectId, DataCallBack<ArrayList<SubjectTKD>> callBack);

    void loadLiveCombDetails(int id, DataCallBack<LiveCombInfo> callBack);

    void loadLiveCombCatalogs(int id, DataCallBack<ArrayList<LiveCombCatalogInfo>> callBack);

    void loadLiveCombPractices(int id, DataCallBack<ArrayList<LiveCombPracticeInfo>> callBack);

    /**
     * The isMine flag selects which set of books is delivered, both as an ArrayList<BookInfo>.
     */
    void loadBookList(boolean isMine, DataCallBack<ArrayList<BookInfo>> callBack);

    /**
     * Paged by the int pageIndex, with the result wrapped in BasePage.
     */
    void loadXueXiList(String categoryId,int type,int status,int pageIndex,DataCallBack<BasePage<XueXiBaoInfo>> callBack);

    void loadTeacherResult(String id, DataCallBack<ArrayList<TeacherInfo>> callBack);

    void newRead(String id, DataCallBack<Object> callBack);

    /**
     * Binds the view the presenter reports to; detachView releases it, and isViewAttached answers
     * whether one is bound.
     */
    void attachView(BaseView view);

    void detachView();

    /**
     * The only method in this interface that returns a value directly rather than through a
     * callback.
     */
    boolean isViewAttached();

    /**
     * bookInfo is a single String here, not a list.
     */
    void buyShopBook(String bookInfo, String addrId, DataCallBack<String> callBack);

    /**
     * Answers with a Boolean for a String id.
     */
    void canCoffeePay(String id, DataCallBack<Boolean> callBack);

    void delNpdpInfo(String id, String type, DataCallBack<Object> callBack);

    void deleteOrder(int id, DataCallBack<Object> callBack);

    void doLogout(DataCallBack<Object> callBack);

    /**
     * findPasswordCode answers with a Boolean and gainCode with a String; resetPwd then takes an
     * int id and both password fields.
     */
    void findPasswordCode(String phone, String code, DataCallBack<Boolean> callBack);

    void gainCode(String phone, DataCallBack<String> callBack);

    /**
     * The id is a String and the time comes back as an Integer.
     */
    void getExamTime(String id, DataCallBack<Integer> callBack);

    /**
     * getLiveDiffSecond and getNewLiveDiffSecond share the same int id parameter and
     * LiveDiffSecondInfo result.
     */
    void getLiveDiffSecond(int id, DataCallBack<LiveDiffSecondInfo> callBack);

    void getNewLiveDiffSecond(int id, DataCallBack<LiveDiffSecondInfo> callBack);

    void getSubjectCodeAgree(DataCallBack<ArrayList<AgreementInfo>> callBack);

    void groupBySubject(DataCallBack<ArrayList<SubjectGroupInfo>> callBack);

    void hasAdd(int id, DataCallBack<String> callBack);

    /**
     * Takes no arguments and answers with a Boolean.
     */
    void hasLogon(DataCallBack<Boolean> callBack);

    void interactContentRemove(int id, DataCallBack<Object> callBack);

    void loadBookDetail(int id, DataCallBack<BookDetailsInfo> callBack);

    void loadCoachingAgreement(int id, DataCallBack<CoachingAgreementInfo> callBack);

    void loadExamResult(int id, DataCallBack<ExamResultInfo> callBack);

    void loadHighlyExamList(String subjectId, DataCallBack<HighKnowledgeTreeInfo> callBack);

    void loadHuoDongDetail(int id, DataCallBack<HuoDongDetailInfo> callBack);

    void loadHuoDongList(String category, DataCallBack<ArrayList<HuoDongInfo>> callBack);

    /**
     * Despite the load prefix, it sends a name, phone, address and remark, and answers with a
     * String.
     */
    void loadHuoDongOrder(int id, String name, String phone, String address, String remark, DataCallBack<String> callBack);

    /**
     * The id is a String here, while loadLiveOpenDetails takes an int for the same LiveDetailsInfo
     * result.
     */
    void loadLiveDetails(String id, DataCallBack<LiveDetailsInfo> callBack);

    void loadLiveOpenDetails(int id, DataCallBack<LiveDetailsInfo> callBack);

    void loadMobileDetailByTcId(int tcId, DataCallBack<String> callBack);

    void loadNewLive(DataCallBack<LiveNewInfo> callBack);

    void loadNewOpenLive(int id, DataCallBack<GenseeInfo> callBack);

    void loadNotEndTestLog(int id, DataCallBack<RecordDetailInfo> callBack);

    void loadPaperDataInfo(String id, DataCallBack<ArrayList<ExamPaperDataInfo>> callBack);

    /**
     * year is a String, and page and type are ints.
     */
    void loadPaperDataList(String subjectId, int page, int type, String year, String keyword, String category, DataCallBack<ArrayList<ExamPaperInfo>> callBack);

    void loadPaperDetails(int id, DataCallBack<ExamPaperInfo> callBack);

    void loadPkgMobileDetail(String id, int type, DataCallBack<String> callBack);

    void loadPracticeList(String id, DataCallBack<ArrayList<ExamPaperInfo>> callBack);

    void loadQuestionScantron(int id, DataCallBack<QuestionScantronInfo> callBack);

    /**
     * Takes two parallel lists, videoIds and types, against the single-id form loadResByVideoId,
     * and answers with a list of VideoDownLoadInfo.
     */
    void loadResListByVideoId(ArrayList<Integer> videoIds, ArrayList<Integer> types, DataCallBack<ArrayList<VideoDownLoadInfo>> callBack);

    void loadSectionVideo(String sectionNo, DataCallBack<ArrayList<VideoDetailInfo>> callBack);

    void loadServiceResByVideoId(int videoId, int type, DataCallBack<VideoDownLoadInfo> callBack);

    void loadShiTiCollect(String categoryId, int page, DataCallBack<ArrayList<SubjectDetailsInfo>> callBack);

    void loadShopBookDetail(int id, DataCallBack<ShopBookDetailInfo> callBack);

    /**
     * Both page and pageSize are ints here, unlike loadLiveList, whose pageSize is a String.
     */
    void loadShopBookList(int page, int pageSize, DataCallBack<BasePage<ShopBookInfo>> callBack);

    void loadVipLiveBackMore(int categoryId, DataCallBack<ArrayList<LiveHomeInfo>> callBack);

    void loadWatchLog(int id, DataCallBack<WatchLogInfo> callBack);

    /**
     * logRefresh and logRefreshopen take no callback; offlineLogRefresh sends a batch of
     * LogRefreshInfo and reports through a callback.
     */
    void logRefresh(int id, int seconds, int positionTime);

    void logRefreshopen(int id, int seconds, int positionTime);

    void logVideo(int id, int type, DataCallBack<LogInfo> callBack);

    void logVideoSection(int id, DataCallBack<LogInfo> callBack);

    /**
     * All arguments are Strings and there is no callback, so the caller gets no confirmation.
     */
    void maiDianTongJi(String mdId, String subjectCode, String type, String title, String linkUrl);

    /**
     * offlineLiveFlowWater, offlineLogRefresh and offlineVideoFlowWater each take a List rather
     * than an ArrayList and answer with Object.
     */
    void offlineLiveFlowWater(List<LiveFlowWaterInfo> infos, DataCallBack<Object> callBack);

    void offlineLogRefresh(List<LogRefreshInfo> infos, DataCallBack<Object> callBack);

    void offlineVideoFlowWater(List<VideoFlowWaterInfo> infos, DataCallBack<Object> callBack);

    /**
     * id is an int while planId is a String.
     */
    void openCourseAppointSave(String subjectCode, String subjectName, int id, String tcName, String planId, DataCallBack<Object> callBack);

    /**
     * payBaitiao and payHuabei share a signature and both deliver a HuaBeiInfo.
     */
    void payBaitiao(String orderNo, DataCallBack<HuaBeiInfo> callBack);

    void payHuabei(String orderNo, DataCallBack<HuaBeiInfo> callBack);

    /**
     * Takes only an order number, and the callback delivers a String.
     */
    void payWeiXin(String orderNo, DataCallBack<String> callBack);

    /**
     * Unlike payWeiXin, this form also takes a termNum, as payJingDong does.
     */
    void payZhiFuBao(String orderNo, String termNum, DataCallBack<String> callBack);

    void recommendWenZhangLive(String id, DataCallBack<ArrayList<LiveNewInfo>> callBack);

    void recommendWenZhangVideo(String id, DataCallBack<ArrayList<VideoNewInfo>> callBack);

    void resetPwd(int id, String password, String confirmPwd, DataCallBack<Boolean> callBack);

    /**
     * imgUrl is a single String, and tagUid an int.
     */
    void saveAnswer(int topicId, int questionId, int tagUid, String tagType, String content, String imgUrl, DataCallBack<Object> callBack);

    void saveBill(BillInfo billInfo, DataCallBack<Object> callBack);

    void saveRecvAddr(ReceiverAddressInfo addressInfo, DataCallBack<Object> callBack);

    void saveStudentInfo(SchoolCardInfo cardInfo, DataCallBack<Object> callBack);

    /**
     * saveUmPush and saveZiliao take no callback, so their outcome is not reported.
     */
    void saveUmPush();

    void saveZiliao(int id);

    void shareH5(int id, String type, DataCallBack<String> callBack);

    /**
     * shopCartAdd and shopCartSave share the same bookId and num parameters and are told apart
     * only by name.
     */
    void shopCartAdd(int bookId, int num, DataCallBack<Object> callBack);

    void shopCartClear(DataCallBack<Object> callBack);

    void shopCartList(DataCallBack<ArrayList<ShopBookInfo>> callBack);

    void shopCartSave(int bookId, int num, DataCallBack<Object> callBack);

    /**
     * subjectId is a String and num an int; the result is a QuestionScantronInfo.
     */
    void startHighlyError(String subjectId, int num, DataCallBack<QuestionScantronInfo> callBack);

    void startSectionExam(String sectionNo, DataCallBack<QuestionScantronInfo> callBack);

    void stuBookmarkAdd(int bookId, int chapterId, DataCallBack<Object> callBack);

    /**
     * ids is one String, while stuBookmarkAdd takes int bookId and chapterId.
     */
    void stuBookmarkRemove(String ids, DataCallBack<Object> callBack);

    /**
     * Carries four separate int scores; their ranges are not fixed by this signature.
     */
    void stuVideoGrade(int id, String code, String sectionCode, int contentGrade, int styleGrade, int processGrade, int effectGrade, DataCallBack<Object> callBack);

    /**
     * Shares the first three arguments with stuVideoGrade but takes no scores. The result comes
     * back as GradeInfo.
     */
    void stuVideoGradeLoadlog(int id, String content, String type, DataCallBack<GradeInfo> callBack);

    /**
     * submitAnswer adds an int type to the fields of submitOtherAnswer; submitSubjectiveAnswer
     * further carries imgPath, remark and score, with score passed as a String.
     */
    void submitAnswer(int examId, int questionId, String answer, int type, DataCallBack<Object> callBack);

    /**
     * isEnd is passed as a String, not a boolean, and the callback delivers an Integer.
     */
    void submitExam(int paperLogId, String isEnd, int restTime, DataCallBack<Integer> callBack);

    /**
     * All five fields, including the image reference, are Strings.
     */
    void submitFeedback(String suggestImg, String suggestType, String content, String thirdLog, String appName, DataCallBack<Object> callBack);

    void submitOtherAnswer(int examId, int questionId, String answer, DataCallBack<Object> callBack);

    void submitSubjectiveAnswer(int examId, int questionId, String answer, String imgPath, int type, String remark, String score, DataCallBack<Object> callBack);

    void updateApp(DataCallBack<UpdateInfo> callBack);

    /**
     * Takes no callback; offlineVideoFlowWater is the batch form, which does report through one.
     */
    void videoFlowWater(int courseId, int videoId, String videoType, String startTime, String endTime, int videoTime);

    /**
     * Answers with a String for an int id.
     */
    void wenZhangLike(int id, DataCallBack<String> callBack);
}
