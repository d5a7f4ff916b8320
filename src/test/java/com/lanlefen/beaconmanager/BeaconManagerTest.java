/*
 * Feeds hand-built BLE scan results into the scan callbacks that BeaconManager registers on start
 * and checks the beacon lines it reports. iBeacon lays out a 30-byte advertisement, turns it into
 * a ScanRecord and wraps it in a ScanResult. The test sends one result with the watched UUID and
 * one with another UUID, and expects a line for the first only.
 */
package com.lanlefen.beaconmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** BeaconManager: a BLE scan result carrying an iBeacon advertisement becomes a beacon line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeaconManagerTest {
    static final String UUID = "fda50693-a4e2-4fb1-afcf-c6eb07647825";

    /** Flags, then the iBeacon manufacturer frame: uuid, major, minor, measured power. */
    static ScanResult iBeacon(BluetoothAdapter adapter, String uuid, int major, int minor, int rssi) {
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Major and minor go in big-endian at indices 25 to 28: for major 10001, 10001 >> 8 gives
        // 39 and the byte cast keeps the low byte 17, since 39 × 256 + 17 = 10001.
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        record[29] = (byte) 0xc5;
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, record));
        // The timestamp is 5_000_000_000 ns, five seconds; the rssi given here is the last field
        // of the expected beacon line.
        return new ScanResult(adapter.getRemoteDevice("C3:00:00:12:34:56"), scanRecord, rssi, 5_000_000_000L);
    }

    @Test
    public void scanResultBecomesBeacon() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BeaconManager beacons = new BeaconManager(UUID);
        beacons.startScan();
        // Every callback that startScan registered gets both results; if none was registered, no
        // line appears and the assertion fails.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(adapter, UUID, 10001, 19641, -59));
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(adapter, "00000000-0000-0000-0000-000000000001", 1, 2, -70));
        }
        assertArrayEquals(new String[] {"null,null,null," + UUID + ",10001,19641,null,null,-59"}, beacons.getBeaconsData());
        beacons.stopScan();
    }
}
