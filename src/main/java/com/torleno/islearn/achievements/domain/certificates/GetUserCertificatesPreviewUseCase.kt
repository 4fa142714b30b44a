/*
 * Builds the profile's certificates preview by combining the certificates storage with the user
 * flow, so it emits again whenever either one changes. Turning certificates off in the account
 * gives Disabled; otherwise an empty list gives Empty, and a non-empty list gives the first three
 * certificates.
 */
package com.torleno.islearn.achievements.domain.certificates

import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The current user's certificates preview for the profile: off while the account has certificates
 * off, else the first certificates, each opened through [onCertificateClickListener].
 */
class GetUserCertificatesPreviewUseCase @Inject constructor(
    private val storage: ICertificatesStorage,
    private val navigator: IAchievementsNavigator,
    private val userProvider: IUserProvider,
) : IGetCertificatesPreviewUseCase {

    /**
     * Defaults to a no-op. The state's lambda reads this property at click time, so assigning it
     * later also affects states already emitted.
     */
    override var onCertificateClickListener: (Long, Date?, String) -> Unit = { _, _, _ -> }

    override fun invoke(employeeId: String): Flow<CertificatesPreviewState> =
        combine(storage.getCertificates(), userProvider.userFlow) { certificates, user ->
            when {
                // Checked first, so an account with certificates off shows Disabled even when the
                // list is empty.
                !user.features.areCertificatesEnabled -> CertificatesPreviewState.Disabled
                certificates.isEmpty() -> CertificatesPreviewState.Empty
                else -> {
                    // With 5 certificates, 3 are shown and othersCount is 5 - 3 = 2; with 2
                    // certificates, both are shown and othersCount is 0.
                    val shown = certificates.take(CERTIFICATES_VISIBLE_COUNT)
                    CertificatesPreviewState.ShowCertificates(
                        certificates = shown.map { CertificatePreview.from(it, isOverdue = false) },
                        othersCount = certificates.size - shown.size,
                        onOpenCertificate = { id, dueDate, title -> onCertificateClickListener(id, dueDate, title) },
                        onShowMoreListener = { navigator.openCertificates() },
                    )
                }
            }
        }

    companion object {
        private const val CERTIFICATES_VISIBLE_COUNT = 3
    }
}
