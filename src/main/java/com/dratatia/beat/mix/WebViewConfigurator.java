/*
 * Applies WebSettings in four parts through WebSettingsConfigurer: part 1 under one LogicTools
 * guard, parts 2 and 3 together under a second, and part 4 under a third.
 */
package com.dratatia.beat.mix;

import android.webkit.WebSettings;

import com.dratatia.beat.lerp.LogicTools;
import com.dratatia.beat.wrap.WebSettingsConfigurer;

public class WebViewConfigurator {



    public static void setting(WebSettings webSettings)
    {

        if(LogicTools.GetTrueCommon()){
            WebSettingsConfigurer.setPart1(webSettings);
        }
        if (LogicTools.GetBoolT_9())
        {
            WebSettingsConfigurer.setPart2(webSettings);
            WebSettingsConfigurer.setPart3(webSettings);
        }

        if (LogicTools.GetBoolT_10())
        {
            WebSettingsConfigurer.setPart4(webSettings);
        }
    }

}
