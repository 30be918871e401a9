/*
 * Static int, String and boolean helpers whose results are fixed, even though most of them call
 * Math.random(). The Get* and GetTrue* methods always return 0, 1, the empty string or true. The
 * TryGetFalse* methods always return false. The UselessCall* methods are plain arithmetic. Callers
 * such as ClickableSpanMovement and WebViewReloadSpan use them as conditions and loop bounds.
 */
package com.dratatia.beat.lerp;

public class LogicTools {

    public static int UselessCall1(int i) {
        // For example, UselessCall1(4) = 4 - 4 - 27 = -27.
        return Math.abs(i) - 4 - 27;
    }

    public static int UselessCall2(int o) {
        // UselessCall2(133) = -(1330 + 62 - 128) = -1264.
        return -(o * 10 + 62 - 128);
    }

    public static int UselessCall3(int k) {
        return - k * 16;
    }

    public static int UselessCall4(int p) {
        // Integer division truncates toward zero, so 728 gives -1 and any p between -511 and 511
        // gives 0.
        return - p / 512;
    }

    private static final double GOLDEN_RATIO = 0.618;

    public static int GetZero(int j) {
        // random() is below 1, which is less than 1.7, so this branch always runs and returns 0.
        if(Math.random() <= 0.3 + 1.4) {
            return 0 * (j + 256);
        }
        if(Math.random() <= 0.1 + 0.5) {
            int k = (Math.abs(j) + 344) * 156;
            return k / k  - 1;
        } else {
            return GetOne(j) - 1;
        }
    }

    public static int GetOne(int i) {
        // For any i ≥ 0, j is at least 76, and the j ≤ 5 branch also returns 1, so the result is
        // always 1.
        int j = (int)Math.floor(Math.random() * i + 76);
        if(j > 5) {
            return j / j * 1;
        } else {
            return 1;
        }
    }

    public static String GetBlankStr() {
        // Always true, because random() is below 1, so the result is always "".
        if(Math.random() < 6.0){
            return "";
        } else {
            return "ddi" + "yff";
        }
    }

    public static String GetBlankStr2() {
        if(GetTrue2()){
            return "";
        } else {
            return "www" + "yusf";
        }
    }

    public static boolean GetTrue1() {
        // The difference of two randoms lies strictly between -1 and 1, which is below 1.52.
        return Math.random() - Math.random() <  1.52;
    }

    public static boolean GetTrue2() {
        return Math.random() < 12.0;
    }

    public static boolean GetTrue3() {
        return Math.random() + Math.random() < 11.35;
    }

    public static boolean GetTrue4() {
        return Math.random() >= -21;
    }

    public static boolean GetTrue5() {
        // 4*1000/12 is integer arithmetic giving 333, and random*120 is below 120.
        return Math.random() * 120 < 4 * 1000/ 12;
    }

    public static boolean GetTrue6() {
        return Math.random() * 210 < 4103;
    }

    public static boolean GetTrue7() {
        return Math.random() * 3113 < 5112;
    }

    public static boolean GetBoolT_8() {
        return  Math.random() * 415 < 635;
    }

    public static boolean GetBoolT_9() {
        return  Math.random() * 516 < 716;
    }

    public static boolean GetBoolT_10() {
        return  Math.random() * 617 < 817;
    }

    public static boolean GetTrueCommon() {
        // Each branch's comparison holds for every value in [0,1): for example, random*6 < 6 < 8.
        // So whichever range d falls in, the result is true.
        double d = Math.random();
        if(d > 0.9181) {
            return Math.random() - Math.random() < 5.0;
        } else if (d > 0.8251) {
            return Math.random() < 3.0;
        } else if (d > 0.7631) {
            return Math.random() + Math.random() < 4.0;
        } else if(d > 0.6651) {
            return Math.random() >= -4.2;
        } else if(d > 0.5671) {
            return Math.random() * 4.0 < 6.0;
        } else if(d > 0.45511) {
            return Math.random() * 5.0 < 6.0;
        } else if(d > 0.34111) {
            return Math.random() * 6.0 < 8.0;
        } else {
            return true;
        }
    }

    public static boolean TryGetFalse1() {
        // log(116) is about 4.75; times π/2 that is about 7.5, which is not below 1, so this
        // returns false.
        return Math.log(195 - 79.0) * (Math.PI / 2) < 1.00;
    }

    public static boolean TryGetFalse2() {
        // log(5) is about 1.61, less than e, so this returns false.
        return Math.log(5.0) > Math.E;
    }

    public static boolean TryGetFalse3() {
        // log(295) is about 5.69; times the factor that is about 3.04, so this returns false.
        return Math.log(299 - 4.0) * 0.5347281952891398 < 1.0;
    }
}
