// Stand-in for the Alipay share SDK (com.alipay.share.sdk), which no registry here serves.
package com.alipay.share.sdk.openapi;

public interface IAPApi {
    boolean isZFBAppInstalled();
}
