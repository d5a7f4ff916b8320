// Stand-in for BRV (com.drake.brv), which no registry here serves: the directions a DefaultDecoration draws in.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Vertical lines, between items laid side by side. */
    VERTICAL,

    /** Horizontal lines, between items stacked one under another. */
    HORIZONTAL,

    /** Both, around every cell of a grid. */
    GRID
}
