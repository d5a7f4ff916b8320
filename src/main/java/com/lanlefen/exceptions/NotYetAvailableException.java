package com.lanlefen.exceptions;

/**
 * The data you requested is not available yet.
 */
public class NotYetAvailableException extends RuntimeException {}
