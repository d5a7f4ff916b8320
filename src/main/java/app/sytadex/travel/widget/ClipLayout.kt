/*
 * Constraint layout that clips its children to its outline, so content drawn near the edges
 * follows the rounded corners of its background.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class ClipLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        clipToOutline = true
    }
}
