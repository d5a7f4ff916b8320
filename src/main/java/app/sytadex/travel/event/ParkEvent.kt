/*
 * Park-arrival event holding a name, float coordinates and a path, made Parcelable so it can
 * travel inside a Bundle or an Intent.
 */
package app.sytadex.travel.event

import android.os.Parcel
import android.os.Parcelable

/**
 * 来到公园事件
 */
class ParkEvent(val name: String?, val latitude: Float, val longitude: Float, val path: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the private constructor's reads, or swapping the two floats
     * would silently swap latitude and longitude.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeFloat(latitude)
        writeFloat(longitude)
        writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<ParkEvent> {
        override fun createFromParcel(parcel: Parcel): ParkEvent {
            return ParkEvent(parcel)
        }

        override fun newArray(size: Int): Array<ParkEvent?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString()
    )
}
