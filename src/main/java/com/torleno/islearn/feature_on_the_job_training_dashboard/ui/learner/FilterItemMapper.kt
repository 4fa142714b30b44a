/*
 * Turns learner sort and filter choices into display text. Each of the four sort values maps to
 * its own string resource through the injected Context. This SortType is the presentation.learner
 * one, not the domain type used by the dashboard sort row.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner

import android.content.Context
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.FilterType
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.SortType
import com.torleno.islearn.feature_on_the_job_training_res.R
import javax.inject.Inject

class FilterItemMapper @Inject constructor(val context: Context) {

    fun getSortString(sortType: SortType): String = when (sortType) {
        SortType.LATEST -> context.getString(R.string.on_the_job_training_learner_sort_latest)
        SortType.OLDER -> context.getString(R.string.on_the_job_training_learner_sort_older)
        SortType.HIGH_RESULTS -> context.getString(R.string.on_the_job_training_learner_sort_high_results)
        SortType.LOW_RESULTS -> context.getString(R.string.on_the_job_training_learner_sort_low_results)
    }

    /**
     * Only All is read from resources; a Variant is shown by its own name, unchanged.
     */
    fun getFilterString(filterType: FilterType): String = when (filterType) {
        FilterType.All -> context.getString(R.string.on_the_job_training_learner_filter_all)
        is FilterType.Variant -> filterType.name
    }
}
