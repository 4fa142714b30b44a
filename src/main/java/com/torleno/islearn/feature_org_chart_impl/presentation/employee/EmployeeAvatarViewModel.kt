/*
 * Handles the two actions of an employee avatar screen by passing each on to an injected
 * dependency. A complaint about a user's avatar goes to the complaint-creation use case, and going
 * back goes to the public profile navigator.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.employee

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_public_profile_impl.navigation.IPublicProfileNavigator
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import javax.inject.Inject

class EmployeeAvatarViewModel @Inject constructor(
    private val openComplaintCreation: IOpenComplaintCreationUseCase,
    private val navigator: IPublicProfileNavigator
) : ViewModel() {

    fun onComplainToAvatar(userId: String) {
        // An empty id names no user to report, so no complaint flow is opened.
        if (userId.isEmpty()) return
        openComplaintCreation.invoke(ComplaintSource.UserData.Avatar(userId))
    }

    fun back() = navigator.back()
}
