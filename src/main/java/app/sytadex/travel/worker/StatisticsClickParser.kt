/*
 * Parses the click-statistics reply through LpParser, typed as Any because the worker ignores the
 * parsed value.
 */
package app.sytadex.travel.worker

import app.sytadex.netlibrary.parse.LpParser

class StatisticsClickParser : LpParser<Any>()
