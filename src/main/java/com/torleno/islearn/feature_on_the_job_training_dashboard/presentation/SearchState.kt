package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem

/** The search over the whole team: its query and what it found, sorted as the dashboard is. */
data class SearchState(
    val query: String,
    val items: List<DashboardItem>,
)
