package com.lanlefen.exceptions;

/**
 * The Android LanleFen support is installed, but it is out of date.
 *
 * <p>This refers to the Android LanleFen support, not the application itself.
 */
public class UnavailableApkTooOldException extends RuntimeException {}
