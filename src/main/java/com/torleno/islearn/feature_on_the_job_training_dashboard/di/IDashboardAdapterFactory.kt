package com.torleno.islearn.feature_on_the_job_training_dashboard.di

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IDashboardItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.DashboardAdapter
import dagger.assisted.AssistedFactory

/** Dagger generates this; the screen gives the adapter its rows' callback. */
@AssistedFactory
internal interface IDashboardAdapterFactory {
    fun create(callback: IDashboardItemCallback): DashboardAdapter
}
