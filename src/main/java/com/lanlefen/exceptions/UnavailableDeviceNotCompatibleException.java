package com.lanlefen.exceptions;

/** This device does not run LanleFen. */
public class UnavailableDeviceNotCompatibleException extends RuntimeException {}
