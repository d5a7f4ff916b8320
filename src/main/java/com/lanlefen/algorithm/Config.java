/*
 * Holds one public static int field, zero until something assigns it.
 */
package com.lanlefen.algorithm;

public class Config {
    public static int i;
}
