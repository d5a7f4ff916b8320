/*
 * Keeps the latest GPS fix as one comma-separated text record of state, longitude, latitude,
 * altitude and accuracy, which location callbacks write and readers copy or parse under a
 * read-write lock. start registers for GPS updates every second and arms a 120-second timeout.
 * When that timeout fires or the provider goes out of service, the timer is cancelled and an alarm
 * is set for two seconds later. stop undoes start, cancels the timeout and the alarm, and
 * unregisters the listener. getDistance gives the great-circle distance between two parsed fixes.
 */
package com.lanlefen.gpsmanager;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class GPSManager implements LocationListener {
    private final String TAG = "GPSManager";

    /**
     * Seconds, multiplied by 1000 when the next-point alarm time is computed.
     */
    private final int MinimumLoggingInterval = 2;  //Minimum interval between logging stops


    private Context mContext;
    private Activity mActivity;
    private LocationManager mGPSLocationManager;

    private Handler mHandler = new Handler();

    /**
     * Holds "0,0,0,0,0" until the first fix, so its state field reads as invalid.
     */
    private String mGPSResult;
    private ReadWriteLock mGPSLock = new ReentrantReadWriteLock();

    /**
     * Guards start and stop so each runs once per cycle; the getters also return the default
     * record while this is false.
     */
    private boolean mbStart;

    private AlarmManager mNextPointAlarmManager;

    /**
     * Only the first getInstance call's context and activity are kept; later arguments are
     * ignored.
     */
    private static GPSManager instance = null;

    public static GPSManager getInstance(Context context, Activity activity) {
        if (instance == null) {
            instance = new GPSManager(context, activity);
        }
        return instance;
    }

    private GPSManager(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
        mNextPointAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mGPSResult = "0,0,0,0,0";
        mGPSLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mbStart = false;
    }

    public boolean isGPSProviderEnabled() {
        return mGPSLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void start(){
        if (mbStart)
            return;
        mbStart = true;
        // Minimum time of 1000 ms and minimum distance of 0, so a fix arrives about every second,
        // even when the device has not moved.
        mGPSLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                1000, 0, this);
        startAbsoluteTimer();
    }

    public void stop(){
        if (!mbStart)
            return;
        mbStart = false;
        stopAbsoluteTimer();
        stopAlarm();
        mGPSLocationManager.removeUpdates(this);
    }

    private void restartGpsManagers() {
        Log.i(TAG, "Restarting location managers");
        // stop must run first, because start returns at once while mbStart is still true.
        stop();
        start();
    }

    /**
     * Returns the stored record unparsed, including the trailing newline written by
     * onLocationChanged.
     */
    public String GetGPSInfoRaw(){
        String res = "0,0,0,0,0";
        if (!mbStart)
            return res;
        mGPSLock.readLock().lock();
        try
        {
            res = mGPSResult;
        }
        catch (Exception ex) {}
        finally {
            mGPSLock.readLock().unlock();
        }
        return res;
    }

    public class GPSInfo {
        public boolean state = false;
        public double longitude = 0;
        public double latitude = 0;
        public double altitude = 0;
        public double accuracy = 0;
    }

    /**
     * Fields are parsed in order, and any parse error is swallowed, so fields parsed before the
     * failure keep their values and the rest stay 0. The trailing newline on the accuracy field is
     * ignored, because Double.parseDouble trims whitespace.
     */
    public GPSInfo GetGPSInfo() {
        GPSInfo info = new GPSInfo();
        if (!mbStart)
            return info;
        mGPSLock.readLock().lock();
        try {
            String[] strs = mGPSResult.split(",");
            // Any state value other than 0 counts as valid; onLocationChanged always writes 1.
            info.state = Integer.parseInt(strs[0]) == 0 ? false : true;
            info.longitude = Double.parseDouble(strs[1]);
            info.latitude = Double.parseDouble(strs[2]);
            info.altitude = Double.parseDouble(strs[3]);
            info.accuracy = Double.parseDouble(strs[4]);
        } catch (Exception ex) {
        } finally {
            mGPSLock.readLock().unlock();
        }
        return info;
    }

    private Runnable stopManagerRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "Absolute timeout reached, giving up on this point");
            // Cancels only the timeout and arms the alarm; it does not call stop, so mbStart and
            // the location updates stay as they were.
            stopManagerAndResetAlarm();
        }
    };

    private void startAbsoluteTimer() {
        int stopTimeoutMilliSeconds = 120000;     //Stop receiving updates after 120 seconds
        mHandler.postDelayed(stopManagerRunnable, stopTimeoutMilliSeconds);
    }

    private void stopManagerAndResetAlarm() {
        stopAbsoluteTimer();
        setAlarmForNextPoint();
    }

    private void stopAbsoluteTimer() {
        mHandler.removeCallbacks(stopManagerRunnable);
    }

    private static final String GET_NEXT_POINT = "getnextpoint";

    private void setAlarmForNextPoint() {
        Log.d(TAG, "Set alarm for " + MinimumLoggingInterval + " seconds");
        Intent nextPointIntent = new Intent(mContext, GPSManager.class);
        nextPointIntent.putExtra(GET_NEXT_POINT, true);
        // Request code 0 and the same intent and extra as stopAlarm, so both build a matching
        // PendingIntent and either can cancel the other's alarm.
        PendingIntent pendingNextPointIntent = PendingIntent.getService(mContext, 0, nextPointIntent, 0);
        //Cancel previous alarm first
        mNextPointAlarmManager.cancel(pendingNextPointIntent);
        if (isDozing(mContext)) {
            Log.i(TAG, "Device is dozing, using infrequent alarm");
            // setExactAndAllowWhileIdle is used while dozing, because a plain set alarm may be
            // deferred in idle mode.
            mNextPointAlarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + MinimumLoggingInterval * 1000,
                    pendingNextPointIntent);
        } else {
            mNextPointAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + MinimumLoggingInterval * 1000,
                    pendingNextPointIntent);
        }
    }

    private boolean isDozing(Context context) {
        // Doze mode exists only from API 23 (M), so older devices always take the plain set path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(
                Context.POWER_SERVICE);
        // Counts as dozing only if the app is not exempt from battery optimizations.
        return powerManager.isDeviceIdleMode() &&
                !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    private void stopAlarm() {
        Intent nextPointIntent = new Intent(mContext, GPSManager.class);
        nextPointIntent.putExtra(GET_NEXT_POINT, true);
        PendingIntent pendingNextPointIntent = PendingIntent.getService(mContext, 0,
                nextPointIntent, 0);
        mNextPointAlarmManager.cancel(pendingNextPointIntent);
    }

    @Override
    public void onLocationChanged(Location location) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("1,");  // State means the gps is valid
        // Fixed locale so the decimal separator never collides with the field separator
        strBuilder.append(String.format(Locale.US, "%.9f", location.getLongitude())).append(",");
        strBuilder.append(String.format(Locale.US, "%.9f", location.getLatitude())).append(",");
        strBuilder.append(String.format(Locale.US, "%.9f", location.getAltitude())).append(",");
        // Accuracy is a float appended with its default string form, which always uses a dot, so
        // it never adds an extra comma.
        strBuilder.append(location.getAccuracy()).append("\n");
        // The record is built before the lock is taken, so the write lock is held only for the
        // reference swap.
        mGPSLock.writeLock().lock();
        try {
            mGPSResult = strBuilder.toString();
        } catch (Exception ex) {
        } finally {
            mGPSLock.writeLock().unlock();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.i(TAG, "Provider disabled: " + provider);
        restartGpsManagers();
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.i(TAG, "Provider enabled: " + provider);
        restartGpsManagers();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (status == LocationProvider.OUT_OF_SERVICE) {
            Log.i(TAG, provider + " is out of service");
            // Only OUT_OF_SERVICE changes state; the other two statuses are just logged.
            stopManagerAndResetAlarm();
        }
        if (status == LocationProvider.AVAILABLE) {
            Log.i(TAG, provider + " is available");
        }
        if (status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
            Log.i(TAG, provider + " is temporarily unavailable");
        }
    }

    public double getDistance(GPSInfo posFrom, GPSInfo posTo) {
        if (!posFrom.state || !posTo.state)
            return Double.MAX_VALUE;
        double earthRadius = 6371010;   // the average length of the radius of the earth : meters
        double dLat1 = GetRadian(posFrom.latitude);
        double dLat2 = GetRadian(posTo.latitude);
        double dLon = GetRadian(posFrom.longitude) - GetRadian(posTo.longitude);
        // Haversine formula on a sphere. For example, two points one degree of latitude apart on
        // the same longitude give 2·6371010·asin(sin(0.5°)) ≈ 111195 meters.
        double dRet = 2 * earthRadius * Math.asin(Math.sqrt(Math.pow(Math.sin((dLat1 - dLat2) / 2), 2) + Math.cos(dLat1) * Math.cos(dLat2) * Math.pow(Math.sin(dLon / 2), 2)));
        return dRet;
    }

    private double GetRadian(double lat_or_lon) {
        // Degrees to radians; for example, 180 gives π.
        return lat_or_lon * Math.PI / 180.0;
    }


}
