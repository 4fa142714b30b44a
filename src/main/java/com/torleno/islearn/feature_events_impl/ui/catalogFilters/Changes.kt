/*
 * Lists two kinds of change, text and selection, as constants.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

internal enum class Changes {
    TEXT, SELECTED
}
