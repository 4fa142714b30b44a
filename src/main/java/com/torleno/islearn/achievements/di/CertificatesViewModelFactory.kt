/*
 * Builds a CertificatesViewModel. It chooses how certificates are listed based on whether a
 * learnerId is given, and it wires in both open paths: one for the user's own certificates and one
 * for a learner's. The injected collaborators are shared across calls. The listing use case, the
 * learner open path and the open wrapper are created anew on every get.
 */
package com.torleno.islearn.achievements.di

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.certificates.CertificateDownloadState
import com.torleno.islearn.achievements.domain.certificates.GetLearnerCertificatesUseCase
import com.torleno.islearn.achievements.domain.certificates.GetUserCertificatesUseCase
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesUseCase
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase
import com.torleno.islearn.achievements.domain.certificates.OpenLearnerCertificate
import com.torleno.islearn.achievements.domain.certificates.OpenUserCertificateUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.presentation.certificates.CertificatesState
import com.torleno.islearn.achievements.presentation.certificates.CertificatesViewModel
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CertificatesViewModelFactory @Inject constructor(
    private val addViewedCertificate: IAddViewedCertificateUseCase,
    private val fileOpener: IFileOpener,
    private val navigator: IAchievementsNavigator,
    private val downloadManager: IAttachmentsDownloadManager,
    private val userProvider: IUserProvider,
    private val openUserCertificate: OpenUserCertificateUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    fun get(
        learnerId: String?,
        certificatesStorage: ICertificatesStorage,
        refreshAchievementsUseCase: IRefreshAchievementsUseCase
    ): CertificatesViewModel {
        // A null learnerId lists the current user's certificates from storage alone. Any other
        // value uses the learner variant, which also gets a new date provider and the default
        // coroutine context provider instead of the injected one.
        val getCertificatesUseCase: IGetCertificatesUseCase = when {
            learnerId == null -> GetUserCertificatesUseCase(certificatesStorage)

            else -> GetLearnerCertificatesUseCase(
                certificatesStorage,
                SimpleCurrentDateProvider(),
                CoroutineContextProvider.default()
            )
        }

        return CertificatesViewModel(
            refreshAchievementsUseCase,
            object : IOpenUserCertificateUseCase {
                override fun invoke(certificateId: Long): Flow<CertificateDownloadState> {
                    return openUserCertificate.invoke(certificateId).flowOn(coroutineContextProvider.io)
                }
            },
            OpenLearnerCertificate(
                userProvider,
                certificatesStorage,
                downloadManager
            ),
            addViewedCertificate,
            fileOpener,
            navigator,
            getCertificatesUseCase,
            CertificatesState.default(learnerId)
        )
    }
}
