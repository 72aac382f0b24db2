// Stand-in for the Gensee live/VOD SDK (com.gensee), which no registry here serves: it reaches the live-class site (stubs/server) for rooms and replays; no audio, video or native code.
package com.gensee;

import com.gensee.common.ServiceType;

/** Join parameters an app object provides for a live or on-demand session. */
public interface GenseeParam {
    String getDomain();

    String getNumber();

    String getLoginAccount();

    String getLoginPwd();

    String getNickName();

    ServiceType getServiceType();

    String getPwd();

    long getUserId();
}
