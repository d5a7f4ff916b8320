package com.lanlefen.exceptions;

/**
 * All other fatal errors not enumerated.
 */
public class FatalException extends RuntimeException {}
