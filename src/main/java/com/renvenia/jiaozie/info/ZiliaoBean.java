/*
 * Groups recommended resources into five public lists (videoCourse, tiku, recomm, doc, goods),
 * each holding RecommBean entries that expose plain public fields with no accessors.
 */
package com.renvenia.jiaozie.info;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and RecommBean implement Serializable, so the whole structure can go through
 * Java serialization, provided each list's runtime class is itself serializable; otherwise writing
 * fails with NotSerializableException.
 */
public class ZiliaoBean implements Serializable {


    public List<RecommBean> videoCourse;
    public List<RecommBean> tiku;
    public List<RecommBean> recomm;

    public List<RecommBean> doc;
    public List<RecommBean> goods;


    /**
     * Fields get no defaults or null checks, and the numeric ones are boxed Integer, so any of
     * them may be null; unboxing a null Integer into an int throws NullPointerException.
     */
    public static class RecommBean implements Serializable {
        public String resType;
        public String actType;
        public String actKeyword;
        public String actUrl;
        public String classifyName;
        public String subjectCode;
        public Integer actJoinNum;
        public String actSmalImg;
        public String actDef;
        public String subjectName;
        public String actHeadImg;
        public String classifyId;
        public Integer actConfId;
        public String appId;
        public String recomm;
        public String actIntro;
        public Integer remainTime;
        public String actTitle;
        public Integer priority;
        public String endTime;
        public String startTime;
        public Integer actTagId;
        public String actImg;
        public String originId;
        public String dataState;
        public String resList;
        public String joinUserImg;
        public String actUpdate;
        public String subscribe;
        public String hasEstimate;
        public String estimateFinished;
        public String hasJoin;
        public String hasReceive;
        public String lastJoinActId;
        public Integer needNum;
        public String actRule;
    }
}
