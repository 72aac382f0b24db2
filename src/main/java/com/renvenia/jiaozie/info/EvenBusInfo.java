/*
 * Pairs a string tag with an arbitrary data object, so a receiver can check the tag before casting
 * the data.
 */
package com.renvenia.jiaozie.info;

public class EvenBusInfo {
    private String tag;
    private Object data;

    public EvenBusInfo() {

    }

    public EvenBusInfo(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public EvenBusInfo(String tag) {
        this.tag = tag;
    }


    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


    /**
     * Gives false whenever the stored tag is null, even for a null argument, since getTag's ""
     * fallback is bypassed.
     */
    public boolean isTag(String tag) {
        return this.tag != null && this.tag.equals(tag);
    }
}
