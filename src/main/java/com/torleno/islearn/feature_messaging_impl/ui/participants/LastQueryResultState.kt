/*
 * Immutable pair of flags about whether the last query and its result were empty.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participants

data class LastQueryResultState(
    val isLastResultEmpty: Boolean,
    val isLastQueryEmpty: Boolean
)
