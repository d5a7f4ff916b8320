/*
 * Observable, parcelable user record; mobile and nickname can be reassigned, though the setters do
 * not notify bindings.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable

class UserInfo(
    val id: Int,
    var mobile: String?,
    var nickname: String?,
    val photo: String?,
    val weChatNo: String?
) : BaseObservable(), Parcelable {
    /**
     * Every String field is nullable, so nulls written to the parcel come back as nulls without
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in the parcel constructor above.
        parcel.writeInt(id)
        parcel.writeString(mobile)
        parcel.writeString(nickname)
        parcel.writeString(photo)
        parcel.writeString(weChatNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
