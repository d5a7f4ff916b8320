/*
 * Event object carrying a single boolean login flag to subscribers.
 */
package app.sytadex.travel.event

class LoginEvent(val flag: Boolean)
