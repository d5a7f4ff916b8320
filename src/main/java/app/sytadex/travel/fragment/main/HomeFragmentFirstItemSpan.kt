/*
 * Every position other than 0 gets span size 1; for example, position 5 takes one column.
 */
package app.sytadex.travel.fragment.main

import androidx.recyclerview.widget.GridLayoutManager

class HomeFragmentFirstItemSpan internal constructor() : GridLayoutManager.SpanSizeLookup(){
    // The first item spans both columns.
    override fun getSpanSize(position: Int): Int {
        if (position==0) return 2
        return 1
    }

}
