/*
 * Plain holder of a title string and an int level in public fields.
 */
package com.renvenia.jiaozie.info;

public class EvaluateInfo {
    public String title;
    public int level;

    public EvaluateInfo() {
    }
}
