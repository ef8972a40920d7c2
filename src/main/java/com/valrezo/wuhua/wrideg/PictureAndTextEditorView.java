/*
 * An EditText whose inserted images are text markers covered by image spans.
 */
package com.valrezo.wuhua.wrideg;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * desc： 图文编辑框：图片以"★路径★"插入并用图片显示，getContent得到以★分隔的文字和图片路径
 */
public class PictureAndTextEditorView extends EditText {

    public PictureAndTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在光标处插入图片，path是服务器上的"/upload/..."路径
     */
    public void insertImage(String path, Bitmap bitmap) {
        String item = "★" + path + "★";
        SpannableString span = new SpannableString(item);
        // The span covers the whole marker, so the bitmap is drawn in place of "★path★" while
        // those characters stay in the text.
        span.setSpan(new ImageSpan(getContext(), bitmap), 0, item.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With no cursor getSelectionStart returns -1, so the image goes at the start.
        getText().insert(Math.max(getSelectionStart(), 0), span);
    }

    public String getContent() {
        return getText().toString().trim();
    }
}
