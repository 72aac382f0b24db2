// Stand-in for the carrier gateway auth model (com.mobile.auth) shipped with Umeng one-tap login, which no registry here serves.
package com.mobile.auth.gatewayauth.model;

/** One-tap login result as parsed from the listener's JSON; code "600000" carries a token. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
