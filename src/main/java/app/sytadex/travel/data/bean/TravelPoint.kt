/*
 * Holds one point's seven constructor values, parcels them for passing between Android components,
 * and adds two observable UI flags. Setting play or itemExpand calls notifyChange so bound views
 * refresh, and icon is derived from itemExpand on each read. Only the constructor fields are
 * written to the parcel, so both flags come back false after unparceling.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

import app.sytadex.travel.R

data class TravelPoint(
    val id: Int,
    val imgPath: String,
    val mainView: String,
    val voicePath: String,
    val intro: String,
    val scenicSpotTypeId: Int,
    val homeImgPath: String
) : BaseObservable(), Parcelable {
    /**
     * Declared in the class body, so it is not part of equals, hashCode, toString or copy.
     */
    var play = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Has no backing field: it returns the up arrow when itemExpand is true and the down arrow
     * otherwise.
     */
    val icon
        get() = if (itemExpand) R.mipmap.ic_arrow_up else R.mipmap.ic_arrow_down

    var itemExpand = false
        set(value) {
            field = value
            notifyChange()
        }

    companion object CREATOR : Parcelable.Creator<TravelPoint> {
        override fun createFromParcel(parcel: Parcel): TravelPoint {
            // Reads must follow the exact order and types written in writeToParcel, or values land
            // in the wrong fields.
            return TravelPoint(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TravelPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imgPath)
        parcel.writeString(mainView)
        parcel.writeString(voicePath)
        parcel.writeString(intro)
        parcel.writeInt(scenicSpotTypeId)
        parcel.writeString(homeImgPath)
    }
}
