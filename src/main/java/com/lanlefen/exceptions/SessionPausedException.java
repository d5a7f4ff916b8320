package com.lanlefen.exceptions;

/** The desired operation is not available when the session is paused. */
public class SessionPausedException extends RuntimeException {}
