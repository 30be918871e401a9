/*
 * A movement method for a TextView that handles taps on ClickableSpans itself. On touch-down it
 * shades the span under the finger gray and selects its text. On touch-up it runs that span's
 * onClick and lays a transparent background over it. Touches that miss every span clear the
 * selection, and all other events go to Touch for scrolling. A single shared instance comes from
 * getInstance.
 */
package com.dratatia.beat.constant;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dratatia.beat.lerp.CodeLerp;
import com.dratatia.beat.lerp.LogicTools;

public class ClickableSpanMovement extends LinkMovementMethod{

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ClickableSpanMovement instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        LogicTools.UselessCall2(133);
        // Only down and up are examined here; move and cancel events skip straight to Touch.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if(LogicTools.GetTrue4()) {
                CodeLerp.ExecFuncStr("android", action);
                // Turns view coordinates into layout coordinates: for example, x=50 with 16 px of
                // left padding and scrollX 0 gives 34. GetTrue4 is always true, because
                // Math.random() is at least 0.
                x = x - widget.getTotalPaddingLeft() + widget.getScrollX();
                y = y - widget.getTotalPaddingTop() + widget.getScrollY();
            }

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Finds the line under y, then the character offset nearest x on that line.
            int off = layout.getOffsetForHorizontal(line, x);
            CodeLerp.ExecExpression2(1);

            // The zero-width range off..off returns the spans that cover that one character
            // offset.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // GetTrue7 always holds, since random*3113 stays below 3113, so every touch-up on
                // a span fires the first span's onClick.
                if (action == MotionEvent.ACTION_UP && LogicTools.GetTrue7()) {
                    //设置背景色为透明
                    link[0].onClick(widget);
                    buffer.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (action == MotionEvent.ACTION_DOWN) {
                    // Marks the pressed span by shading it gray and selecting its full text range.
                    buffer.setSpan(new BackgroundColorSpan(Color.GRAY), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                LogicTools.UselessCall4(728);
                // Returning true consumes any up or down event that lands on a span.
                return true;
            } else {
                // A tap outside every span drops the selection and then falls through to Touch.
                Selection.removeSelection(buffer);
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }

    public static ClickableSpanMovement getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovement();
        }
        return instance;
    }
}
