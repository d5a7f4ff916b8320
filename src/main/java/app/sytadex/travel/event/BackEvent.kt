package app.sytadex.travel.event

/**
 * 回退
 */
class BackEvent
