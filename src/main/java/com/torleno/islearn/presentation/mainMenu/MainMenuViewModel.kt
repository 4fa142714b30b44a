/*
 * Drives the main menu from one start call: it mirrors the menu items and the items moved under
 * more into state, picks the shown tab, and turns feature overlays, rating toasts, an expired
 * reset-link error and catalog requests into events. start also runs the portal update, the
 * statistics send and the unread-news check, then asks the features for their state. The item the
 * menu was opened with picks the tab once and is kept afterwards only for the catalog fragment.
 */
package com.torleno.islearn.presentation.mainMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.analytics.MenuItemEventHandler
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.domain.MainMenuItemsProvider
import com.torleno.islearn.domain.UpdateFeaturesUseCase
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksComponent
import com.torleno.islearn.feature_events_impl.repository.training.ITrainingsRefreshProducerUserHandler
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable
import com.torleno.islearn.feature_password_reset_api.ResetPasswordLinkEvent
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_impl.ReviewAppFeatureEventProvider
import com.torleno.islearn.navigation.IMainMenuNavigator
import com.torleno.islearn.presentation.mainMenu.state.MainMenuEvent
import com.torleno.islearn.presentation.mainMenu.state.MainMenuState
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.TooltipType
import com.torleno.islearn.ui.MainMenuFragmentFactory
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main menu: its tabs and their badges, the tab shown, the tooltip over "more" after items moved
 * there, and what the features put over it.
 */
