/*
 * Scans Bluetooth LE advertisements and keeps, for ten seconds, a CSV line for each one whose
 * 16-byte UUID field matches the UUID given to the constructor. The scan callback reads UUID,
 * major and minor from fixed offsets in the raw scan record. It appends the line and its timestamp
 * to two parallel queues and drops old entries. getBeaconsData prunes against the current time and
 * returns a snapshot. Both paths lock on the manager instance, and no data arrives until startScan
 * has been called.
 */
package com.lanlefen.beaconmanager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BeaconManager {
    private final String TAG = "BeaconManager";
    private String mUUID;
    private BluetoothLeScanner mScanner;
    private ScanCallback mScanCallback;
    /**
     * Holds lines in arrival order; mDataTimestamp holds each line's scan timestamp at the same
     * position, so the two are always offered and polled together.
     */
    private Queue<String> mData;
    private Queue<Long> mDataTimestamp;
    private String[] mResult;
    /**
     * Shift added to every field offset in the scan record: the UUID starts at byte 9, major at 25
     * and minor at 27.
     */
    private int mStartIndex = 5;

    public BeaconManager(String uuid) {
        mUUID = uuid;
        mData = new LinkedList<>();
        mDataTimestamp = new LinkedList<>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                if (result.getScanRecord() == null)
                    return;
                byte[] datas = result.getScanRecord().getBytes();
                // With the shift of 5 the record needs at least 29 bytes, so the last minor byte
                // at index 28 is in range.
                if (datas == null || datas.length < 24 + mStartIndex)
                    return;
                byte[] uuidBytes = new byte[16];
                System.arraycopy(datas, 4 + mStartIndex, uuidBytes, 0, 16);
                String hexString = bytesToHex(uuidBytes);
                String uuid = parseUUID(hexString);
                // parseUUID yields lowercase hex with dashes, so mUUID must be given in that form
                // to match.
                if (!uuid.equals(mUUID))
                    return;
                // Major and minor are big-endian 16-bit values following the UUID.
                int major = (datas[20 + mStartIndex] & 0xff) * 0x100 + (datas[21 + mStartIndex] & 0xff);
                // For example, bytes 0x01 0x02 give 1 * 256 + 2 = 258.
                int minor = (datas[22 + mStartIndex] & 0xff) * 0x100 + (datas[23 + mStartIndex] & 0xff);
                synchronized (BeaconManager.this) {
                    // Only UUID, major, minor and RSSI are filled; the other CSV fields hold the
                    // literal text null.
                    String line = "null,null,null," + uuid + "," + major + "," + minor + ",null,null," + result.getRssi();
                    mData.offer(line);
                    mDataTimestamp.offer(result.getTimestampNanos());
                    // Pruning uses this result's timestamp, which counts from boot like
                    // SystemClock.elapsedRealtimeNanos used in getBeaconsData.
                    pollData(result.getTimestampNanos());
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }
        };
    }

    public static boolean isBluetoothEnable() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    private String parseUUID(String code) {
        String uuid = "";
        // Groups the 32 hex digits as 8-4-4-4-12.
        if (code.length() == 32) {
            uuid = code.substring(0, 8) + "-" + code.substring(8, 12) + "-" + code.substring(12, 16) + "-" + code.substring(16, 20) + "-" + code.substring(20);
        } else {
            Log.e(TAG, "Do not support gravity sensor");
        }
        return uuid;
    }

    // Drops entries older than 10 seconds relative to the given timestamp.
    private void pollData(Long curTimestampNanos) {
        while (true) {
            Long head = mDataTimestamp.peek();
            if (head != null) {
                // Converts nanoseconds to seconds: a head 12,000,000,000 ns older gives 12.0 and
                // is dropped, while one 9.5 s older is kept and ends the loop.
                float duration = ((float) (curTimestampNanos - head)) / 1000000000;
                if (duration > 10) {
                    mData.poll();
                    mDataTimestamp.poll();
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    public void startScan() {
        // A scanner fetched while Bluetooth was off may be null, so it is fetched again here;
        // without one the call returns and no scan starts.
        if (mScanner == null) {
            mScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        }
        if (mScanner == null) {
            return;
        }
        // An empty filter list reports every advertisement, and the UUID match happens in the
        // callback.
        List<ScanFilter> scanFilters = new ArrayList<>();

        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        builder.setReportDelay(0);
        builder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT);
        ScanSettings settings = builder.build();
        mScanner.startScan(scanFilters, settings, mScanCallback);
    }

    public void stopScan() {
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
        }
    }

    public String[] getBeaconsData() {
        synchronized (this) {
            pollData(SystemClock.elapsedRealtimeNanos());
            // A new array is built on each call, so callers can keep it while scanning goes on.
            mResult = mData.toArray(new String[0]);
            return mResult;
        }
    }
}
