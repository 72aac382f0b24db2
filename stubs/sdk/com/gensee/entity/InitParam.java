// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves; no decoders, no native code.
package com.gensee.entity;

import com.gensee.common.ServiceType;

/** Site, session and user parameters handed to Player.join and VodSite.getVodObject. */
public class InitParam {
    private String domain, number, loginAccount, loginPwd, nickName, joinPwd, vodPwd;
    private ServiceType serviceType;
    private long userId;

    public void setDomain(String domain) { this.domain = domain; }

    public String getDomain() { return domain; }

    public void setNumber(String number) { this.number = number; }

    public String getNumber() { return number; }

    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }

    public void setLoginPwd(String loginPwd) { this.loginPwd = loginPwd; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getNickName() { return nickName; }

    public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }

    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }

    public String getJoinPwd() { return joinPwd; }

    public void setUserId(long userId) { this.userId = userId; }

    public long getUserId() { return userId; }

    public void setVodPwd(String vodPwd) { this.vodPwd = vodPwd; }

    public String getVodPwd() { return vodPwd; }
}
