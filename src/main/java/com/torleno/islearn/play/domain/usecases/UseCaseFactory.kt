/*
 * Creates audio view use cases by pulling shared dependencies from PlayDiCompanion and pairing
 * them with the caller's view data and service presenter. Every call builds a new use case and a
 * new content URL provider, so nothing is cached between calls.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.play.di.PlayDiCompanion
import com.torleno.islearn.play.domain.model.interfaces.usecases.IContentUrlProvider
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IAudioServicePresenter
import com.torleno.islearn.play.interactors.ContentUrlProvider

import kotlinx.coroutines.Dispatchers

object UseCaseFactory {
    /**
     * The account observable is filtered down to moments when authorization becomes None and
     * mapped to Unit, so the use case only learns that access was lost.
     */
    fun getAudioUseCase(viewData: MediaViewData, service: IAudioServicePresenter) =
        AudioViewUseCase(
            viewData,
            PlayDiCompanion.accountInfoProvider,
            // Emits whenever the account loses its authorization
            PlayDiCompanion.accountInfoProvider.accountObservable.filter { it.authorization == LearnAccountAuthorization.None }.map {  },
            PlayDiCompanion.contentRepository,
            PlayDiCompanion.statisticsRepository,
            PlayDiCompanion.statisticsStorage,
            PlayDiCompanion.enrollmentStorage,
            PlayDiCompanion.viewStateStorage,
            PlayDiCompanion.statisticsGateway,
            service,
            createContentUrlProvider(viewData),
            PlayDiCompanion.networkStateProvider
        )

    /**
     * MediaViewData is passed here as ContentLaunchData; the provider also gets the account
     * provider, the content gateway and Dispatchers.Default.
     */
    private fun createContentUrlProvider(launchData: ContentLaunchData): IContentUrlProvider = ContentUrlProvider(
        launchData,
        PlayDiCompanion.accountInfoProvider,
        PlayDiCompanion.contentGateway,
        Dispatchers.Default
    )
}
