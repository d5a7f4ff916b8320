/*
 * Custom date cell that inflates its own layout into itself, reads title, price and state from XML
 * attributes, then shows one of three looks. Every constructor leads into initialize, which must
 * run before any setter because the setters write to the lateinit views it binds. setState is the
 * one place that changes the background, text colours, the right-hand panel's visibility and the
 * enabled flag, and getState reports the last value passed to it.
 */
package app.sytadex.travel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.widget.TextView
import app.sytadex.travel.R

class SelectDateView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initialize(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleInt: Int) : super(context, attrs, defStyleInt) {
        initialize(context, attrs, defStyleInt)
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvPrice: TextView
    private lateinit var conRight: ConstraintLayout

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleInt: Int) {
        // Inflating with this as the root attaches item_select_date directly under this
        // ConstraintLayout, so the findViewById calls below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.item_select_date, this)
        tvTitle = findViewById(R.id.tv_title)
        tvPrice = findViewById(R.id.tv_price)
        conRight = findViewById(R.id.con_right)

        // Indices into R.styleable.SelectDateView: 0 price, 1 state, 2 title
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectDateView)
        setTitle(typedArray.getString(2))
        setPrice(typedArray.getString(0))
        // A missing state attribute falls back to UNSELECT, so a cell declared without one starts
        // enabled with the right panel hidden.
        setState(typedArray.getInt(1, UNSELECT))
        // The TypedArray is recycled only after all three reads, since it must not be read once
        // returned.
        typedArray.recycle()
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setPrice(price: String?) {
        tvPrice.text = price
    }

    private var curState = UNSELECT
    fun setState(state: Int) {
        curState = state
        // Values outside 0 to 2 match no branch: curState still stores them and getState returns
        // them, but the view keeps whatever look it had before.
        when (curState) {
            UNSELECT -> {
                setBackgroundResource(R.drawable.shape_select_date_normal)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_select))
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.ticket_price))
                conRight.visibility = GONE
                isEnabled = true
            }
            // SELECT differs from UNSELECT only in its background and in showing conRight; both
            // keep the same text colours and stay enabled.
            SELECT -> {
                setBackgroundResource(R.drawable.shape_select_date_select)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_select))
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.ticket_price))
                conRight.visibility = VISIBLE
                isEnabled = true
            }
            DISABLE -> {
                setBackgroundResource(R.drawable.shape_select_date_disable)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.date_disable))
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.date_disable))
                conRight.visibility = GONE
                isEnabled = false
            }
        }
    }

    fun getState() = curState

    companion object {
        const val UNSELECT = 0
        const val SELECT = 1
        const val DISABLE = 2
    }
}
