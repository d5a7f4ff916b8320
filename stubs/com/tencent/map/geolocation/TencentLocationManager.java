// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation), whose served version loads
// native code and lacks setUserAgreePrivacy: locates through the platform LocationManager (GPS and
// network providers, at the request's interval) and reports each fix as a TencentLocation with
// ERROR_OK, or one failure (ERROR_UNKNOWN) when no provider is enabled or permission is missing.
// Requests are refused (error code 1) until setUserAgreePrivacy(true), as the real SDK does.
package com.tencent.map.geolocation;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {

    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> registrations = new HashMap<>();
    private String deviceId;
    private int foregroundNotificationId = -1;

    private TencentLocationManager(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public void setDeviceID(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        return requestLocationUpdates(request, listener, looper != null ? looper : Looper.getMainLooper());
    }

    /** 0 when the request is accepted; 1 when refused because the user has not agreed to the privacy terms. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (!userAgreePrivacy) {
            return 1;
        }
        removeUpdates(listener);
        List<String> providers = new ArrayList<>();
        if (request.isAllowGPS() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            reportFailure(listener, looper, "no location provider enabled");
            return 0;
        }
        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new Fix(location.getLatitude(), location.getLongitude()),
                        TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, platformListener, looper);
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(platformListener);
            reportFailure(listener, looper, "location permission denied");
            return 0;
        }
        synchronized (registrations) {
            registrations.put(listener, platformListener);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener platformListener;
        synchronized (registrations) {
            platformListener = registrations.remove(listener);
        }
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    /** Shows the notification that keeps location running in the foreground. */
    public void enableForegroundLocation(int notificationId, Notification notification) {
        // This stub only posts the notification. The Tencent SDK also runs location in a
        // foreground service that shows this notification.
        foregroundNotificationId = notificationId;
        notificationManager().notify(notificationId, notification);
    }

    public void disableForegroundLocation(boolean removeNotification) {
        if (removeNotification && foregroundNotificationId != -1) {
            notificationManager().cancel(foregroundNotificationId);
        }
        foregroundNotificationId = -1;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void reportFailure(final TencentLocationListener listener, Looper looper, final String reason) {
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(new Fix(0.0, 0.0), TencentLocation.ERROR_UNKNOWN, reason);
            }
        });
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String toString() {
            return "TencentLocation{latitude=" + latitude + ", longitude=" + longitude + "}";
        }
    }
}
