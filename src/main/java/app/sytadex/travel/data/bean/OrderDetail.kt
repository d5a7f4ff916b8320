/*
 * Holds one order's ticket details and maps its used flag to a status icon.
 */
package app.sytadex.travel.data.bean

import app.sytadex.travel.R

data class OrderDetail(
    val code: String,
    val date: String,
    val name: String,
    val num: Int,
    val price: String,
    val ticketTypeName: String,
    val time: String,
    val used: String
) {
    /**
     * Only the exact string "1" selects the checked icon; every other value selects the expired
     * one.
     */
    val stateIcon: Int
        get() = if (used == "1") R.mipmap.ic_checked else R.mipmap.ic_expired
}
