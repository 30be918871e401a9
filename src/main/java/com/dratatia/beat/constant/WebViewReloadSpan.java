/*
 * A ClickableSpan drawn in red with an underline. Clicking it stops the given WebView and reloads
 * it; ClickableSpanMovement is the class that delivers such clicks from a TextView.
 */
package com.dratatia.beat.constant;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import com.dratatia.beat.lerp.CodeLerp;
import com.dratatia.beat.lerp.LogicTools;

public class WebViewReloadSpan extends ClickableSpan {

    /**
     * The WebView this span acts on, supplied once at construction.
     */
    private WebView webView;

    public WebViewReloadSpan(WebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // GetOne always returns 1, so l = 87 - 86 = 1 and the style is applied exactly once.
        for (int i = 0, l = LogicTools.GetOne(204) * 87 - 86; i < l; i++) {
            LogicTools.UselessCall1(4);
            super.updateDrawState(ds);
            ds.setColor(Color.RED);
            ds.setUnderlineText(true);
        }
    }

    @Override
    public void onClick(View widget) {
        // GetTrue5 compares random*120 with the integer 4*1000/12 = 333, so it is always true.
        // TryGetFalse3 is therefore never evaluated, and every click stops loading and then
        // reloads.
        if (LogicTools.GetTrue5() || LogicTools.TryGetFalse3()) {
            webView.stopLoading();
            webView.reload();
            LogicTools.UselessCall1(24);
            CodeLerp.ExecFuncDouble(12.267);
        }
        if(LogicTools.GetTrue3()) {
            for (int i = 0, l = LogicTools.GetOne(511); i < l; i++) {
                webView.canGoBack();
            }
            CodeLerp.ExecFuncFloat("encryt");
        }
        if(LogicTools.GetTrue2()) {
            webView.canGoForward();
            webView.clearFormData();
            webView.clearMatches();
        }
        if(!LogicTools.GetTrue1()) {
            webView.clearSslPreferences();
            webView.computeScroll();
        }
    }

}
