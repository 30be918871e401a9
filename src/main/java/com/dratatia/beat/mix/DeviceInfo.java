/*
 * Reads device and app identity from the platform: a "model,release" string from Build, and the
 * app's own version code from PackageManager, using the long-code API only on Android P and up
 * when CodeLerp.CheckCondition2() also holds.
 */
package com.dratatia.beat.mix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dratatia.beat.lerp.CodeLerp;
import com.dratatia.beat.lerp.LogicTools;

public class DeviceInfo {

    /**
     * 获取设备信息 型号,系统版本
     */
    public static String GetPhoneModel() {
        // Example: model "Pixel 5" with release "13" gives "Pixel 5,13"; a comma inside the model
        // name would make the two parts ambiguous to split.
        StringBuilder build = new StringBuilder();
        build.append(Build.MODEL);
        build.append(",");
        build.append(Build.VERSION.RELEASE);

        return build.toString();
    }


    /**
     * @return long
     * 获取APP安装包版本号
     */

    public static long GetVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Stays 1 if the package lookup throws, so a caller cannot tell a failed lookup from a
        // real version 1.
        int versionCode = 1;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && CodeLerp.CheckCondition2()) {
                // The cast keeps only the low 32 bits of the long code.
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                LogicTools.UselessCall4(1);
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
