// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer loads native code:
// keeps the markers, polygons, circles and ground overlays the app adds, the camera (clamped to the
// minimum zoom level and the restricted bounds) and the listeners, so that a test can read them
// back and fire marker and info-window clicks (performMarkerClick, performInfoWindowClick).
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.RestrictBoundsFitMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {

    private static final float MAX_ZOOM = 20f;
    private static final double TILE_SIZE = 256.0;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private boolean poisEnabled = true;
    private float minZoom = 3f;
    private LatLngBounds restrictBounds;
    private LatLng target = new LatLng(0.0, 0.0);
    private float zoom = 3f;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPoisEnabled(boolean enabled) {
        poisEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Called once the view is attached, as the map has then "loaded". */
    public void addOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapView.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(holder[0]);
            }
        });
        markers.add(holder[0]);
        return holder[0];
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options);
        groundOverlays.add(overlay);
        return overlay;
    }

    /** Removes every marker, polygon, circle and ground overlay. */
    public void clearAllOverlays() {
        markers.clear();
        polygons.clear();
        circles.clear();
        groundOverlays.clear();
    }

    /** No tiles are cached, so there is nothing to clear. */
    public void clearCache() {
    }

    public void setMinZoomLevel(int level) {
        minZoom = level;
        zoom = Math.max(zoom, minZoom);
    }

    /** The camera target is kept inside these bounds from now on. */
    public void setRestrictBounds(LatLngBounds bounds, RestrictBoundsFitMode fitMode) {
        restrictBounds = bounds.southwest == null ? null : bounds;
        setCamera(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            setCamera(update.target, update.zoom);
        } else if (update.bounds.southwest != null) {
            LatLngBounds b = update.bounds;
            LatLng center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
            setCamera(center, zoomToFit(b, update.padding));
        }
    }

    /** Moves at once; nothing is animated. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** The markers now on the map (for tests). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Clicks a marker as a tap would (for tests): the click listener runs; if it does not consume
     * the click, the marker's info window is shown (built by the info-window adapter). Returns
     * whether the listener consumed it.
     */
    public boolean performMarkerClick(Marker marker) {
        if (!marker.isClickable()) return false;
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed && marker.isInfoWindowEnable()) {
            if (infoWindowAdapter != null) infoWindowAdapter.getInfoWindow(marker);
            marker.showInfoWindow();
        }
        return consumed;
    }

    /** Clicks the marker's info window, when it is shown (for tests). */
    public void performInfoWindowClick(Marker marker) {
        if (marker.isInfoWindowShown() && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void destroy() {
        clearAllOverlays();
        markerClickListener = null;
        infoWindowAdapter = null;
        infoWindowClickListener = null;
    }

    private void setCamera(LatLng newTarget, float newZoom) {
        if (restrictBounds != null) {
            newTarget = new LatLng(
                    clamp(newTarget.latitude, restrictBounds.southwest.latitude, restrictBounds.northeast.latitude),
                    clamp(newTarget.longitude, restrictBounds.southwest.longitude, restrictBounds.northeast.longitude));
        }
        target = newTarget;
        zoom = Math.max(minZoom, Math.min(MAX_ZOOM, newZoom));
    }

    /** Largest zoom (Web Mercator, 256 px tiles) at which the bounds fit the view less the padding. */
    private float zoomToFit(LatLngBounds b, int padding) {
        double width = mapView.getWidth() - 2.0 * padding;
        double height = mapView.getHeight() - 2.0 * padding;
        if (width <= 0 || height <= 0) return zoom;
        double lngSpan = b.northeast.longitude - b.southwest.longitude;
        double ySpan = mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude);
        double zoomX = log2(width * 360.0 / (TILE_SIZE * lngSpan));
        double zoomY = log2(height * 2 * Math.PI / (TILE_SIZE * ySpan));
        return (float) Math.min(zoomX, zoomY);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
