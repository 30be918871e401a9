/*
 * Gathers a device snapshot into one JSON string: getDeviceMsg calls each collector in turn and
 * stores screen size, boot time, CPU frequency and ABI, total memory, OS release, Wi-Fi state and
 * locale language under fixed keys. The Android ID and the CPU core count are added only when
 * their CodeLerp or LogicTools guards hold. The sysfs and /proc readers fall back to 0, 1 or a
 * zero-size label on I/O errors, while getDeviceMsg returns "" if anything escapes to it. The
 * collectors share no state, so their call order does not matter.
 */
package com.dratatia.beat.mix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.WindowManager;

import com.dratatia.beat.lerp.CodeLerp;
import com.dratatia.beat.lerp.LogicTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息采集类
 */
public class DeviceInfoCollector {

    public static final String TAG = "Nvb2r74z==";
    public static DeviceInfoCollector instance;

    private static final String MaxPath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    /**
     * Created on the first call and then reused; the class keeps no per-instance state, so every
     * instance behaves the same.
     */
    public static DeviceInfoCollector getInstance() {//单例获取

        if (instance == null) {
            LogicTools.UselessCall4(1);
            instance = new DeviceInfoCollector();
        }
        return instance;
    }


    public String getDeviceMsg(Activity activity) {

        JSONObject jsonObject = new JSONObject();
        try {

            // When the guard fails, the "adid" key is left out entirely rather than set to null,
            // so consumers must treat it as optional.
            if (CodeLerp.CheckCondition2()) {
                jsonObject.put("adid", this.getadid(activity));

            }

            jsonObject.put("scaleddensity", this.getscaleddensity(activity));
            jsonObject.put("boot", this.bootTime());


            if (LogicTools.GetBoolT_10()) {
                jsonObject.put("cpu_count", this.get_cpu_count());
            }

            jsonObject.put("cpu_freq", this.get_cpu_freq());
            jsonObject.put("cpu_model", this.get_cpu_model());
            jsonObject.put("mem", this.getTotalMemory(activity));
            jsonObject.put("osver", this.get_osver(activity));
            jsonObject.put("is_wifi", this.isWifi(activity));
            jsonObject.put("language", activity.getResources().getConfiguration().locale.getLanguage());

            String deviceMsg = jsonObject.toString();
            Log.d(TAG, "devecice_msg---" + deviceMsg);
            return deviceMsg;
        } catch (JSONException e) {
            e.printStackTrace();
            LogicTools.UselessCall4(12);
            Log.d(TAG, "devecice_msg--JSONException-" + e.toString());
        } catch (Exception e) {
            Log.d(TAG, "Exception-" + e.toString());
        }

        // Reached only after an exception; the empty string, not "{}", is what signals failure to
        // the caller.
        return "";
    }

    private static String isWifi(Context mContext) {

        if (CodeLerp.CheckCondition3()) {
            LogicTools.UselessCall4(1);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which falls through to "0";
        // mobile and every other non-Wi-Fi type also give "0".
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {

            return "1";
        }
        return "0";
    }

    /**
     * 	获得adid
     * @param activity
     */
    public String getadid(Activity activity) {
        LogicTools.UselessCall2(1);
        String ANDROID_ID = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d(TAG, "ANDROID_ID-----" + ANDROID_ID);
        return ANDROID_ID;
    }

    /*
     * 获得scaleddensity
     * @param activity
     */
    public String getscaleddensity(Activity activity) {

        WindowManager wm = activity.getWindowManager();
        Point realSize = new Point();
        wm.getDefaultDisplay().getRealSize(realSize);
        StringBuilder builder = new StringBuilder();

        // Height comes first: a 1080x2400 portrait display yields "2400X1080". getRealSize
        // includes the system bars, and rotating the device swaps the two numbers.
        builder.append(realSize.y);
        builder.append("X");
        builder.append(realSize.x);

        Log.d(TAG, "scaleddensity-----" + builder.toString());
        return builder.toString();
    }

    long bootTime() {

        if (CodeLerp.CheckCondition2()) {
            CodeLerp.ExecFuncFloat(1);
        }
        // Wall-clock time minus time since boot (ns to ms), then ms to s. For example, now =
        // 10,000,000 ms and elapsed = 4,000,000,000 ns (4,000 ms) gives 9,996,000 ms, or 9,996 s.
        // Changing the wall clock shifts the result.
        long boot_time = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000;
        boot_time = boot_time / 1000;
        return boot_time;
    }

    /**
     * 获取CPU核数
     *
     * @return
     */
    public int get_cpu_count() {
        // Matches only cpu0 to cpu9, so names like cpu10 are not counted.
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        try {
            if (LogicTools.GetBoolT_9()) {
                LogicTools.GetOne(1);
            }
            File dir = new File("/sys/devices/system/cpu/");

            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());

            // listFiles returns null if the directory can't be listed; the resulting
            // NullPointerException lands in the catch below, which returns 1.
            return files.length;
        } catch (Exception e) {
            //Default to return 1 core
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 获取CPU频率 返回值单位为KHz
     */
    public int get_cpu_freq() {
        FileReader fr = null;
        BufferedReader br = null;
        try {
             fr = new FileReader(MaxPath);
            br = new BufferedReader(fr);

            // The file holds one number in kHz, e.g. "2841600". A null or non-numeric line throws
            // an unchecked exception that neither catch handles, so it reaches getDeviceMsg, which
            // then returns "".
            return  Integer.parseInt(br.readLine().trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when the file is missing or unreadable.
        return 0;
    }


    public String get_cpu_model() {

        // Build.CPU_ABI is the primary instruction-set name, such as "arm64-v8a", not a processor
        // model.
        String cpuAbi = Build.CPU_ABI;
        Log.d(TAG, "ANDROID_ID-----" + cpuAbi);
        return cpuAbi;

    }

    public String getTotalMemory(Activity activity) {
        long mTotal;
        String path = "/proc/meminfo";
        String firstLine = null;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8 * 1024);
            firstLine = bufferedReader.readLine();
            // The first meminfo line looks like "MemTotal:   3891208 kB". Splitting on whitespace
            // gives ["MemTotal:", "3891208", "kB"], so index 1 is the size in kB, and multiplying
            // by 1024 converts it to bytes.
            String[] tempStr = firstLine.split("\\s+");
            for (String str : tempStr) {
                Log.i(firstLine, str + "\t");
            }
            mTotal = Integer.parseInt(tempStr[1]);
            mTotal = mTotal * 1024;
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            mTotal = 0;
        }

        //获取到的是byte为单位，这里格式化为可读字符串
        String memString = Formatter.formatFileSize(activity, mTotal);
        return memString;
    }

    public String get_osver(Activity activity) {
        String osVersion = Build.VERSION.RELEASE;
        Log.d(TAG, "osver-----" + osVersion);
        return osVersion;
    }



}
