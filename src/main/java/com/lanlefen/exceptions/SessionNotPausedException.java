package com.lanlefen.exceptions;

/** The desired operation requires the session to be paused, but it wasn't. */
public class SessionNotPausedException extends RuntimeException {}
