/*
 * Describes one payment option: an icon resource, a type code, a name, an optional note and a
 * public selection flag. The shorter constructors chain to the full one, defaulting select to
 * false and desc to an empty string.
 */
package com.renvenia.jiaozie.info;

import androidx.annotation.DrawableRes;

/**
 * 描述: 支付方式选项
 * type 0:微信 1:支付宝 2:花呗 3:咖啡易融 4:京东 5:京东白条
 */
public class PayWayInfo {
    private int drawable;//图标
    private int type;//支付方式
    private String name;//名称
    private String desc;//说明
    /**
     * This flag is public and mutable, and nothing here keeps only one option selected.
     */
    public boolean select;//是否选中

    public PayWayInfo(@DrawableRes int drawable, int type, String name) {
        this(drawable, type, false, name, "");
    }

    public PayWayInfo(@DrawableRes int drawable, int type, boolean select, String name) {
        this(drawable, type, select, name, "");
    }

    public PayWayInfo(@DrawableRes int drawable, int type, boolean select, String name, String desc) {
        this.drawable = drawable;
        this.type = type;
        this.select = select;
        this.name = name;
        this.desc = desc;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }
}
