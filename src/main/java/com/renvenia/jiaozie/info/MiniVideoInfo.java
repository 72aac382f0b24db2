/*
 * Represents one short video entry as an expandable node in the BaseRecyclerViewAdapterHelper node
 * tree, holding its id, name, course type and subject. Setters turn null into an empty string, and
 * getters do the same for fields never set, so string reads do not return null.
 */
package com.renvenia.jiaozie.info;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 迷你听课视频信息
 */
public class MiniVideoInfo extends BaseExpandNode {

    //id
    private int id;
    //视频名称
    private String name;
    //课程类型说明 视频/文件 辅助资料视频区分使用 1-语音视频 2-视频，其他数字-压缩包等
    private String courseType;
    //科目名称
    private String subjectName;
    //科目code
    private String subjectCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public String getCourseType() {
        return courseType==null?"":courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType==null?"":courseType;
    }

    public String getSubjectName() {
        return subjectName==null?"":subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName==null?"":subjectName;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode==null?"":subjectCode;
    }

    /**
     * Returns null rather than an empty list, so this node declares no children, and any code that
     * walks child nodes must allow for a null result.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
