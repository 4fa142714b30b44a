/*
 * Turns other features' requests to open a main-menu destination into navigator calls chosen by
 * where that destination currently sits in the menu. Every public method passes a MenuItemType and
 * its matching MainMenuItem to open, which reads the current MenuItemsViewData, routes by type and
 * returns whether the type is in the main or more types. Main types open as a main-menu item,
 * More-only types take a type-specific route, and the rest fall back to a plain openMainMenu().
 */
package com.torleno.islearn.domain

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.presentation.mainMenu.state.MenuItemsViewData
import javax.inject.Inject

class MainMenuItemsNavigator @Inject constructor(
    private val mainMenuItemsProvider: MainMenuItemsProvider,
    private val navigator: LearnAppNavigator,
) : IMainMenuItemsNavigator {
    override fun openMessaging(withBackUp: Boolean): Boolean {
        return open(MenuItemType.MESSAGING, MainMenuItem.Messaging, withBackUp)
    }

    override fun openEmployeeAppraisal(withBackUp: Boolean): Boolean {
        return open(MenuItemType.EMPLOYEE_APPRAISAL, MainMenuItem.EmployeeAppraisal, withBackUp)
    }

    /**
     * The true backup flag is ignored by the supervisor branch; only withRequests matters.
     */
    override fun openSupervisorDashboard(withRequests: Boolean): Boolean {
        return open(MenuItemType.SUPERVISOR_DASHBOARD, MainMenuItem.MyTeam(withRequests), true)
    }

    override fun openNews(): Boolean {
        return open(MenuItemType.NEWS, MainMenuItem.News, true)
    }

    override fun openOnTheJobTraining(withBackUp: Boolean): Boolean {
        return open(MenuItemType.ON_THE_JOB_TRAINING, MainMenuItem.OnTheJobTraining, withBackUp)
    }

    override fun openNewEmployees(withBackUp: Boolean): Boolean {
        return open(MenuItemType.NEW_EMPLOYEES, MainMenuItem.NewEmployees, withBackUp)
    }

    override fun openCatalog(categoryId: Long?, withBackUp: Boolean): Boolean {
        return open(MenuItemType.CATALOG, MainMenuItem.Catalog(categoryId), withBackUp)
    }

    override fun openEvents(): Boolean {
        return open(MenuItemType.EVENTS, MainMenuItem.Events, true)
    }

    override fun openPulse(withBackUp: Boolean): Boolean {
        return open(MenuItemType.PULSE, MainMenuItem.Pulse, withBackUp)
    }

    override fun openRemark(withBackUp: Boolean): Boolean {
        return open(MenuItemType.REMARK, MainMenuItem.Remark, withBackUp)
    }

    override fun openKnowledgeBase(withBackUp: Boolean): Boolean {
        return open(MenuItemType.KNOWLEDGE_BASE, MainMenuItem.KnowledgeBase, withBackUp)
    }

    override fun openAssignmentAssessment(withBackUp: Boolean): Boolean {
        return open(MenuItemType.ASSIGNMENT_ASSESSMENT, MainMenuItem.AssignmentAssessment, withBackUp)
    }

    override fun openAwards(withBackUp: Boolean): Boolean {
        return open(MenuItemType.AWARDS, MainMenuItem.Awards, withBackUp)
    }

    private fun open(type: MenuItemType, item: MainMenuItem, withBackUp: Boolean): Boolean {
        // Read once, so the returned visibility and the routing below use the same view data.
        val menuItems = mainMenuItemsProvider.viewData
        // Returned unchanged whichever branch runs; false means the type is in neither list, yet
        // the main menu may still open.
        val isVisible = type in menuItems.mainTypes || type in menuItems.moreTypes
        when (type) {
            MenuItemType.SUPERVISOR_DASHBOARD -> {
                if (type in menuItems.mainTypes) {
                    navigator.openMainMenu(item)
                    // Items here always arrive as MyTeam, so requests managing opens only when
                    // withRequests is true.
                    if (item !is MainMenuItem.MyTeam || item.withRequests) navigator.openRequestsManaging()
                } else {
                    navigator.openMainMenu()
                }
            }
            MenuItemType.NEWS, MenuItemType.EVENTS -> {
                // NEWS, EVENTS and the supervisor dashboard have no route through More: unless
                // they are main types, only the main menu opens.
                if (type in menuItems.mainTypes) {
                    navigator.openMainMenu(item)
                } else {
                    navigator.openMainMenu()
                }
            }
            MenuItemType.ON_THE_JOB_TRAINING, MenuItemType.NEW_EMPLOYEES -> {
                // Here a More listing only selects the More item, with no further screen; these
                // types, PULSE and REMARK select More regardless of withBackUp.
                openFromMore(menuItems, type, item) { openMoreItem() }
            }
            MenuItemType.PULSE -> {
                openFromMore(menuItems, type, item) {
                    openMoreItem()
                    navigator.openPulse()
                }
            }
            MenuItemType.REMARK -> {
                openFromMore(menuItems, type, item) {
                    openMoreItem()
                    navigator.openRemark()
                }
            }
            MenuItemType.CATALOG -> {
                openFromMore(menuItems, type, item) {
                    // withBackUp decides whether More is selected first. Example: openCatalog(42,
                    // false) with CATALOG only in moreTypes skips More, calls
                    // navigator.openCatalog(42) and returns true.
                    if (withBackUp) openMoreItem()
                    // The as? cast gives null for any non-Catalog item, which is passed on as no
                    // category.
                    val categoryId = (item as? MainMenuItem.Catalog)?.categoryId
                    navigator.openCatalog(categoryId)
                }
            }
            MenuItemType.KNOWLEDGE_BASE -> {
                openFromMore(menuItems, type, item) {
                    if (withBackUp) openMoreItem()
                    navigator.openKnowledgeBase()
                }
            }
            MenuItemType.MESSAGING -> {
                openFromMore(menuItems, type, item) {
                    if (withBackUp) openMoreItem()
                    navigator.openMessaging()
                }
            }
            MenuItemType.EMPLOYEE_APPRAISAL -> {
                openFromMore(menuItems, type, item) {
                    if (withBackUp) openMoreItem()
                    navigator.openEmployeeAppraisal()
                }
            }
            MenuItemType.ASSIGNMENT_ASSESSMENT -> {
                openFromMore(menuItems, type, item) {
                    if (withBackUp) openMoreItem()
                    navigator.openAssignmentAssessment()
                }
            }
            MenuItemType.AWARDS -> {
                openFromMore(menuItems, type, item) {
                    if (withBackUp) openMoreItem()
                    navigator.openAwards()
                }
            }
            else -> Unit
        }
        return isVisible
    }

    /**
     * mainTypes is checked before moreTypes, so a type listed in both opens as a main-menu item.
     */
    private fun openFromMore(
        data: MenuItemsViewData,
        type: MenuItemType,
        item: MainMenuItem,
        function: () -> Unit
    ) {
        when {
            type in data.mainTypes -> navigator.openMainMenu(item)
            type in data.moreTypes -> function()
            else -> navigator.openMainMenu()
        }
    }

    /**
     * Selects the More entry of the main menu before a caller's own navigator call.
     */
    private fun openMoreItem() {
        navigator.openMainMenu(MainMenuItem.More)
    }
}
