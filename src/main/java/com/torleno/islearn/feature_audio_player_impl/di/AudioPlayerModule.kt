/*
 * Supplies the audio player component with a CheckReviewAppOnCompletionUseCase and a coroutine
 * scope. The use case is built from the content repository and the review flag use case that the
 * component's dependencies expose.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class AudioPlayerModule {

    /**
     * Unscoped, so each injection gets a new use case object.
     */
    @Provides
    fun provideCheckReviewAppOnCompletionUseCase(
        contentRepository: IContentRepository,
        setIsAfterCompletedCourseUseCase: ISetIsAfterCompletedCourseUseCase,
    ): CheckReviewAppOnCompletionUseCase = CheckReviewAppOnCompletionUseCase(contentRepository, setIsAfterCompletedCourseUseCase)

    /**
     * A new scope for each audio's use case; one failed save does not cancel the others.
     */
    @Provides
    fun provideCoroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(SupervisorJob() + coroutineContextProvider.io)
}
