package com.torleno.islearn.feature_password_change_impl.domain.usecase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway
import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The portal's rules for a new password, or the default rules when the portal gives none.
 */
class GetRequirementsUseCase @Inject constructor(
    private val gateway: IPasswordChangeGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): PasswordRequirements =
        withContext(coroutineContextProvider.io) { gateway.getRequirements() ?: PasswordRequirements.default() }
}
