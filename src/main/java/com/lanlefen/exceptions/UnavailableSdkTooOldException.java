package com.lanlefen.exceptions;

/**
 * The application is built against an older LanleFen SDK.
 */
public class UnavailableSdkTooOldException extends RuntimeException {}
