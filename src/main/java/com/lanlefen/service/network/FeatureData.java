/*
 * Holds a frame's feature bytes, pose, camera parameters and image size in arrays copied from the
 * caller.
 */
package com.lanlefen.service.network;

public class FeatureData {
    public int width;
    public int height;
    public byte[] feature;
    public float[] pose;
    public double[] cameraParam;

    public FeatureData() { }

    /**
     * Width and height are truncated to int; featureLen bytes fill an array of feature.length, and
     * the rest is left zero.
     */
    public FeatureData(double width, double height, int featureLen, byte[] feature, float[] pose, double[] cameraParam) {
        this.width = (int)width;
        this.height = (int)height;
        this.feature = new byte[feature.length];
        System.arraycopy(feature, 0, this.feature, 0, featureLen);
        this.pose = new float[7];
        System.arraycopy(pose, 0, this.pose, 0, 7);
        this.cameraParam = new double[4];
        System.arraycopy(cameraParam, 0, this.cameraParam, 0, 4);
    }
}
