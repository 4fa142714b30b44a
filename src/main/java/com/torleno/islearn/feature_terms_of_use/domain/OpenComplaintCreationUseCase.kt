/*
 * Opens the complaint screen through the shared navigator and puts the ComplaintSource into
 * ComplaintScreen. Nothing is saved here; saving happens in SaveComplaintUseCase.
 */
package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_terms_of_use.navigation.ComplaintScreen
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import javax.inject.Inject

class OpenComplaintCreationUseCase @Inject constructor(
    private val navigator: IBaseNavigator
) : IOpenComplaintCreationUseCase {

    override operator fun invoke(complaintSource: ComplaintSource) {
        navigator.openScreen(ComplaintScreen(complaintSource))
    }
}
