package com.torleno.islearn.core_ui_kit.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.designSystem.getDp

/**
 * Lays each item of a horizontal list over the one before it by [overlap] dp.
 */
class OverlapItemDecorator(private val overlap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = -overlap.getDp()
        }
    }
}
