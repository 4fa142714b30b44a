/*
 * Lists the sort orders; SortState.default() turns each into a selectable entry.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner

enum class SortType {
    LATEST, OLDER, LOW_RESULTS, HIGH_RESULTS
}
