/*
 * Holds a feedback button's state, which is positive or negative, with enabled, visible and
 * clickable kept as separate flags.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

data class FeedbackButtonState(
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val type: Type,
    val isClickable: Boolean
) {
    enum class Type {
        POSITIVE, NEGATIVE
    }
}
