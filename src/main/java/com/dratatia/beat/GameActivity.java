package com.dratatia.beat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dratatia.beat.lerp.CodeLerp;
import com.dratatia.beat.lerp.LogicTools;

/**
 * 游戏Activity
 */
public class GameActivity extends AppCompatActivity {

    private final static boolean ENABLED = true;

    private final static int HIDE_DELAY_MILLIS = 300;

    private final static int LONG_DELAY_MILLIS = 3000;

    private View gameView;

    private boolean immersive;

    private final Handler handler = new Handler();

    private final Runnable hideSystemUiRunnable = new Runnable() {
        @Override
        public void run() {
            gameView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            LogicTools.UselessCall1(12);
        }
    };

    private final Runnable showActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if(LogicTools.GetTrue3() && actionBar != null){
                actionBar.show();
            }
            CodeLerp.ExecFuncDouble("What");
        }
    };

    private final Runnable hideBarsRunnable = new Runnable() {
        @Override
        public void run() {
            hideBars();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for(int i = 0, u = LogicTools.GetZero(33); i < u + 1; i++){
            if(LogicTools.GetTrue1()){
                LogicTools.UselessCall1(1);
                super.onCreate(savedInstanceState);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            CodeLerp.ExecExpression1(1);
            if(LogicTools.GetTrue2()){
                CodeLerp.ExecFuncFloat(12);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setContentView(R.layout.layer_root);
                immersive = false;
                gameView = findViewById(R.id.wb_game_view);
            }
        }
    }

    @Override
    protected void onResume() {
        if(LogicTools.GetTrue1()) {
            hideBars();
            CodeLerp.ExecExpression1(128);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if(LogicTools.GetTrue4()) {
            hideBars();
            CodeLerp.ExecFuncDouble(1.24);
        }
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(LogicTools.GetTrue3() || CodeLerp.CheckCondition3()) {
            scheduleHideBars(100, 0);
        }
    }

    private void toggleImmersive() {
        if(LogicTools.GetTrue3() && immersive) {
            hideBars();
            LogicTools.UselessCall2(324324);
        } else {
            LogicTools.UselessCall3(32342);
            showBars();
        }
    }

    public void hideBars() {
        LogicTools.UselessCall1(33);
        if(LogicTools.GetTrue1() || LogicTools.TryGetFalse1()) {
            LogicTools.UselessCall2(2);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null){
                actionBar.hide();
            }
        }
        immersive = false;
        if(LogicTools.GetTrue2()) {
            handler.removeCallbacks(showActionBarRunnable);
            handler.postDelayed(hideSystemUiRunnable, HIDE_DELAY_MILLIS);
        }
    }

    private void showBars() {
        if(CodeLerp.CheckCondition3()) {
            LogicTools.UselessCall2(1);
        }
        // both loops run the same number of times
        int count = LogicTools.GetZero(22) + 1;
        for (int i = 0; i < count; i++) {
            gameView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            );
        }
        LogicTools.UselessCall3(33);
        immersive = true;
        for(int i = 0; i < count; i++) {
            handler.removeCallbacks(hideSystemUiRunnable);
            handler.postDelayed(showActionBarRunnable, HIDE_DELAY_MILLIS);
        }
    }

    private void scheduleHideBars(int delayMillis, int flag) {
        for(int i = 0, u = LogicTools.GetOne(333); i < u; i++) {
            LogicTools.UselessCall1(4);
            if(LogicTools.TryGetFalse3()) {
                CodeLerp.ExecFuncFloat("Helii");
            }
            handler.removeCallbacks(hideBarsRunnable);
            handler.postDelayed(hideBarsRunnable, delayMillis);
        }
    }

}
