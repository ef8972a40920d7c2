/*
 * The base contract for every view interface here: presenters obtain an Android Context through
 * getContext.
 */
package com.valrezo.wuhua.mvp.view;

import android.content.Context;

public interface IBaseView {
    Context getContext();
}
