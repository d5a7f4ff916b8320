/*
 * Holds the results for one detected hand as public fields: id, side, facing, gesture type, score,
 * 2D and 3D keypoints, palm vectors, joint and depth arrays, and segmentation masks for RGB and
 * depth images. Callers fill the fields directly. toString writes a line-per-field text dump of
 * the main fields and every keypoint. clone builds a new record from the current field values.
 */
package com.lanlefen.common;

import android.graphics.Rect;

/**
 * CvHandInfo class Hand
 *
 */
public class CvHandInfo {
    public int id;
    public int handSide;
    public int handToward;
    /**
     * Used as the loop bound in toString, so it must not exceed points2D.length or the dump throws
     * ArrayIndexOutOfBoundsException; the same holds for point3DCount and points3D.
     */
    public int point2DCount;
    public Vector3f[] points2D;
    public int point3DCount;
    public Vector3f[] points3D;
    public Rect handRect;
    public Vector3f palmNormal;
    public Vector3f palmCenter;
    public float[]  jointsNorm;
    public int jointsNormCount;
    public float[]  rgbDepths;
    public int rgbDepthsCount;
    public int gestureType;
    public float score;

    /*Seg*/
    public byte[]   rgbSegData;
    public int      rgbSegWidth;
    public int      rgbSegHeight;

    public byte[]   depthSegData;
    public int      depthSegWidth;
    public int      depthSegHeight;

    /*Debug*/
    public Rect     debugRect;
    /**
     * Only handRect is allocated. Every other reference field starts null, so palmNormal and
     * palmCenter must be set before toString, and all the arrays cloned below must be set before
     * clone, or a NullPointerException follows.
     */
    public CvHandInfo() {
        handRect = new Rect();
    }

    @Override
    public String toString() {
        StringBuffer ss = new StringBuffer();
            ss.append("CvHandInfo: id:" + id + "\n");
            ss.append("CvHandInfo: handType:" + gestureType + "\n");
            ss.append("CvHandInfo: score:" + score + "\n");
            ss.append("CvHandInfo: rect:" + handRect.toShortString() + "\n" );
            ss.append("CvHandInfo: handSide:" + handSide + "\n" );
            ss.append("CvHandInfo: handToward:" + handToward + "\n" );
            ss.append("CvHandInfo: palmNormal:" + palmNormal.toString() + "\n" );
            ss.append("CvHandInfo: palmCenter:" + palmCenter.toString() + "\n" );

            ss.append("CvHandInfo: point2DCount:" + point2DCount + "\n" );
            for(int i = 0; i < point2DCount; ++i){
                // Only x and y are printed for 2D points; any z value in these Vector3f entries is
                // left out.
                ss.append("points2D[" + i + "]:" + points2D[i].x + " " + points2D[i].y + "\n" );
            }
            ss.append("CvHandInfo: point3DCount:" + point3DCount + "\n" );
            for(int i = 0; i < point3DCount; ++i){
                ss.append("points3D[" + i + "]:" + points3D[i].x + " " + points3D[i].y  + " " + points3D[i].z + "\n" );
            }

        return ss.toString();
    }

    @Override
    public CvHandInfo clone() {
        CvHandInfo other = new CvHandInfo();
        other.id = this.id;
        other.gestureType = this.gestureType;
        other.score = this.score;
        other.handRect = new Rect();
        other.handRect.set(this.handRect);
        other.handSide = this.handSide;
        other.handToward = this.handToward;
        other.point2DCount = this.point2DCount;
        // Array clone gives a new array that holds the same Vector3f objects, so changing a
        // point's fields shows in both records.
        other.points2D = this.points2D.clone();
        other.point3DCount = this.point3DCount;
        other.points3D = this.points3D.clone();
        // palmNormal and palmCenter are shared, not copied.
        other.palmNormal = this.palmNormal;
        other.palmCenter = this.palmCenter;

        other.jointsNorm = this.jointsNorm.clone();
        other.jointsNormCount = this.jointsNormCount;
        other.rgbDepths = this.rgbDepths.clone();
        other.rgbDepthsCount = this.rgbDepthsCount;

        other.rgbSegData = this.rgbSegData.clone();
        other.rgbSegWidth = this.rgbSegWidth;
        other.rgbSegHeight = this.rgbSegHeight;

        // Unlike rgbSegData, the depth mask array is shared, so writing its bytes changes both
        // records; debugRect is never set, so it stays null in the copy.
        other.depthSegData = this.depthSegData;
        other.depthSegWidth = this.depthSegWidth;
        other.depthSegHeight = this.depthSegHeight;

        return other;
    }
}
