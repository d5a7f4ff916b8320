/*
 * Parts that XREngineActivity.sendMessage joins into one Unity script call.
 */
package com.sensetime.xrengine;

class XRMessage {
    public String objectName;
    public String functionName;
    public String message;
}
