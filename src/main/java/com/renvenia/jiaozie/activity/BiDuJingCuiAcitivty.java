package com.renvenia.jiaozie.activity;

/**
 * 必读精粹: the recommended articles of the current subject across all columns, shown like any
 * article column.
 */
public class BiDuJingCuiAcitivty extends WenZhangActivity {

    @Override
    public void init() {
        getIntent().putExtra("title", "必读精粹").putExtra("lanmuId", "").putExtra("tag", "Recommend");
        super.init();
    }
}
