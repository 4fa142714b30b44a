/*
 * Collapse state for a section; toggling from the uninitialized state always expands it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

enum class CollapsibilityState {
    NOT_INIT,
    COLLAPSED,
    EXPANDED;

    fun toggle() = when (this) {
        COLLAPSED -> EXPANDED
        NOT_INIT -> EXPANDED
        EXPANDED -> COLLAPSED
    }
}
