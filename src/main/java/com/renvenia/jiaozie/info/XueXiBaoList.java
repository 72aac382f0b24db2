/*
 * Wraps a list of XueXiBaoInfo entries. Its getter creates and keeps an empty list when none is
 * stored, including after setPkgs(null).
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class XueXiBaoList {
    ArrayList<XueXiBaoInfo> pkgs = null;

    public ArrayList<XueXiBaoInfo> getPkgs() {
        if(pkgs == null) {
            pkgs = new ArrayList<>();
        }
        return pkgs;
    }

    public void setPkgs(ArrayList<XueXiBaoInfo> list) {
        pkgs = list;
    }
}
