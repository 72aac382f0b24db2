package com.lordebex.interfaces;

/**
 * Clicks on links, images and term tags inside html text.
 */
public interface OnHtmlClickListener {

    void onUrlClik(String title, String url);

    void onImgClick(String url);

    void onTermClick(String term);
}
