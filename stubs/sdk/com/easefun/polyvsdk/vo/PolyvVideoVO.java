// Stand-in for the PolyV SDK (com.easefun.polyvsdk); the served jar is not used (its native code cannot run here). No network.
package com.easefun.polyvsdk.vo;

/** Details of a video as the service describes it. */
public class PolyvVideoVO {
    private String firstImage;

    public String getFirstImage() { return firstImage; }

    public void setFirstImage(String firstImage) { this.firstImage = firstImage; }
}
