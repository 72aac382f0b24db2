// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk.vo;

import java.util.ArrayList;

/** Local copies found for one video. */
public class PolyvValidateLocalVideoVOList extends ArrayList<PolyvValidateLocalVideoVO> {
    /** The first copy found, or one without a local video when there is none. */
    public PolyvValidateLocalVideoVO getFirstLocalVideo() {
        return isEmpty() ? new PolyvValidateLocalVideoVO(null) : get(0);
    }
}
