// Stand-in for RxHttp (rxhttp.*), which no registry here serves: `toParser`, and `toLpResponse`, which
// RxHttp's annotation processor would generate for the app's LpParser.
package rxhttp

import app.sytadex.netlibrary.parse.LpParser
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toParser(parser: Parser<T>): Await<T> = CallAwait(this, parser)

inline fun <reified T> CallFactory.toLpResponse(): Await<T> = toParser(object : LpParser<T>() {})
