/*
 * Names the parts of a row that a payload bind refreshes in AttachmentItemViewHolder.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.item

internal enum class ItemDiff { TITLE, IMAGE, LOADING_PROGRESS, TYPE }
