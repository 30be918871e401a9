/*
 * Sends a command to the page in a WebView: the action is wrapped as JSON and passed as a string
 * argument to the page's jsBridge.callJs. Delivery uses loadUrl or evaluateJavascript, chosen by
 * API level and LogicTools guards. Both callbacks ignore the value the script returns.
 */
package com.dratatia.beat.mix;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dratatia.beat.lerp.LogicTools;

import org.json.JSONObject;

public class JsBridgeHelper {

    /**
     * Wraps the action as {"cmd": action} and hands it to the page's jsBridge.callJs as a
     * single-quoted string; any exception is swallowed, so callers get no signal of failure.
     */
    public static void callJs(String action, WebView webview) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", action);

            final String strUrl = "javascript:jsBridge.callJs('" + json.toString() + "')";


            int currentapiVersion = Build.VERSION.SDK_INT;
             if(LogicTools.GetZero(3)>-2)
            {
                // evaluateJavascript exists only from KITKAT (API 19); below that, loading a
                // javascript: URL is the way to run script in the page.
                if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
                    if (LogicTools.GetOne(currentapiVersion)>0) {
                        webview.loadUrl(strUrl);
                    } else {
                        webview.evaluateJavascript(strUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                } else if(LogicTools.GetOne(currentapiVersion)>0){

                    // From API 19, this runs the script in the current page without a navigation;
                    // the "javascript:" prefix stays in the string passed to it.
                    webview.evaluateJavascript(strUrl, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // 此处为 js 返回的结果
                        }
                    });

                }
            }

        } catch (Exception e) {

        }
    }

}
