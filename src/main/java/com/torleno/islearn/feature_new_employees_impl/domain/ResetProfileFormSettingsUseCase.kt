/*
 * Puts the profile form back into a fresh state by marking it unsent, moving its last show date
 * into the past and clearing the debug filled flag.
 */
package com.torleno.islearn.feature_new_employees_impl.domain

import com.torleno.islearn.feature_new_employees_impl.data.profileForm.DebugProfileFormSettings
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class ResetProfileFormSettingsUseCase @Inject constructor(
    private val settings: ProfileFormSettings,
    private val debugProfileFormSettings: DebugProfileFormSettings
) {

    suspend operator fun invoke() {
        settings.setFormSent(false)
        // Two days before now in the system default zone, e.g. noon on the 10th gives noon on the
        // 8th.
        val lastShowDate = ZonedDateTime.now().minusDays(2)
        settings.setLastShowDate(lastShowDate)
        debugProfileFormSettings.setProfileFormFilled(false)
    }
}
