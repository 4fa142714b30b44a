/*
 * Exposes the dashboard's two fragment providers to the rest of the app by reading them off the
 * feature component. Outside modules can then inject the provider interfaces without seeing the
 * feature's internals.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di

import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider
import dagger.Module
import dagger.Provides

@Module
class OnTheJobTrainingDashboardApiModule {

    @Provides
    fun getDashboardFragmentProvider(): IOnTheJobTrainingDashboardFragmentProvider {
        return api().getDashboardFragmentProvider()
    }

    @Provides
    fun getEmployeeListFragmentProvider(): IOnTheJobTrainingEmployeeListFragmentProvider {
        return api().getEmployeeListFragmentProvider()
    }

    /**
     * Looks the component up again on each call instead of keeping a reference.
     */
    private fun api(): IOnTheJobTrainingDashboardComponent {
        return IOnTheJobTrainingDashboardComponent.get()
    }
}
