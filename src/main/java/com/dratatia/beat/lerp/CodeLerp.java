/*
 * Static helpers that loop, recurse or compare on their arguments and constants. None of them
 * returns a value or changes shared state. ExecFunc* act only when given an Integer, and the
 * CheckCondition methods return booleans fixed by their constant inputs.
 */
package com.dratatia.beat.lerp;

public class CodeLerp {

    /**
     * x is a local parameter and Strings are immutable, so appending to it leaves the caller's
     * object unchanged.
     */
    public static void ExecFuncStr(Object y,Object x) {
        if(y instanceof Integer) {
            for (int i = 0, l = (int) y; i < l; i++) {
                if(x instanceof String) {
                    x = x + "i" + i;
                }
            }
        }
    }

    public static void ExecFuncInt(Object x) {
        if(x instanceof Integer) {
            int l = (int) x;
            // the bound grows inside the loop
            for (int i = 0; i < l; i++) {
                // With l=3 the bound goes 3, 26, 72, so it always stays ahead of i; it keeps
                // rising until int overflow makes it negative.
                l += i * 23;
            }
        }
    }

    public static void ExecFuncDouble(Object n) {
        if(n instanceof Integer) {
            double x = 0;
            // Non-Integer arguments such as 12.267 or "encryt" skip the loop entirely.
            for (int i = 1, l = (int) n; i < l; i++) {
                x += Math.E * 11 * i;
            }
        }
    }

    public static void ExecFuncFloat(Object n) {
        if(n instanceof Integer) {
            float x = 0;
            for (int i = 1, l = (int) n; i < l; i++) {
                x += Math.PI * 11 * i;
            }
        }
    }

    /**
     * Recurses in steps of 3 until the value is negative: 7 → 4 → 1 → -2 makes four calls.
     */
    public static void ExecExpression1(int x) {
        if(x < 0) return;
        ExecExpression1(x - 3);
    }

    public static void ExecExpression2(int x) {
        // Any positive input returns at once, so ExecExpression2(1) makes a single call.
        if(x > 0) return;
        ExecExpression2(x + 2);
    }

    public static boolean CheckCondition1() {
        // The argument is greater than 1, so the logarithm is positive and the result is always
        // true.
        return Math.log(194.7787445225672) > 0;
    }

    public static boolean CheckCondition2() {
        return Math.pow(5.61551573147457, 2)  > 0;
    }

    public static boolean CheckCondition3() {
        // Math.random() is below 1 and Math.E is about 2.718, so this is always true.
        return Math.E > Math.random();
    }
}
