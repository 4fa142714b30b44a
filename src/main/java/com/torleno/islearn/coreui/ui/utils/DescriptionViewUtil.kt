/*
 * Shows or hides a title TextView and an ExpandableTextView to match a DescriptionViewState: both
 * shown with text for DescriptionWithTitle, only the description for Description, and neither for
 * Waiting.
 */
package com.torleno.islearn.coreui.ui.utils

import android.widget.TextView
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.ExpandableTextView

fun updateDescriptionViewState(
    viewState: DescriptionViewState, title: TextView, description: ExpandableTextView
) {
    when (viewState) {
        is DescriptionViewState.DescriptionWithTitle -> {
            title.visible()
            description.visible()
            title.text = viewState.title
            description.update(viewState.description)
        }
        is DescriptionViewState.Description -> {
            // Gone also drops the title's space from the layout, but its old text stays set.
            title.gone()
            description.visible()
            description.update(viewState.description)
        }
        DescriptionViewState.Waiting -> {
            title.gone()
            description.gone()
        }
    }
}
