/*
 * Holds one batch of items together with a mutable over flag.
 */
package app.sytadex.netlibrary.response

data class PageList<T>(var datas: List<T>, var over: Boolean)
