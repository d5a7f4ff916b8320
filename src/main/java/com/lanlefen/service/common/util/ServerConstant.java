/*
 * Holds shared constants: frame magic words and versions, fully qualified processor class names,
 * and numeric error and action result codes.
 */
package com.lanlefen.service.common.util;

public final class ServerConstant {
    public ServerConstant() {}

    public static final int RECEIVE_MAGIC_WORD = 0x3A3B;

    public static final int SEND_MAGIC_WORD = 0xABCD;
    /**
     * The single- and multi-algorithm frame versions currently hold the same value, 0xFF1.
     */
    public static final int SINGLE_ALGORITHM_FRAME_VERSION_1 = 0xFF1;
    public static final int MULTI_ALGORITHM_FRAME_VERSION_1 = 0xFF1;
    public static final String SLAM_CLASS_NAME = "com.lanlefen.service.slam.algorithm.SLAMProcesserMulEdition";
    public static final String HAND_CLASS_NAME = "com.lanlefen.service.handgesture.HandProcesser";
    public static final String FACE_MESH_CLASS_NAME = "com.lanlefen.service.facemesh.FaceMeshProcesser";
    public static final String MARKER_CLASS_NAME = "com.lanlefen.service.algorithm.marker.MarkerProcesser";

    /**
     * The error code and the action codes live in separate sets, and both ERR_SHAREDMEM_OOM and
     * DO_ACTION_CMD_PASSED use 0x1.
     */
    public static final int ERR_SHAREDMEM_OOM = 0x1;

    public static final int DO_ACTION_CMD_PASSED = 0x1;
    public static final int DO_ACTION_NO_PROCESSOR = 0x2;
}
