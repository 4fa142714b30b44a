/*
 * Names the three selectable catalog filters: event type, category and coach.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.filter

enum class FilterType {
    TYPE,
    CATEGORY,
    COACH,
}
