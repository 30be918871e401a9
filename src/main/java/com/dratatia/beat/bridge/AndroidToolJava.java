package com.dratatia.beat.bridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.appsflyer.AppsFlyerLib;
import com.dratatia.beat.BridgeActivity;
import com.dratatia.beat.lerp.LogicTools;
import com.dratatia.beat.mix.DeviceInfo;
import com.dratatia.beat.sdk.Fb;
import com.dratatia.beat.sdk.FbAppEvent;
import com.dratatia.beat.sdk.GGPay;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidToolJava {

    private BridgeActivity bridgeActivity;

    public AndroidToolJava(BridgeActivity bridgeActivity, int reserved) {
        LogicTools.UselessCall1(113);
        if(LogicTools.GetTrue3()){
            this.bridgeActivity = bridgeActivity;
        }
    }
    @JavascriptInterface
    public String GetPhonemodel_TUw6Y29tL(){
        return DeviceInfo.GetPhoneModel();
    }

    @JavascriptInterface
    public String FBLogin_TUw6Y29tL(String object_sign){
        Log.i("tag**","FBLogin_lzhhdaz----" + object_sign);
        bridgeActivity.Fblogin();
        return "";
    }

    @JavascriptInterface
    public void GoogleLogin_TUw6Y29tL(String object_sign){
        Log.i("tag**","GoogleLogin_lzhhdaz----" + object_sign);
        bridgeActivity.GoogleLogin();
    }

    @JavascriptInterface
    public void RepairGpOrder_TUw6Y29tL(String object_sign){
        //        {  "app_id":"", "uid":"", "cp_uid":"","player_role_id":"", "player_role_name":"", "player_role_level":"", "server_id":""}
        Log.i("tag**","RepairGpOrder_lzhhdaz----"+ object_sign);
        try {
            JSONObject jsonObject = new JSONObject(object_sign);

            String uid = jsonObject.getString("uid");
            String cp_uid = jsonObject.getString("cp_uid");
            String app_id = jsonObject.getString("app_id");
            String player_role_id = jsonObject.getString("player_role_id");
            String player_role_name = jsonObject.getString("player_role_name");
            String player_role_level = jsonObject.getString("player_role_level");
            String server_id = jsonObject.getString("server_id");

            String  deviceId = UUID.randomUUID().toString().replace("-","").toLowerCase();
            Log.i("tag**","device_id----"+ deviceId);

            HashMap<String, String> _Params = new HashMap<>();
            _Params.put("uid",uid);
            _Params.put("cp_uid",cp_uid);
            _Params.put("app_id",app_id);
            _Params.put("player_role_id",player_role_id);
            _Params.put("player_role_name",player_role_name);
            _Params.put("player_role_level",player_role_level);
            _Params.put("server_id", server_id);
            _Params.put("device_id",deviceId);


            GGPay.getInstance().repairGpOrder(bridgeActivity, _Params);

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("tag**","e----"+ e.toString());
        }
    }

    @JavascriptInterface
    public void OpenWindow_TUw6Y29tL(String object_sign){
        //        {  url: string; }
        try {
            Log.i("tag**","OpenWindow_lzhhdaz----" + object_sign);

            JSONObject jsonObject = new JSONObject(object_sign);
            String url  = jsonObject.getString("url");

            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null
                    || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                return;
            }
            Intent intent = new Intent();
            intent.setData(uri);
            intent.setDataAndType(uri,"text/*");
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            bridgeActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void FBLogEvent_TUw6Y29tL(String object_sign){
        //        {  "Event":"",  }
        try {
            JSONObject jsonObject = new JSONObject(object_sign);
            String event = jsonObject.getString("Event");

            Fb.getInstance().logEvent(event);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void AppsFlyerLibEvent_TUw6Y29tL(String object_sign){
        //{  "Event":"",  "Values":""}
        try {
            JSONObject jsonObject = new JSONObject(object_sign);
            String event = jsonObject.getString("Event");
            Log.i("tag**","AppsFlyerLibEvent_lzhhdaz----" +event);
            if (event.equals("af_purchase")){
                JSONObject jsonObjectValue = new JSONObject(jsonObject.getString("Values"));
                HashMap<String, Object> eventValue;
                eventValue = new HashMap<String, Object>();
                double af_revenue = jsonObjectValue.getDouble("af_revenue");
                String af_currency = jsonObjectValue.getString("af_currency");

                eventValue.put("af_revenue",af_revenue);
                eventValue.put("af_currency",af_currency);
                AppsFlyerLib.getInstance().logEvent(bridgeActivity,"af_purchase",eventValue);
            }else{
                HashMap<String, Object> eventValue;
                eventValue = new HashMap<String, Object>();
                AppsFlyerLib.getInstance().logEvent(bridgeActivity,event,eventValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void FBLogPurchase_TUw6Y29tL(String object_sign){
        //        {  "Event":"",  "Values":""}
        Log.i("tag**","FBLogPurchase_lzhhdaz----" +  object_sign);
        try {
            JSONObject jsonObject = new JSONObject(object_sign);
            jsonObject.getString("Event");
            double values = jsonObject.getDouble("Values");
            FbAppEvent.logPurchase(bridgeActivity, values,"USD");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否禁止截屏
    @JavascriptInterface
    public void ForbidScreenshots_TUw6Y29tL(String object_sign){
//        {  "forbid":"",}
        Log.i("tag**","----" +  object_sign);
        try {
            JSONObject jsonObject = new JSONObject(object_sign);
           int forbid = jsonObject.getInt("forbid");
            if (forbid == 1){
                forbid = 1;
            }else {
                forbid = 0;
            }

            if (forbid == 0){
                bridgeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //禁止截屏
                        bridgeActivity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                        );
                    }
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("tag**","e----"+ e.toString());
        }
    }

    @JavascriptInterface
    public String FBShare_TUw6Y29tL(String object_sign){
        //     {  "share":"",  }
        //share //要分享的url
        Log.i("tag**","FBShare_lzhhdaz----" +  object_sign);
        try {
            JSONObject jsonObject = new JSONObject(object_sign);
            String share = jsonObject.getString("share");
            HashMap<String, String> _Params = new HashMap<>();
            _Params.put("Url",share);
            Fb.getInstance().feed(
                    _Params,
                    new Fb.FeedShareCallBack() {

                        @Override
                        public void onFeedResult(int errorCode) {

                        }
                    }
            );

        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("tag**","e----"+ e.toString());
        }
        return "";
    }

    @JavascriptInterface
    public void GooglePay_TUw6Y29tL(String object_sign){
        Log.i("tag**","GooglePay_lzhhdaz----" +  object_sign);
        try {
            JSONObject jsonObject = new JSONObject(object_sign);

            String product_id = jsonObject.getString("product_id");
            String order_id = jsonObject.getString("order_id");
            String uid = jsonObject.getString("uid");
            String cp_uid = jsonObject.optString("cp_uid");

            if (TextUtils.isEmpty(cp_uid)) {
                cp_uid = "11111";
            }

            String app_id = jsonObject.getString("app_id");

            HashMap<String, String> _Params = new HashMap<>();
            _Params.put("app_id", app_id);
            _Params.put("cp_uid", cp_uid);
            _Params.put("uid", uid);

            GGPay.getInstance().beginPay(
                    bridgeActivity,
                    product_id,
                    "inapp",
                    order_id,
                    _Params
            );

            AppsFlyerLib.getInstance().logEvent(bridgeActivity,"kePullPaySuccess",new HashMap<String, Object>());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("tag**","e----"+ e.toString());
        }
    }

    @JavascriptInterface
    public String execFunc_TUw6Y29tL(String txtStr ){
        String ret = "";
        try {
                JSONObject jsonObject = new JSONObject(txtStr);
                String func = jsonObject.getString("cmd");
                Log.d("exceFunc---",txtStr);
                if(func.equals("playVideo")){
                    final String url = jsonObject.getString("url");
                    bridgeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bridgeActivity.PlayVideo(url);
                        }
                    });
                }else if(func.equals("getShenhe")){
                    if (bridgeActivity.getShenhe()){
                        ret="1";
                    }else{
                        ret = "0";
                    }
                }
        } catch (Exception e) {

        } catch (Throwable e) {

        }finally {
            Log.d("---",txtStr + "   ret:" +ret);
        }
        return ret;
    }

}
