/*
 * Declares an LpParser over Any that adds no members of its own.
 */
package app.sytadex.travel.fragment.service

import app.sytadex.netlibrary.parse.LpParser

class PublishFragmentPublishInlinedToLpResponseClosure : LpParser<Any>()
