/*
 * Scans Bluetooth LE advertisements, keeps only those whose sixteen-byte identifier block matches
 * the configured UUID, and turns each match into a comma-separated text record. The single shared
 * instance must be set up with init before start has any effect, and start and stop are guarded by
 * the isInit and isStart flags. Records live in a map keyed by arrival milliseconds. The scan
 * callback writes to it and getBluetoothData reads it, both under a lock on that map. Every insert
 * trims it to the last ten seconds.
 */
package com.lanlefen.service.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class BluetoothHelper {
    
    private static String TAG = "BluetoothHelper";
    
    private static BluetoothHelper instance = null;
    
    private BluetoothLeScanner bluetoothLeScanner = null;
    
    private String bluetoothInfo = "";
    
    private ScanCallback scanCallback = null;
    
    /**
     * Target identifier in dashed hex, compared against the uppercased parsed value.
     */
    private static String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    private Queue<String> bluetoothData = new LinkedList<String>();
    /**
     * Age limit in milliseconds, measured against the newest insert.
     */
    private static final long LENGTH_OF_QUEUE = 10000;
    /**
     * Insertion-ordered, so iteration runs oldest first and pruning can stop at the first fresh
     * entry.
     */
    private LinkedHashMap<Long, String> dataList = new LinkedHashMap<Long, String>();
    
    /**
     * Offset into the raw scan record: the identifier is read from bytes 9 to 24 and the two
     * numeric fields from bytes 25 to 28.
     */
    private int startIndex = 5;
    
    private boolean isStart = false;
    private boolean isInit = false;
    
    private BluetoothHelper(){
    }
    
    /**
     * Creates the instance on first call; after destroy, the next call builds a fresh one that
     * needs init again.
     */
    public static BluetoothHelper getInstance(){
        if(null==instance){
            instance = new BluetoothHelper();
        }
        return instance;
    }
    
    public void init(){
    	try{
	        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
	        
	        if(null == bluetoothAdapter) {
	            Log.i(TAG, "device does not support bluetooth");
	        }
	        
	        if(!bluetoothAdapter.isEnabled()){
	            //If Bluetooth is not enabled, use the following code to turn it on
	            bluetoothAdapter.enable();
	        }
	        
	        //Get scanCallback object
	        scanCallback = new ScanCallback() {
	            public void onScanResult (int callbackType, ScanResult result) {
	                super.onScanResult(callbackType, result);
	                final BluetoothDevice device = result.getDevice();
	                
	                // Record begins with formatted wall-clock time, scan timestamp in nanoseconds
	                // and device name, each followed by a comma.
	                bluetoothInfo = getCurrentTimeStr() +  result.getTimestampNanos() + "," + result.getScanRecord().getDeviceName()+",";
	
	                byte[] uuid = new byte[16];
	
	                byte[] data = result.getScanRecord().getBytes();
	                // Reads reach index startIndex+23, so records shorter than 29 bytes are
	                // ignored.
	                if(data == null || data.length < startIndex + 24){
	                    return;
	                }
	                System.arraycopy(data,startIndex+4, uuid,0, uuid.length);
	                
	                // Sixteen bytes give 32 hex characters, which parseUUID splits 8-4-4-4-12.
	                String uuidStr = bytesToHex(uuid);
	                uuidStr = parseUUID(uuidStr);
	                
	                if(!uuidStr.toUpperCase().equals(UUID)){
	                    return;
	                }
	                
	                // Appends two big-endian unsigned 16-bit values; bytes 0x01 and 0x02 give
	                // 1*256+2 = 258.
	                uuidStr = uuidStr + "," + ((data[startIndex+20] & 0xFF) * 256 +(data[startIndex+21] & 0xFF))+","+((data[startIndex+22] & 0xFF) * 256 +(data[startIndex+23] & 0xFF));
	
	                // Finishes the record with an empty field, the device address and the signal
	                // strength.
	                bluetoothInfo += uuidStr+",,"+device.getAddress() +"," + result.getRssi();
	                
	                long currentTimestamp = System.currentTimeMillis();
	                
	                synchronized(dataList){
	                    // Keyed by millisecond; a second result in the same millisecond replaces
	                    // the earlier text but keeps its position.
	                    dataList.put(currentTimestamp,bluetoothInfo);
	    
	                    Iterator<Map.Entry<Long, String>> iterator = dataList.entrySet().iterator();
	                    // Removes entries from the oldest end and stops at the first one inside
	                    // the window; with the newest at 20000, an entry at 9999 is dropped and
	                    // one at 10000 kept.
	                    while(iterator.hasNext()){
	                        Long timeStamp = iterator.next().getKey();
	                        if(currentTimestamp - timeStamp > LENGTH_OF_QUEUE){
	                            iterator.remove();
	                        }else{
	                            break;
	                        }
	                    }
	                }
	            }
	            
	            public void onScanFailed(int errorCode) {
	                super.onScanFailed(errorCode);
	            }
	        };
	        
	        // Reached only if nothing above threw, so start stays a no-op after a failed init.
	        isInit = true;
    	} catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    //获取当前时间字符串
    //format: 2018-06-12 11:12:02.929
    private String  getCurrentTimeStr(){
        String currentTime = null;
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");
        long currentTimestamp = System.currentTimeMillis();
        Date date = new Date(currentTimestamp);
        currentTime = formatter.format(date)+",";
        return currentTime;
    }
    
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives 0..255; a single-digit result such as "a" for 0x0A becomes "0a".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if(hex.length() < 2){
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString();
    }
    
    //Inserts dashes into a 32-character hex string to form a UUID; returns "" for any other length.
    private String parseUUID(String uuidStr) {
        String parsed = "";
    
        // For example, "0123456789abcdef0123456789abcdef" becomes
        // "01234567-89ab-cdef-0123-456789abcdef".
        if(uuidStr.length() == 32) {
            parsed += uuidStr.substring(0, 8);
            parsed += "-";
            parsed += uuidStr.substring(8, 12);
            parsed += "-";
            parsed += uuidStr.substring(12, 16);
            parsed += "-";
            parsed += uuidStr.substring(16, 20);
            parsed += "-";
            parsed += uuidStr.substring(20);
        }
    
        return parsed;
    }
    
    public void destroy(){
        // Stops a running scan; the next getInstance returns a new object, and this one ignores
        // start and stop afterwards.
        stop();
        isInit = false;
        instance = null;
    }
    
	public void start(){
		
		// Ignores repeated calls and calls made before a successful init.
		if(isStart || !isInit){
			return;
		}
		
		// Empty filter list, so every advertisement reaches the callback, which does its own
		// matching.
		List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        if(null == bluetoothLeScanner){
            bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if(null == bluetoothLeScanner){
                return;
            }
        }
        bluetoothLeScanner.startScan(scanFilters, settings,scanCallback);
		
		isStart = true;
	}
	
	public void stop(){
		
		if(!isStart || !isInit){
			return;
		}
		
		bluetoothLeScanner.stopScan(scanCallback);
		
		// Discards stored records so that a later start begins empty.
		synchronized(dataList){
			dataList.clear();
		}
		
		isStart = false;
	}
    
    public List<Object> getBluetoothData() {
        // Copies record strings oldest first under the same lock the callback uses.
        synchronized(dataList){
            List<Object> bluetoothDataList = new ArrayList<Object>();
            for (Map.Entry<Long, String> entry : dataList.entrySet()) {
                bluetoothDataList.add(entry.getValue());
            }
            
            return bluetoothDataList;
        }
    }
    
    public static void setUUID(String targetUUID) {
        // Uppercased so it matches the uppercased parsed identifier.
        BluetoothHelper.UUID = targetUUID.toUpperCase();
        Log.i(TAG,UUID);
    }
}
