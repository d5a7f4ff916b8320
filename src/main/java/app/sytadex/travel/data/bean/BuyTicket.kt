/*
 * Groups tickets under an id and name, and carries them across a Parcel. writeToParcel writes the
 * id, the name, the ticket count and then each ticket. The Parcel constructor reads them back in
 * that same order and rebuilds the list through Ticket.CREATOR.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class BuyTicket(
        val id: Int,
        val name: String,
        val ticketList: List<Ticket>
):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            mutableListOf<Ticket>().apply {
                // The count is read once, before the loop starts, so it has to be the value that
                // writeToParcel stored.
                for (i in 0 until parcel.readInt()){
                    add(Ticket.CREATOR.createFromParcel(parcel))
                }
            }
           ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(ticketList.size)
        for (ticket in ticketList)
            ticket.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyTicket> {
        override fun createFromParcel(parcel: Parcel): BuyTicket {
            return BuyTicket(parcel)
        }

        override fun newArray(size: Int): Array<BuyTicket?> {
            return arrayOfNulls(size)
        }
    }
}
