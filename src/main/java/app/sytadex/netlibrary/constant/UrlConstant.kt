/*
 * Fixed server addresses; mutable baseUrl defaults to the production address.
 */
package app.sytadex.netlibrary.constant

object UrlConstant {

    val localUrl="http://192.168.1.162:9000/"

    val testUrl="http://203.0.113.10/"

    val productUrl="https://travel.example/"

    var baseUrl=productUrl

}
