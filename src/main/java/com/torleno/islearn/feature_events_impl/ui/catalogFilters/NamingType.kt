/*
 * Two naming variants, events and trainings, with no behaviour of their own.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

enum class NamingType {
    EVENTS, TRAININGS
}
