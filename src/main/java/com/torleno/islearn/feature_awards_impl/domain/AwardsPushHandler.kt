/*
 * Turns award pushes and links into navigation to the awarded-employee screen. The awards menu tab
 * is opened first, then the list, award and employee screens are stacked in that order, so going
 * back walks from the employee to the award and then to the list.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler
import com.torleno.islearn.feature_awards_api.IAwardsPushHandler
import com.torleno.islearn.feature_awards_impl.navigation.AwardScreen
import com.torleno.islearn.feature_awards_impl.navigation.AwardedEmployeeScreen
import com.torleno.islearn.feature_awards_impl.navigation.AwardsListScreen

import javax.inject.Inject

class AwardsPushHandler @Inject constructor(
    private val navigator : IBaseNavigator,
    private val mainMenuItemsNavigator: IMainMenuItemsNavigator,
    private val userProvider: IUserProvider,
): IAwardsPushHandler, IAwardsLinkHandler {
    /**
     * The push entry always opens the tab with withBackUp set to true.
     */
    override fun handle(employeeId: String, awardId: String) = handleImpl(employeeId, awardId, true)

    override fun handle(awardId: String, withBackUp: Boolean) {
        // The link entry targets the signed-in user, and it does nothing when that user has no
        // uid.
        val empId = userProvider.user.uid?.value ?: return
        handleImpl(empId, awardId, withBackUp)
    }

    private fun handleImpl(employeeId: String, awardId: String, withBackUp: Boolean) {
        // Screens are stacked only when openAwards reports true; otherwise the request is dropped.
        if(mainMenuItemsNavigator.openAwards(withBackUp = withBackUp)) {
            navigator.openScreen(AwardsListScreen)
            navigator.openScreen(AwardScreen(awardId))
            navigator.openScreen(AwardedEmployeeScreen(awardId = awardId, employeeId = employeeId, aboutEmployee = false))
        }
    }
}
