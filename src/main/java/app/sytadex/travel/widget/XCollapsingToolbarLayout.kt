/*
 * Collapsing toolbar layout that tells a listener when its content scrim appears or disappears,
 * i.e. when the layout has collapsed past the scrim trigger height or expanded again. The scrim
 * is only shown when a content scrim is set.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout

class XCollapsingToolbarLayout : CollapsingToolbarLayout {

    private var listener: OnScrimsListener? = null

    private var scrimsShown = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setOnScrimsListener(listener: OnScrimsListener) {
        this.listener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (scrimsShown == shown) return
        scrimsShown = shown
        listener?.onScrimsStateChange(this, shown)
    }

    fun interface OnScrimsListener {
        fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean)
    }
}
