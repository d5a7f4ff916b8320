/*
 * Empty subclass of LpParser typed to Any, used to parse the comment-publish response.
 */
package app.sytadex.travel.vm.request

import app.sytadex.netlibrary.parse.LpParser

class PublishCommentParser : LpParser<Any>()
