/*
 * Reads a dimension resource as a whole pixel offset for this view.
 */
package com.torleno.islearn.coreui.ui.recyclerView

import android.view.View
import androidx.annotation.DimenRes

fun View.getDimensionPixelOffset(@DimenRes res: Int): Int = resources.getDimensionPixelOffset(res)
