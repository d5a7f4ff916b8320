package com.lanlefen.exceptions;

/** GL context needs to be set, but the GL context is missing. */
public class MissingGlContextException extends RuntimeException {}
