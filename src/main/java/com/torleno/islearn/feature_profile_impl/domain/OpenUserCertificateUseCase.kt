/*
 * Runs the achievements module's certificate opening flow for one certificate id on the IO
 * context, emitting each download state it produces.
 */
package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.achievements.domain.certificates.CertificateDownloadState
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Downloads one of the user's certificates off the main thread, reporting how far it got.
 */
class OpenUserCertificateUseCase @Inject constructor(
    private val openCertificate: IOpenUserCertificateUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * flowOn moves only the upstream download to coroutineContextProvider.io. The collector's
     * onEach still runs in the caller's context, such as viewModelScope.
     */
    operator fun invoke(certificateId: Long): Flow<CertificateDownloadState> =
        openCertificate(certificateId).flowOn(coroutineContextProvider.io)
}
