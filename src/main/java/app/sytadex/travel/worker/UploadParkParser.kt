/*
 * Parses the parking-upload reply through LpParser; the worker awaits it but ignores the parsed
 * value.
 */
package app.sytadex.travel.worker

import app.sytadex.netlibrary.parse.LpParser

class UploadParkParser : LpParser<Any>()
