/*
 * Draws five grey star outlines and overlays gold clipped to the current mark. setStarMark clamps
 * the mark and redraws, and touch, when enabled, maps the x position to a whole-star mark.
 */
package com.valrezo.wuhua.wrideg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * desc： 星级条，0到5颗星，按分数填充；setIsOnTouch(true)时可触摸评分
 */
public class StarBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float starMark;
    private boolean onTouch;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsOnTouch(boolean onTouch) {
        this.onTouch = onTouch;
    }

    public void setStarMark(float mark) {
        // Keeps the mark within 0..5 so onDraw never fills past the fifth star.
        starMark = Math.max(0, Math.min(5, mark));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!onTouch) {
            return super.onTouchEvent(event);
        }
        // Rounds up to whole stars: on a bar 500 px wide, x = 130 gives ceil(1.3) = 2.
        setStarMark((float) Math.ceil(event.getX() * 5 / getWidth()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star takes a size-by-size cell, limited by the height or by a fifth of the width.
        float size = Math.min(getHeight(), getWidth() / 5f);
        for (int i = 0; i < 5; i++) {
            Path star = new Path();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                // Ten vertices alternate between radius size/2 and size/5, 36 degrees apart,
                // starting straight up.
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = size * i + size / 2 + (float) (r * Math.cos(angle));
                float y = size / 2 + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // For a mark of 3.5, star 3 fills half its cell and star 4 gets a negative fill and is
            // skipped.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                // save and restore keep this clip from hiding the later stars.
                canvas.save();
                canvas.clipRect(size * i, 0, size * (i + fill), size);
                paint.setColor(0xFFFFA000);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
