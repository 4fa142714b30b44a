/*
 * Sets up a RecyclerView for attachment thumbnails: it sets the adapter, turns off item animations
 * and uses a collapsing flow layout. It also adds an offset of 3, passed through dp, above and
 * after each item.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.designSystem.dp
import com.torleno.islearn.coreui.extensions.addItemOffsets
import com.torleno.islearn.coreui.extensions.end
import com.torleno.islearn.coreui.ui.recyclerView.CollapsingFlowLayoutManager

fun RecyclerView.initImages(adapter: ListAdapter<*, *>) {
    this.adapter = adapter
    itemAnimator = null
    layoutManager = CollapsingFlowLayoutManager()
    addItemOffsets { _, _ ->
        val spacing = 3
        top = spacing.dp
        end = spacing.dp
    }
}
