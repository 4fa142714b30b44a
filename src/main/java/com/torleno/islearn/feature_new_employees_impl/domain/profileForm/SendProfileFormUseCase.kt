/*
 * Sends a profile form draft through the gateway and marks the form as sent in settings once the
 * send succeeds.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.profileForm

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_new_employees_impl.data.IProfileFormGateway
import javax.inject.Inject

class SendProfileFormUseCase @Inject constructor(
    private val gateway: IProfileFormGateway,
    private val settings: IProfileFormSettings,
) {

    /**
     * The draft may be null and goes to the gateway unchanged. An error result skips the settings
     * update.
     */
    suspend operator fun invoke(draft: ProfileFormDraft?): ApiResult<Array<Any>> {
        val result = gateway.sendProfileForm(draft)
        if (result is ApiResult.Success) {
            settings.setFormSent(true)
        }
        return result
    }
}
