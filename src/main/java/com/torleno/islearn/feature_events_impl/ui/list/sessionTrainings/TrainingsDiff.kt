/*
 * Names the training fields that a payload bind can refresh one by one.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings

enum class TrainingsDiff {
    TITLE,
    TYPE,
    START_DATE,
    INSTRUCTOR,
    THUMBNAIL_URL,
    DESCRIPTION
}
