package com.lordebex.interfaces;

/**
 * Loading, empty and retry states of a list placeholder.
 */
public interface IViewState {

    void showLoadData();

    void showNoData();

    void showRetryData();

    void hideNoData();
}