internal class MainMenuViewModel(
    private val mainMenuItemsProvider: MainMenuItemsProvider,
    private val fragmentFactory: MainMenuFragmentFactory,
    private val unreadNewsRepository: IUnreadNewsRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val eventHandler: MenuItemEventHandler,
    private val mainMenuNavigator: IMainMenuNavigator,
    private val mainMenuItemNavigator: MainMenuItemNavigator,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val trainingsUserEventHandler: ITrainingsRefreshProducerUserHandler,
    private val featureController: MainMenuFeatureController,
    private val reviewAppViewModel: IReviewAppViewModel,
    private val reviewAppFeatureEventProvider: ReviewAppFeatureEventProvider,
    private val resetLinkErrorObservable: IPasswordResetLinkErrorObservable,
    private val updateFeaturesUseCase: UpdateFeaturesUseCase,
) : SingleStateViewModel<MainMenuState, MainMenuEvent>(MainMenuState.default()) {

    /**
     * What the main menu was opened with (a tab, a catalog's category), until its tab can be chosen.
     */
    private var mRequestedItem: MainMenuItem? = null
    /**
     * Set by the first start; later start calls return at once, and onResume does nothing until it
     * is set.
     */
    private var mIsStarted = false
    /**
     * Set once the requested tab has been selected, so later menu updates keep the user's own tab
     * instead of forcing the request again.
     */
    private var mIsRequestSelected = false

    /**
     * Runs once per main menu: the first tab, the counts, the features' overlays.
     */
    fun start(item: MainMenuItem?) {
        if (mIsStarted) return
        mIsStarted = true
        mRequestedItem = item

        // Both flows must emit before the first update; each new pair replaces the items, the
        // moved items and the tooltip together.
        combine(mainMenuItemsProvider.viewDataFlow, mainMenuItemsProvider.removedFromMainMenu) { viewData, removed ->
            viewData to removed
        }.onEach { (viewData, removed) ->
            modifyState {
                // Any moved item puts the tooltip on MORE: one removed item gives MORE to
                // MOVED_TO_MORE, and none gives an empty map.
                copy(
                    menuItemsViewData = viewData,
                    removedFromMainMenu = removed,
                    tooltipState = if (removed.isEmpty()) emptyMap() else mapOf(MenuItemType.MORE to TooltipType.MOVED_TO_MORE),
                )
            }
            // chooseTab reads CurrentState, so it runs only after the state holds the new items.
            chooseTab()
        }.launchIn(viewModelScope)

        featureController.events.onEach { event(it) }.launchIn(viewModelScope)
        reviewAppViewModel.reviewAppEvents.onEach { event ->
            if (event is ReviewAppEvent.ShowToast) event(MainMenuEvent.ShowToast(event.res))
        }.launchIn(viewModelScope)
        // Only TokenExpired becomes an event; any other link event passes with no effect and
        // leaves the cache as it is.
        resetLinkErrorObservable.linkError.onEach { linkEvent ->
            if (linkEvent == ResetPasswordLinkEvent.ShowError.TokenExpired) {
                event(MainMenuEvent.ShowResetPasswordLinkTokenExpiredError)
                resetLinkErrorObservable.resetEventCache()
            }
        }.launchIn(viewModelScope)
        // A catalog request either switches to the catalog tab or opens the catalog as its own
        // screen; openCatalog makes the choice.
        mainMenuItemNavigator.mainMenuItemFlow.onEach { data ->
            when (data) {
                is MainMenuSwitcherData.Catalog -> openCatalog()
            }
        }.launchIn(viewModelScope)

        trainingsUserEventHandler.onMainMenuShown()
        // The features' state is checked last, after the update and both I/O calls have ended, and
        // back on the scope's own context rather than io.
        viewModelScope.launch {
            // Each runs whether the one before it reached the portal or not.
            runCatching { updateFeaturesUseCase() }
            withContext(coroutineContextProvider.io) {
                runCatching { statisticsRepository.sendLastViewStatistics() }
                runCatching { unreadNewsRepository.checkUnreadNews() }
            }
            featureController.checkState()
        }
        // Runs in its own coroutine, so the rating request starts without waiting for the update
        // above.
        viewModelScope.launch { reviewAppViewModel.launch() }
    }

    /**
     * Back on the main menu (from a course, say): the rating request may have something to ask.
     */
    fun onResume() {
        // After start, only the rating request is checked again, not the other features.
        if (!mIsStarted) return
        viewModelScope.launch { reviewAppFeatureEventProvider.checkState() }
    }

    fun onMenuItemClick(type: MenuItemType) {
        if (type == CurrentState.currentMenuItem) return
        select(type)
        viewModelScope.launch { eventHandler.event(type) }
        // The tab switches first, and the privacy policy screen opens over it when the use case
        // returns true.
        if (checkPrivacyPolicyUseCase()) mainMenuNavigator.openPrivacyPolicy()
    }

    /**
     * Back from a tab other than the first goes to the first; from the first, the main menu is left.
     */
    fun onBackPressed(): Boolean {
        // With main items MY_COURSES, NEWS and MORE and NEWS shown, back selects MY_COURSES and
        // returns true; on MY_COURSES, or with no main items, it returns false so the caller
        // handles back.
        val first = CurrentState.mainItems.firstOrNull()
        if (first == null || CurrentState.currentMenuItem == first) return false
        select(first)
        return true
    }

    /**
     * A new fragment for the tab; the catalog opens the category the main menu was opened with.
     */
    fun createFragment(type: MenuItemType): Fragment =
        fragmentFactory.createFragment(type, mRequestedItem?.takeIf { type == MenuItemType.CATALOG })

    private fun select(type: MenuItemType) {
        // The items moved under "more" were seen there once the user leaves it.
        if (CurrentState.currentMenuItem == MenuItemType.MORE && type != MenuItemType.MORE) mainMenuItemsProvider.onRemovedItemsSeen()
        modifyState { copy(currentMenuItem = type) }
    }

    /**
     * Runs on every menu update. With no main items it returns before the pending app link is
     * followed; otherwise a requested tab wins once, and a current tab that left the main items
     * falls back to the first.
     */
    private fun chooseTab() {
        val main = CurrentState.mainItems
        if (main.isEmpty()) return
        // The request counts only when its tab is on the bottom bar: News asked for while NEWS
        // sits under more gives null, so the first tab is chosen if no current one remains.
        val requested = mRequestedItem?.let(::typeOf)?.takeIf { it in main }
        val current = CurrentState.currentMenuItem?.takeIf { it in main }
        when {
            requested != null && !mIsRequestSelected -> {
                mIsRequestSelected = true
                // Only a catalog request is kept, so createFragment can open its category; any
                // other request is dropped once used.
                mRequestedItem = mRequestedItem.takeIf { requested == MenuItemType.CATALOG }
                select(requested)
            }
            current == null -> select(main.first())
        }
        // The pending link is followed after the tab is settled, on each call that got past the
        // empty check.
        IAppLinksComponent.get().linkHandler.followAfterSignIn()
    }

    private fun openCatalog() {
        // With no catalog tab on the bottom bar, the navigator opens the catalog on its own.
        if (MenuItemType.CATALOG in CurrentState.mainItems) select(MenuItemType.CATALOG) else mainMenuNavigator.openCatalog()
    }

    private fun typeOf(item: MainMenuItem): MenuItemType = when (item) {
        MainMenuItem.Content -> MenuItemType.MY_COURSES
        is MainMenuItem.MyTeam -> MenuItemType.SUPERVISOR_DASHBOARD
        // Knowledge base maps to the legacy resources tab when that tab is on the bottom bar, and
        // otherwise to KNOWLEDGE_BASE.
        MainMenuItem.KnowledgeBase ->
            if (MenuItemType.RESOURCES_BASE_LEGACY in CurrentState.mainItems) MenuItemType.RESOURCES_BASE_LEGACY else MenuItemType.KNOWLEDGE_BASE
        MainMenuItem.Pulse -> MenuItemType.PULSE
        MainMenuItem.More -> MenuItemType.MORE
        MainMenuItem.Awards -> MenuItemType.AWARDS
        MainMenuItem.News -> MenuItemType.NEWS
        MainMenuItem.Messaging -> MenuItemType.MESSAGING
        MainMenuItem.Events -> MenuItemType.EVENTS
        MainMenuItem.NewEmployees -> MenuItemType.NEW_EMPLOYEES
        MainMenuItem.EmployeeAppraisal -> MenuItemType.EMPLOYEE_APPRAISAL
        MainMenuItem.OnTheJobTraining -> MenuItemType.ON_THE_JOB_TRAINING
        MainMenuItem.OrgChart -> MenuItemType.ORG_CHART
        MainMenuItem.Remark -> MenuItemType.REMARK
        MainMenuItem.AssignmentAssessment -> MenuItemType.ASSIGNMENT_ASSESSMENT
        MainMenuItem.Services -> MenuItemType.SERVICES
        is MainMenuItem.Catalog -> MenuItemType.CATALOG
    }
}
