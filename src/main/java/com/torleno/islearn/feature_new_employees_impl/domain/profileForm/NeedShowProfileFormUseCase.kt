/*
 * Decides whether the profile form is offered right now. It combines three sources: the portal's
 * form status from the user's features, the debug override and sent flag from local settings, and
 * the current time from the date provider. isFilled can also be called alone, and then it reads
 * the status itself.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.profileForm

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.NewEmployeesSettings
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.DebugProfileFormSettings
import com.torleno.islearn.feature_new_employees_impl.data.profileForm.ProfileFormSettings
import javax.inject.Inject

/**
 * The main menu offers the form to a new employee who has not filled it, once a day at most, while
 * online.
 */
class NeedShowProfileFormUseCase @Inject constructor(
    private val userProvider: IUserProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val settings: ProfileFormSettings,
    private val debugSettings: DebugProfileFormSettings,
    private val dateProvider: IThreeTenDateProvider,
) {

    suspend operator fun invoke(): Boolean {
        val newEmployeesSettings = userProvider.features.newEmployeesSettings
        if (newEmployeesSettings.profileFormStatus == NewEmployeesSettings.FormStatus.DISABLED) return false
        // The status already read is passed in, so isFilled does not read the features again. The
        // offline check runs only when the form is not filled.
        if (isFilled(newEmployeesSettings.profileFormStatus) || networkStateProvider.isOffline()) return false
        // If no show was ever recorded, the form is offered at once.
        val lastShowDate = settings.getLastShowDate() ?: return true
        // A full day must pass. If the form was last shown Monday at 10:00, the limit is Tuesday
        // at 10:00. At exactly that instant isAfter is false, so the form shows; at 09:59 Tuesday
        // it does not.
        return !lastShowDate.plusDays(1).isAfter(dateProvider.currentZonedDateTime())
    }

    /**
     * The debug menu's mark overrides what the portal says.
     */
    suspend fun isFilled(status: NewEmployeesSettings.FormStatus = userProvider.features.newEmployeesSettings.profileFormStatus) =
        debugSettings.isProfileFormFilled ?: (status == NewEmployeesSettings.FormStatus.FILLED || settings.isFormSent())
}
