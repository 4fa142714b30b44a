/*
 * Dagger module exposing two objects held by the on-the-job training component; each provider
 * calls IOnTheJobTrainingComponent.get() afresh rather than keeping a reference.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.di

import com.torleno.islearn.feature_on_the_job_training_api.INavigateToJobTrainingSessionUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.ISessionCountProvider
import dagger.Module
import dagger.Provides

@Module
internal class OnTheJobTrainingApiModule {
    @Provides
    fun navigateToJobTrainingSessionUseCase(): INavigateToJobTrainingSessionUseCase =
        api().navigateToJobTrainingSessionUseCase

    @Provides
    fun provideSessionCountProvider(): ISessionCountProvider = api().sessionCountProvider

    private fun api() = IOnTheJobTrainingComponent.get()
}
