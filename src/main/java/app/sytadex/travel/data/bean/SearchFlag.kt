/*
 * Keeps recent search entries in one separator-joined string and passes that string through a
 * Parcel. addFlag returns a new string instead of changing this object, so callers wrap its result
 * in a new SearchFlag.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.StringUtils

class SearchFlag(private val flagString: String) : Parcelable {
    val flags: List<String>
        get() = if (StringUtils.isEmpty(flagString)) ArrayList() else flagString.split(SPIT)

    /**
     * Puts [flag] first and keeps the other non-empty entries, without duplicates of [flag].
     */
    fun addFlag(flag: String): String {
        // Index filtering runs before removal, so at most 15 old entries follow the new one; for
        // example "a&^`b" with flag "b" gives "b&^`a".
        return flag + flagString.split(SPIT).filterIndexed { index, s ->
            index < MAX_SUM && s != flag && !StringUtils.isEmpty(s)
        }.joinToString("") { SPIT + it }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flagString)
    }

    companion object {
        /**
         * Index limit for entries kept from the existing list
         */
        const val MAX_SUM = 15

        /**
         * Separator between stored entries
         */
        const val SPIT = "&^`"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchFlag> {
            override fun createFromParcel(parcel: Parcel): SearchFlag {
                // A null read becomes an empty string, which flags reports as no entries.
                return SearchFlag(parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<SearchFlag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
