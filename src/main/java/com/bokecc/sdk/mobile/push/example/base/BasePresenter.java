package com.bokecc.sdk.mobile.push.example.base;

/**
 * Presenter of a demo screen (MVP). BaseActivity asks its subclass for one unless the subclass
 * clears isNeedPresenter first.
 */
public interface BasePresenter {
}
