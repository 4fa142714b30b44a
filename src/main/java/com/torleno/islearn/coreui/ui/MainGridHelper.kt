package com.torleno.islearn.coreui.ui

import android.content.Context
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.dimen
import kotlin.math.ceil
import kotlin.math.max

/**
 * The main grid of list screens: side margins, the gutter between tiles and the number of columns.
 */
object MainGridHelper {

    fun getMargin(context: Context): Int = context.dimen(R.dimen.main_grid_margin)

    fun getGutter(context: Context): Int = context.dimen(R.dimen.main_grid_gutter)

    /**
     * The fewest columns that keep every tile within main_grid_tile_max_width across [width]
     * pixels less the side margins; at least one.
     */
    fun getColumnsCount(context: Context, width: Int): Int {
        val gutter = getGutter(context)
        val available = width - 2 * getMargin(context) + gutter
        val tile = context.dimen(R.dimen.main_grid_tile_max_width) + gutter
        return max(1, ceil(available / tile.toFloat()).toInt())
    }
}
