/*
 * Declares an enum whose only constant is TITLE.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

enum class Diff {
    TITLE
}
