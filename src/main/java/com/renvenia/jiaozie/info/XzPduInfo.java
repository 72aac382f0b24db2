/*
 * Holds one score record (id, uid, action type, score, operator uid and update time) as strings
 * whose accessors return "" in place of null.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

public class XzPduInfo {

    String id;
    String uid;
    String actType;
    String score;
    String operUid;
    String updateTime;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public String getUid() {
        return uid==null?"":uid;
    }

    public void setUid(String uid) {
        this.uid = uid==null?"":uid;
    }

    public String getActType() {
        return actType==null?"":actType;
    }

    public void setActType(String actType) {
        this.actType = actType==null?"":actType;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an unset score, or setScore(null),
     * which stores "", reads back as "0" rather than empty.
     */
    public String getScore() {
        return TextUtils.isEmpty(score)?"0":score;
    }

    public void setScore(String score) {
        this.score = score==null?"":score;
    }

    public String getOperUid() {
        return operUid==null?"":operUid;
    }

    public void setOperUid(String operUid) {
        this.operUid = operUid==null?"":operUid;
    }

    public String getUpdateTime() {
        return updateTime==null?"":updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime==null?"":updateTime;
    }
}
