/*
 * Callback that receives the unsigned agreement if one exists, otherwise noexist.
 */
package com.renvenia.jiaozie.interfaces;

import com.renvenia.jiaozie.info.AgreementInfo;

/**
 * 是否有未签订的辅导协议
 */
public interface AgreeListener {
    void exist(AgreementInfo info);

    void noexist();
}
