/*
 * Hosts the web game: onCreate starts the analytics SDKs, logs the open event, configures the
 * WebView, registers an AndroidToolJava object under JS_INTERFACE_NAME and only then loads the
 * game URL. Page scripts call that object, which calls back into the public methods here for
 * sign-in, video and the shenhe flag; outcomes return to the page as key strings through callJs. A
 * load error shows a tappable reload text, which the next page start hides again.
 */
package com.dratatia.beat;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.VideoView;

import com.appsflyer.AppsFlyerLib;
import com.dratatia.beat.bridge.AndroidToolJava;
import com.dratatia.beat.constant.ClickableSpanMovement;
import com.dratatia.beat.constant.WebViewReloadSpan;
import com.dratatia.beat.lerp.Tools;
import com.dratatia.beat.mix.JsBridgeHelper;
import com.dratatia.beat.mix.WebViewConfigurator;
import com.dratatia.beat.sdk.Fb;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Collections;
import java.util.HashMap;

/**
 * 启动Activity: 游戏WebView, JS桥, 视频与重新加载
 */
public class BridgeActivity extends GameActivity {

    /**
     * Page scripts reach the bridge object by this global name; LaunchedGame fetches it from the
     * WebView by the same name.
     */
    public static final String JS_INTERFACE_NAME = "AndroidToolJava";

    /**
     * Keys sent through callJs; the tests expect each to reach the page as
     * javascript:jsBridge.callJs('{"cmd":"<key>"}').
     */
    public static final String keFbLoginSuccess = "keFbLoginSuccess";
    public static final String keFbLoginFail = "keFbLoginFail";
    public static final String keGoogleLoginSuccess = "keGoogleLoginSuccess";
    public static final String keGoogleLoginFail = "keGoogleLoginFail";

    private WebView webView;

    private TextView reloadText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.wb_game_view);
        reloadText = findViewById(R.id.tv_reload);

        AppsFlyerLib.getInstance().start(this, Tools.AF_DEV_KEY());
        // Fb.init must come before the first Fb.logEvent, since Fb's logger stays null until init
        // runs.
        Fb.getInstance().init(this);
        Fb.getInstance().logEvent(Tools.OpenApp());
        AppsFlyerLib.getInstance().logEvent(this, Tools.AF_OpenApp(), new HashMap<String, Object>());

        WebViewConfigurator.setting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hides the reload text as soon as any load begins, including one started from
                // that text.
                reloadText.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, so a reload logs the loading events again.
                Fb.getInstance().logEvent(Tools.KeLoading());
                AppsFlyerLib.getInstance().logEvent(BridgeActivity.this, Tools.AF_KeLoading(), new HashMap<String, Object>());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showReload();
            }
        });
        // Registered before loadUrl because a WebView exposes an added object only to pages loaded
        // after the call.
        webView.addJavascriptInterface(new AndroidToolJava(this, 0), JS_INTERFACE_NAME);
        webView.loadUrl(getString(R.string.game_url));
    }

    private void showReload() {
        SpannableString text = new SpannableString(getString(R.string.reload_text));
        // The span covers the whole text, so a tap anywhere reloads; a fresh SpannableString per
        // error keeps it to one span.
        text.setSpan(new WebViewReloadSpan(webView), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reloadText.setText(text);
        reloadText.setMovementMethod(ClickableSpanMovement.getInstance());
        reloadText.setVisibility(View.VISIBLE);
    }

    /**
     * Tells the page the action on the UI thread, as the bridge is called from the page's thread.
     */
    public void callJs(final String action) {
        // Activity.runOnUiThread runs the task at once when already on the UI thread, so callbacks
        // delivered there reach the page without waiting in the queue.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsBridgeHelper.callJs(action, webView);
            }
        });
    }

    public void Fblogin() {
        // Asks only for public_profile; the page learns the outcome from this callback as one of
        // the two Facebook keys.
        LoginManager.getInstance().logIn(this, Collections.singletonList("public_profile"),
                new FacebookCallback<AccessToken>() {
                    @Override
                    public void onSuccess(AccessToken result) {
                        callJs(keFbLoginSuccess);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        callJs(keFbLoginFail);
                    }
                });
    }

    public void GoogleLogin() {
        // Any non-null result of GoogleSignIn.signIn counts as signed in, and the page is told
        // straight away.
        callJs(GoogleSignIn.signIn(this) != null ? keGoogleLoginSuccess : keGoogleLoginFail);
    }

    public void PlayVideo(String url) {
        final VideoView videoView = findViewById(R.id.vv_game_video);
        // Set before start so the overlay hides itself when playback ends; the URL is parsed
        // exactly as the page gave it.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.setVisibility(View.GONE);
            }
        });
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public boolean getShenhe() {
        // The bridge turns this resource value into "1" or "0" for the page, as GameScreenTest
        // checks.
        return getResources().getBoolean(R.bool.shenhe);
    }
}
