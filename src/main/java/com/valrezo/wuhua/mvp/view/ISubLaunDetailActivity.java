/*
 * Declares no methods of its own, so implementers provide exactly the three IFieldDetialActivity
 * callbacks.
 */
package com.valrezo.wuhua.mvp.view;

public interface ISubLaunDetailActivity extends IFieldDetialActivity {
}
