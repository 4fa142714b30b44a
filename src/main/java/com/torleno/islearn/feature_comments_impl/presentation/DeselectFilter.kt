/*
 * Holds three flags that name which of the selection, edit and reply modes to clear; all builds a
 * fresh instance with every flag set.
 */
package com.torleno.islearn.feature_comments_impl.presentation

data class DeselectFilter(
    val shouldDeselectSelect: Boolean,
    val shouldDeselectEdit: Boolean,
    val shouldDeselectReply: Boolean,
) {
    companion object {
        val all get() = DeselectFilter(
            shouldDeselectSelect = true,
            shouldDeselectEdit = true,
            shouldDeselectReply = true,
        )
    }
}
