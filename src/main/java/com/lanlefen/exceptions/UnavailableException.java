package com.lanlefen.exceptions;

/**
 * All other non-compatibility-related issues not enumerated.
 */
public class UnavailableException extends RuntimeException {}
