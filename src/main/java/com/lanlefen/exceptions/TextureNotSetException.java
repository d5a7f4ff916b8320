package com.lanlefen.exceptions;

/** The OpenGL texture needs to be set, but it was not set. */
public class TextureNotSetException extends RuntimeException {}
