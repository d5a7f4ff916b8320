/*
 * Holds one code string in a plain object that cannot change after construction.
 */
package app.sytadex.travel.event

class WxCode(val code: String)
