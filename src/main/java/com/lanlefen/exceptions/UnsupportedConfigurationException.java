package com.lanlefen.exceptions;

/**
 * You tried to use a feature that is not supported on this device.
 */
public class UnsupportedConfigurationException extends RuntimeException {}
