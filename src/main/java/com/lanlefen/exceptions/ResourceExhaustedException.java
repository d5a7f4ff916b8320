package com.lanlefen.exceptions;

/** You tried to acquire a resource, but too many are already in use. */
public class ResourceExhaustedException extends RuntimeException {}
