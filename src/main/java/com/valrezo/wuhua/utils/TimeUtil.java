/*
 * Provides the current clock time and a countdown that relabels a TextView each second.
 */
package com.valrezo.wuhua.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeUtil {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 验证码倒计时60秒，期间不可点击，结束后恢复原文字
     */
    public static void CountDownTime(final Activity activity, final TextView tv) {
        // Saved first so onFinish can restore the label that the ticks overwrite.
        final CharSequence text = tv.getText();
        tv.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows "59s".
                tv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // If the activity is finishing, the view stays disabled and keeps showing the last
                // count.
                if (!activity.isFinishing()) {
                    tv.setText(text);
                    tv.setEnabled(true);
                }
            }
        }.start();
    }
}
