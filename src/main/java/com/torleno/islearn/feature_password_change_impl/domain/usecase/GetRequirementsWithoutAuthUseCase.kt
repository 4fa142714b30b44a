package com.torleno.islearn.feature_password_change_impl.domain.usecase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway
import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The rules for a new password of the portal at [baseUrl], before the user is signed in.
 */
class GetRequirementsWithoutAuthUseCase @Inject constructor(
    private val gateway: IPasswordChangeGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(baseUrl: String): PasswordRequirements =
        withContext(coroutineContextProvider.io) {
            gateway.getRequirementsWithoutAuth(baseUrl) ?: PasswordRequirements.default()
        }
}
