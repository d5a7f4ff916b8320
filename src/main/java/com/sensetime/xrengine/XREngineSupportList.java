/*
 * Reads the device support list from JSON. The text must hold a top-level "devices" array; each
 * element supplies brand, devicename, a modelname string array and a supportlist string array. One
 * DeviceInfoList is built per element, and XREngineActivity.isSupportAR then searches its model
 * names.
 */
package com.sensetime.xrengine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class XREngineSupportList {
    public ArrayList<DeviceInfoList> devices;

    /**
     * Never returns null, and devices is never null. A JSONException anywhere stops parsing, but
     * the entries already added are kept, so an error in the third entry leaves two.
     */
    public static XREngineSupportList FromJson(String json) {
        XREngineSupportList tmp = new XREngineSupportList();
        tmp.devices = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray modelListObj = jsonObject.getJSONArray("devices");
            for (int i = 0; i < modelListObj.length(); ++i) {
                JSONObject modelObj = modelListObj.getJSONObject(i);
                DeviceInfoList info = new DeviceInfoList();
                info.brand = modelObj.getString("brand");
                info.devicename = modelObj.getString("devicename");

                // 读取型号列表
                JSONArray modelNames = modelObj.getJSONArray("modelname");
                info.modelname = new ArrayList<>();
                for (int j = 0; j < modelNames.length(); ++j) {
                    String name = modelNames.getString(j);
                    info.modelname.add(name);
                }

                // 读取支持列表
                JSONArray modelSupports = modelObj.getJSONArray("supportlist");
                info.supportlist = new ArrayList<>();
                for (int j = 0; j < modelSupports.length(); ++j) {
                    String support = modelSupports.getString(j);
                    info.supportlist.add(support);
                }

                // An entry is added only after all four fields are read, so a half-parsed device
                // never appears in the list.
                tmp.devices.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tmp;
    }
}
