/*
 * Empty LpParser subclass that parses the tab list as List<CommentTab>.
 */
package app.sytadex.travel.vm.request

import app.sytadex.netlibrary.parse.LpParser
import app.sytadex.travel.data.bean.CommentTab

class TabsParser : LpParser<List<CommentTab>>()
