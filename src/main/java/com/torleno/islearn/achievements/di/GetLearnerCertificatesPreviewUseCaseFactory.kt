/*
 * Builds a certificates preview use case for a given certificates storage by wrapping a newly
 * built learner certificates use case in it. Only the navigator comes from Dagger; the date
 * provider and both coroutine context providers are obtained inline on each call.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.domain.certificates.GetLearnerCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.GetLearnerCertificatesUseCase
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider

import javax.inject.Inject

class GetLearnerCertificatesPreviewUseCaseFactory @Inject constructor(
    private val navigator: IAchievementsNavigator,
) {

    /**
     * The inner use case reads the storage with a SimpleCurrentDateProvider and one
     * CoroutineContextProvider.default() result. The outer preview use case gets its own separate
     * default() call.
     */
    operator fun invoke(storage: ICertificatesStorage): IGetCertificatesPreviewUseCase =
        GetLearnerCertificatesPreviewUseCase(
            GetLearnerCertificatesUseCase(
                storage,
                currentDateProvider = SimpleCurrentDateProvider(),
                CoroutineContextProvider.default(),
            ),
            navigator,
            CoroutineContextProvider.default(),
        )
}
