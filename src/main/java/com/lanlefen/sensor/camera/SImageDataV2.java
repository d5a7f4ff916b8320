/*
 * Per-frame lens aperture and sensor sensitivity, set through copy in the camera's extract step.
 */
package com.lanlefen.sensor.camera;

public class SImageDataV2 {
  public float mLensAperture;
  public int mSensitivity;

  public void copy(float mLensAperture, int mSensitivity) {
    this.mLensAperture = mLensAperture;
    this.mSensitivity = mSensitivity;
  }

  /**
   * Four bytes for the float plus four bytes for the int.
   */
  public static int getFixBufferSize() {
    return 8;
  }

  @Override
  public String toString() {
    return "";
  }
}
