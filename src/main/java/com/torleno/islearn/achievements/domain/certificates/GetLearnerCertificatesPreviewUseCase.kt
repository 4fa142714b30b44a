/*
 * Turns the stream of the learner's certificates into a preview state. An empty list gives Empty;
 * otherwise the state holds the first three certificates, a count of the rest, and click
 * callbacks. The mapping runs on the provider's IO context.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetLearnerCertificatesPreviewUseCase(
    private val getCertificates: GetLearnerCertificatesUseCase,
    private val navigator: IAchievementsNavigator,
    private val contextProvider: CoroutineContextProvider
) : IGetCertificatesPreviewUseCase {

    /**
     * Defaults to a no-op. The emitted state's open callback reads this property at click time, so
     * a listener assigned after emission still takes effect.
     */
    override var onCertificateClickListener: (Long, Date?, String) -> Unit = { _, _, _ -> }

    override fun invoke(employeeId: String): Flow<CertificatesPreviewState> {
        return getCertificates()
            .map { certificates ->
                if (certificates.isEmpty()) {
                    CertificatesPreviewState.Empty
                } else {
                    val topCertificates = certificates.take(CERTIFICATES_VISIBLE_COUNT)
                    // Number of certificates hidden beyond the visible three. For example, 5
                    // certificates give 3 shown and othersCount 2, while 2 certificates give 0.
                    val size = certificates.size - topCertificates.size
                    CertificatesPreviewState.ShowCertificates(
                    certificates = topCertificates,
                    othersCount = size,
                    onOpenCertificate = { id, date, name -> onCertificateClickListener(id, date, name) },
                    onShowMoreListener = { navigator.openCertificates(employeeId) }
                )
            }
        }
            .flowOn(contextProvider.io)
    }

    companion object {
        private const val CERTIFICATES_VISIBLE_COUNT = 3
    }
}
