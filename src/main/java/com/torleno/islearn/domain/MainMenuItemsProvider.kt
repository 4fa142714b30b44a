package com.torleno.islearn.domain

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_birthdays_api.IBirthdayUnreadCountProvider
import com.torleno.islearn.feature_events_impl.domain.list.WithoutSessionCountObservable
import com.torleno.islearn.feature_messaging_impl.domain.UnreadChatCountProvider
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.ISessionCountProvider
import com.torleno.islearn.feature_pulse.domain.INewPulseSurveyChecker
import com.torleno.islearn.feature_remark.domain.IRemarkTestCountProvider
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItem
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuItemsViewData
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The main menu's items for the signed-in user: the features the user has, in the user's order, the
 * first ones on the bottom menu and the rest, with the settings, under "more"; each with its badge.
 */
class MainMenuItemsProvider(
    private val userProvider: IUserProvider,
    private val unreadChatCountProvider: UnreadChatCountProvider,
    private val withoutSessionCountObservable: WithoutSessionCountObservable,
    private val reviewCountProvider: ReviewCountProvider,
    private val unreadNewsRepository: IUnreadNewsRepository,
    private val unreadBirthdaysProvider: IBirthdayUnreadCountProvider,
    private val sessionCountProvider: ISessionCountProvider,
    private val coroutineScope: CoroutineScope,
    private val uncompletedSurveyChecker: INewPulseSurveyChecker,
    private val remarkTestCountProvider: IRemarkTestCountProvider,
    private val filter: MainMenuFeatureFilter,
    private val sorter: MainMenuFeatureSorter,
) {
    private val mViewData = MutableStateFlow(MenuItemsViewData(emptyList(), emptyList()))

    /**
     * The items as they stand, updated as the user's features and the counts change.
     */
    val viewDataFlow: StateFlow<MenuItemsViewData> = mViewData.asStateFlow()

    val viewData: MenuItemsViewData
        get() = mViewData.value

    private val mRemovedFromMainMenu = MutableStateFlow<List<MenuItemType>>(emptyList())

    /**
     * The items the bottom menu had for this user that a change of the user's features moved under
     * "more"; empty again once the user has seen them there.
     */
    val removedFromMainMenu: StateFlow<List<MenuItemType>> = mRemovedFromMainMenu.asStateFlow()

    private var mObserveJob: Job? = null

    fun startObserve() {
        if (mObserveJob != null) return
        mObserveJob = combine(menuTypes(), badges()) { (main, more), badges ->
            MenuItemsViewData(
                main = main.map { MenuItem(it, badges[it] ?: MenuBadge.Hidden) }
                    .map { if (it.type == MenuItemType.MORE) it.copy(badge = moreBadge(more, badges)) else it },
                more = more.map { MenuItem(it, badges[it] ?: MenuBadge.Hidden) },
            )
        }
            .onEach { mViewData.value = it }
            .launchIn(coroutineScope)
    }

    fun onRemovedItemsSeen() {
        mRemovedFromMainMenu.value = emptyList()
    }

    /**
     * The bottom menu's types and the more menu's, from the signed-in user's features. Nobody signed in
     * has none.
     */
    private fun menuTypes(): Flow<Pair<List<MenuItemType>, List<MenuItemType>>> {
        var previous: Pair<String, List<MenuItemType>>? = null
        return userProvider.userFlow
            .onStart { emit(userProvider.user) }
            .map { user ->
                if (!userProvider.isAuthenticated) return@map "" to (emptyList<MenuItemType>() to emptyList())
                val types = sorter(user, filter(user))
                val features = types.filter { it != MenuItemType.SETTINGS }
                val main = features.take(MAIN_MENU_FEATURES_COUNT) + MenuItemType.MORE
                val more = features.drop(MAIN_MENU_FEATURES_COUNT) + types.filter { it == MenuItemType.SETTINGS }
                "${user.accountUrl}/${user.id}" to (main to more)
            }
            .distinctUntilChanged()
            .onEach { (userKey, menu) ->
                val before = previous
                previous = userKey to menu.first
                if (userKey.isEmpty()) return@onEach
                if (before != null && before.first == userKey) {
                    val moved = before.second.filter { it in menu.second }
                    if (moved.isNotEmpty()) mRemovedFromMainMenu.value = (mRemovedFromMainMenu.value + moved).distinct()
                } else {
                    mRemovedFromMainMenu.value = emptyList()
                    coroutineScope.launch { runCatching { unreadBirthdaysProvider.update() } }
                }
            }
            .map { it.second }
    }

    private fun badges(): Flow<Map<MenuItemType, MenuBadge>> = combine(
        listOf(
            count(MenuItemType.MESSAGING, unreadChatCountProvider.unreadChatCount),
            count(MenuItemType.EVENTS, withoutSessionCountObservable),
            count(MenuItemType.EMPLOYEE_APPRAISAL, reviewCountProvider.reviewCount),
            unreadNewsRepository.hasUnreadNews.map { MenuItemType.NEWS to MenuBadge.from(it) },
            count(MenuItemType.BIRTHDAYS, unreadBirthdaysProvider.unreadCount),
            count(MenuItemType.ON_THE_JOB_TRAINING, sessionCountProvider.sessionCount),
            uncompletedSurveyChecker.hasNewSurvey.map { MenuItemType.PULSE to MenuBadge.from(it) },
            count(MenuItemType.REMARK, remarkTestCountProvider.count),
        )
    ) { it.toMap() }

    /**
     * A count that fails to come is no badge, and the other badges go on.
     */
    private fun count(type: MenuItemType, count: Flow<Int>): Flow<Pair<MenuItemType, MenuBadge>> =
        count.map { type to MenuBadge.from(it) }
            .onStart { emit(type to MenuBadge.Hidden) }
            .catch { emit(type to MenuBadge.Hidden) }

    /**
     * "More" shows a dot while something under it has a badge.
     */
    private fun moreBadge(more: List<MenuItemType>, badges: Map<MenuItemType, MenuBadge>): MenuBadge =
        MenuBadge.from(more.any { (badges[it] ?: MenuBadge.Hidden) != MenuBadge.Hidden })

    private companion object {
        /**
         * The bottom menu holds five items: four features and "more".
         */
        const val MAIN_MENU_FEATURES_COUNT = 4
    }
}
