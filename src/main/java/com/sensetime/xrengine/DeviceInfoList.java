/*
 * One device entry read from support.json by XREngineSupportList.FromJson.
 */
package com.sensetime.xrengine;

import java.util.ArrayList;

class DeviceInfoList {
    public String brand;
    public String devicename;
    public ArrayList<String> modelname;
    public ArrayList<String> supportlist;
}
