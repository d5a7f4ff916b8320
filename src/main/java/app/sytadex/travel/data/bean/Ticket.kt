/*
 * A parcelable ticket record. Each field is written in declaration order and read back in the same
 * order when the parcel is rebuilt.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
        val id: Int,
        val name: String,
        val imgPath: String?,
        val intro: String,
        val merchant: String,
        val presentPrice: String,
        val url: String?,
        val username: String,
        val path: String?
) : Parcelable {
    /**
     * This constructor reads fields in the same order that writeToParcel writes them. The non-null
     * fields use !!, so a parcel holding null for name, intro, merchant, presentPrice or username
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
    ) {
    }

    /**
     * Changing this order without changing the parcel constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imgPath)
        parcel.writeString(intro)
        parcel.writeString(merchant)
        parcel.writeString(presentPrice)
        parcel.writeString(url)
        parcel.writeString(username)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up when it
     * unparcels a Ticket.
     */
    companion object CREATOR : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            return Ticket(parcel)
        }

        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }
}
