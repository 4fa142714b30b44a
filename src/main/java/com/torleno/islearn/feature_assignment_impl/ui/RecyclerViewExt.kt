/*
 * Sets up a preview RecyclerView with the adapter, a PreviewLayoutManager and a spacing decoration
 * built from the same span count and spacing resources that the layout manager reads.
 */
package com.torleno.islearn.feature_assignment_impl.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.ui.adapter.preview.AttachmentPreviewAdapter

@SuppressLint("Recycle")
internal fun RecyclerView.initPreview(adapter: AttachmentPreviewAdapter) {
    val columns = resources.getInteger(R.integer.attachment_previews_span_count)
    val spacing = resources.getDimensionPixelSize(R.dimen.attachment_previews_spacing)

    setAdapter(adapter)
    // With no item animator, changes to the list show at once.
    itemAnimator = null
    layoutManager = PreviewLayoutManager(resources)
    // Under RTL the whole list is flipped so rows run right to left, and PreviewLayoutManager
    // flips each child back.
    rotationY = if (resources.isRtl()) 180f else 0f
    addItemDecoration(
        GridSpacingItemDecoration(
            spanCount = columns,
            spacing = spacing,
        )
    )
}
