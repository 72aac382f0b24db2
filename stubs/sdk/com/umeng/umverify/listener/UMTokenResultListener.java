// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), which no registry here serves; no carrier service, no network.
package com.umeng.umverify.listener;

/** Results as JSON with "code", "msg" and "token" (see com.mobile.auth.gatewayauth.model.TokenRet). */
public interface UMTokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
