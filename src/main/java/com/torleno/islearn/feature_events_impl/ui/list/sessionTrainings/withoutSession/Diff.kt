/*
 * Names the payload entry that makes a row redraw only its title.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withoutSession

enum class Diff {
    TITLE,
}
