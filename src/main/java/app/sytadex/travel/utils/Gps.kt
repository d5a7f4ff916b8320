/*
 * Tells whether location can be determined, i.e. whether the GPS or the network location provider
 * is switched on.
 */
package app.sytadex.travel.utils

import android.content.Context
import android.location.LocationManager

object Gps {

    fun isOpenGps(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
