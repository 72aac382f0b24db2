// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), which no registry here serves; no carrier service, no network.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
