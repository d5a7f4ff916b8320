package com.lanlefen.exceptions;

/**
 * The installed version of Android is not supported for this app.
 */
public class UnavailableAndroidVersionNotSupportedException extends RuntimeException {}
