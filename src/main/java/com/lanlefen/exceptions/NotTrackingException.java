package com.lanlefen.exceptions;

/** The object you attempted to access cannot be used before tracking begins. */
public class NotTrackingException extends RuntimeException {}
