/*
 * Declares two native static methods implemented in common_lib, which the static block loads when
 * the class is first initialized.
 */
package com.lanlefen.service.common.util;

public class PriorityUtil {
    public static native void setPriority(int priority);
    public static native void bindCore();

    static {
        System.loadLibrary("common_lib");
    }
}
