/*
 * Holds one comment with its images and tabs; only state and userStatus can be changed after
 * construction.
 */
package app.sytadex.travel.data.bean

data class Comment(
        val choicest: Int,
        val content: String,
        val createdAt: String,
        val id: Int,
        val imgs: List<ImgItem>,
        val nickname: String,
        val photoPath: String,
        val reply: String,
        val tabs: List<CommentTab>,
        var state:Int,
        var userStatus: Int
) {
    /**
     * Holds collapse-state codes, a line limit of three and two more codes named GOOD and ALL.
     */
    companion object {
        const val STATE_UNKNOWN = 0
        const val STATE_NOT_OVERFLOW = 1
        const val STATE_COLLAPSED = 2
        const val STATE_EXPANDED = 3
        const val MAX_LINES = 3
        const val GOOD = 1
        const val ALL = 0
    }
}
