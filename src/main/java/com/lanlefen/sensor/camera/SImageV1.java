/*
 * One camera frame slot: the stream type it came from (for example 2002 for the double-stream
 * camera, 2100 for the TOF camera), its image planes as SImageDataV1 entries (color first, then
 * depth), per-frame capture info as SImageDataV2 entries, and the screen rotation to apply.
 */
package com.lanlefen.sensor.camera;

import java.util.ArrayList;
import java.util.List;

public class SImageV1 {
    public int mCameraStreamType;
    public List<SImageDataV1> mImageDataList = new ArrayList<>();
    public List<SImageDataV2> mImageData2List = new ArrayList<>();
    public int mScreenRotate;
}
