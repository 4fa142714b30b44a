/*
 * Turns More menu taps into navigation and side effects, and keeps the screen state fed from the
 * items provider. The init block starts two collectors in viewModelScope that run as long as the
 * view model lives, and each emission replaces one state field through modifyState. On an item
 * click the callback records a breadcrumb, opens the matching screen, sends the analytics event on
 * a separate coroutine and then runs the privacy policy check, in that order.
 */
package com.torleno.islearn.presentation.moreMenu

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.analytics.MenuItemEventHandler
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.menuSelected
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Backs the More menu. Its state fields items and isToolbarVisible mirror the two flows of the items
 * provider.
 */
internal class MoreMenuViewModel @Inject constructor(
    initialState: MoreMenuState,
    moreMenuItemsProvider: MoreMenuItemsProvider,
    private val navigator: LearnAppNavigator,
    private val eventHandler: MenuItemEventHandler,
    private val checkPrivacyPolicy: ICheckPrivacyPolicyUseCase,
    private val userProvider: IUserProvider,
) : SingleStateViewModel<MoreMenuState, Nothing>(initialState) {
    init {
        // Collected apart from hasFeatures, so items and toolbar visibility can update in either
        // order.
        moreMenuItemsProvider.items.onEach { items ->
            modifyState { state ->
                state.copy(items = items)
            }
        }.launchIn(viewModelScope)
        moreMenuItemsProvider.hasFeatures.onEach { hasFeatures ->
            modifyState { state ->
                state.copy(isToolbarVisible = hasFeatures)
            }
        }.launchIn(viewModelScope)
    }

    val menuItemCallback = object : IMoreMenuItemCallback {
        override fun onMenuItemClick(type: MenuItemType) {
            BreadCrumb.menuSelected(type)

            // A type with no branch here opens nothing, yet still gets the analytics event and the
            // privacy check below.
            when (type) {
                MenuItemType.RESOURCES_BASE_LEGACY -> navigator.openResourcesBaseLegacy()
                MenuItemType.KNOWLEDGE_BASE -> navigator.openKnowledgeBase()
                MenuItemType.QUESTIONS_BANK -> navigator.openQuestionsBank()
                MenuItemType.MESSAGING -> navigator.openMessaging()

                MenuItemType.CATALOG -> navigator.openCatalog(null)
                MenuItemType.EMPLOYEE_APPRAISAL -> navigator.openEmployeeAppraisal()
                MenuItemType.SERVICES -> navigator.openServices()
                MenuItemType.ORG_CHART -> navigator.openOrgChart()
                MenuItemType.SETTINGS -> navigator.openSettings()
                MenuItemType.BIRTHDAYS -> navigator.openBirthdays()
                MenuItemType.NEW_EMPLOYEES -> navigator.openNewEmployees(null)
                MenuItemType.ON_THE_JOB_TRAINING -> navigator.openOnTheJobTraining()
                MenuItemType.PULSE -> navigator.openPulse()
                MenuItemType.REMARK -> navigator.openRemark()
                MenuItemType.ASSIGNMENT_ASSESSMENT -> navigator.openAssignmentAssessment()
                MenuItemType.AWARDS -> navigator.openAwards()

                else -> {}
            }
            // onOpen does not wait for the event, so checkPrivacyPolicy can run before the event
            // has been handled.
            onOpen(type)
            checkPrivacyPolicy()
        }

        override fun onProfileClick() {
            // With achievements enabled the profile screen opens; otherwise personal info opens
            // with false.
            if (userProvider.features.isAchievementsEnabled()) {
                navigator.openProfile()
            } else {
                navigator.openPersonalInfo(false)
            }
        }
    }

    /**
     * The event runs in viewModelScope, so an event still pending when the view model is cleared
     * is cancelled.
     */
    private fun onOpen(menuItem: MenuItemType) {
        viewModelScope.launch {
            eventHandler.event(menuItem)
        }
    }
}
