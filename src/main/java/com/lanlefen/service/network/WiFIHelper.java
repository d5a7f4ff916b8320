/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanlefen.service.network;

public class WiFIHelper {

}
