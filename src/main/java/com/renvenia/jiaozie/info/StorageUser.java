/*
 * Holds the logged-in user: the server profile, the local key _id and the login token kept in
 * data, which RetrofitClient reads for every request. perfection copies a fresh server profile
 * onto this object but leaves _id and data untouched, so refreshing the profile keeps the stored
 * session. String getters turn null into "", and getShowName relies on that through getPhone.
 */
package com.renvenia.jiaozie.info;

import android.text.TextUtils;

/**
 * 登录用户实体类：服务端资料加本地保存的登录令牌(data)。_id 是本地主键，id 是服务端用户id。
 */
public class StorageUser {
    /**
     * Boxed so the key can be absent; it stays null until the full constructor or set_id gives it
     * a value.
     */
    private Long _id = null;
    private long id;
    private String data;
    private String headImg;
    private String nickName;
    private String realName;
    private String sex;
    private String phone;
    private String email;
    private String qq;
    private String weixin;

    public StorageUser() {
    }

    public StorageUser(Long _id, long id, String data, String headImg, String nickName, String realName, String sex,
                       String phone, String email, String qq, String weixin) {
        this._id = _id;
        this.id = id;
        this.data = data;
        this.headImg = headImg;
        this.nickName = nickName;
        this.realName = realName;
        this.sex = sex;
        this.phone = phone;
        this.email = email;
        this.qq = qq;
        this.weixin = weixin;
    }

    /**
     * 用服务端返回的资料补全本地用户，保留本地主键和登录令牌。
     */
    public void perfection(StorageUser other) {
        // Null input changes nothing, and copying an object onto itself is skipped because it
        // could change nothing either.
        if (other == null || other == this) {
            return;
        }
        // _id and data are not copied, so the local key and token stay as they were even when
        // other carries none.
        this.id = other.id;
        this.headImg = other.headImg;
        this.nickName = other.nickName;
        this.realName = other.realName;
        this.sex = other.sex;
        this.phone = other.phone;
        this.email = other.email;
        this.qq = other.qq;
        this.weixin = other.weixin;
    }

    //显示名称：昵称、真实姓名、手机号
    public String getShowName() {
        // TextUtils.isEmpty treats null and "" alike, so a blank nick name falls through: with
        // nickName "" and realName null the phone is shown, and with all three unset the result is
        // "".
        if (!TextUtils.isEmpty(nickName)) return nickName;
        if (!TextUtils.isEmpty(realName)) return realName;
        return getPhone();
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the raw token; unlike the string getters here it does not turn null into "".
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq == null ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin == null ? "" : weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
