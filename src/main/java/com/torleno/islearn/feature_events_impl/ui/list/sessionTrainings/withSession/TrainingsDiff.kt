/*
 * Names the row fields that a partial rebind can refresh one by one.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withSession

enum class TrainingsDiff {
    TITLE,
    TYPE,
    START_DATE,
    INSTRUCTOR,
    THUMBNAIL_URL,
    DESCRIPTION,
    RECOMMENDED,
    DAYS_COUNT
}
