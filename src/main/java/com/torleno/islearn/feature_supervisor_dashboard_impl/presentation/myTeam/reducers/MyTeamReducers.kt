/*
 * Holds the reducers for the My Team screen; each turns a MyTeamState into a copy with changes
 * only to the part it owns. Most functions are extensions declared inside the reducer classes, so
 * callers need the reducer as a receiver, as in with(reducer) { state.applySort(type) }. Every
 * sort call passes the sort type and the active learning filter to MyTeamSorter. A null
 * searchState means no search is open, and these reducers keep it null.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.reducers

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardCache
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.MyTeamResult
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.FiltersStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamItemsMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSearchItemsMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.MyTeamSorter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping.SortTypeItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.SearchState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem
import javax.inject.Inject

/**
 * The dashboard's own state: its messenger, loading and clearing.
 */
internal class MyTeamCommonReducer @Inject constructor(
    private val defaultState: MyTeamState,
) {
    /**
     * Returns the injected default state itself, so every clear yields that same object whatever
     * the current state held.
     */
    fun clear(): MyTeamState = defaultState

    /**
     * Only the messenger's group chat flag changes; copy carries the rest of the state over.
     */
    fun MyTeamState.setGroupChatEnabled(isEnabled: Boolean) =
        copy(messengerState = messengerState.copy(isGroupChatEnabled = isEnabled))

    /**
     * Stores the result's learner as the selected employee.
     */
    fun MyTeamState.setSelectedEmployee(result: MyTeamResult.SetSelectedEmployee) =
        copy(messengerState = messengerState.copy(selectedEmployee = result.learner))

    /**
     * Sets dashboardState.isRefreshing; updateTeamItems clears it after mapping new data.
     */
    fun MyTeamState.setPreloading(isLoading: Boolean) =
        copy(dashboardState = dashboardState.copy(isRefreshing = isLoading))
}

/**
 * The search over the whole team, sorted as the dashboard is.
 */
internal class MyTeamSearchReducer @Inject constructor(
    private val searchItemsMapper: MyTeamSearchItemsMapper,
    private val sorter: MyTeamSorter,
    private val dashboardCache: IDashboardCache,
) {
    /**
     * Rows come from the cache's current departments and supervisors, not from the rows in the
     * state. The sort type goes to the mapper for building rows and again to the sorter for
     * ordering them.
     */
    fun getSortedSearchItems(myTeamState: MyTeamState, query: String, groupType: GroupType): List<MyTeamItem> =
        sorter.sort(
            searchItemsMapper.map(
                departments = dashboardCache.departments,
                supervisors = dashboardCache.supervisors,
                filtersState = myTeamState.filters,
                query = query,
                groupType = groupType,
                sortType = myTeamState.sortState.sortType,
            ),
            myTeamState.sortState.sortType,
            myTeamState.filters.active.learning,
        )

    /**
     * Opening runs the same full search as changeQuery, with an empty query.
     */
    fun MyTeamState.openSearch() = copy(searchState = SearchState("", getSortedSearchItems(this, "", groupState.groupType)))

    fun MyTeamState.cancelSearch() = copy(searchState = null)

    /**
     * Rebuilds the list from the cache on every call rather than narrowing the last result, so
     * removing characters widens the result again.
     */
    fun MyTeamState.changeQuery(query: String) =
        copy(searchState = SearchState(query, getSortedSearchItems(this, query, groupState.groupType)))
}

/**
 * The sort sheet and the order it sets on the dashboard and the search.
 */
internal class MyTeamSortReducer @Inject constructor(
    private val sorter: MyTeamSorter,
    private val sortTypeItemMapper: SortTypeItemMapper,
) {
    /**
     * Only shows or hides the sheet; applySort also closes it.
     */
    fun MyTeamState.setSortOpen(isOpen: Boolean) = copy(sortState = sortState.copy(isOpen = isOpen))

    fun MyTeamState.setSortEnabled(isEnabled: Boolean) = copy(sortState = sortState.copy(isSortEnabled = isEnabled))

    /**
     * Re-sorts the rows already in the state rather than mapping the team again. Sort rows are
     * stamped with the new type, then the dashboard and any open search are sorted, and the sheet
     * closes with its items rebuilt for the current group type.
     */
    fun MyTeamState.applySort(sortType: SortType): MyTeamState {
        val learning = filters.active.learning
        return copy(
            sortState = sortState.copy(
                sortType = sortType,
                sortTypeItems = sortTypeItemMapper.map(groupState.groupType, sortType),
                isOpen = false,
            ),
            dashboardState = dashboardState.copy(
                departments = sorter.sort(dashboardState.departments.map { it.withSortType(sortType) }, sortType, learning)
            ),
            searchState = searchState?.let { search ->
                search.copy(searchItemsList = sorter.sort(search.searchItemsList.map { it.withSortType(sortType) }, sortType, learning))
            },
        )
    }

    /**
     * Only MyTeamItem.Sort rows carry a sort type; all other rows are returned unchanged.
     */
    private fun MyTeamItem.withSortType(sortType: SortType) = if (this is MyTeamItem.Sort) copy(sortType = sortType) else this
}

/**
 * A newly loaded team: its rows for the filters, grouping and opened department, sorted, with the
 * filters brought in line and the search rerun.
 */
internal class MyTeamUpdateTeamItemsReducer @Inject constructor(
    private val itemsMapper: MyTeamItemsMapper,
    private val sorter: MyTeamSorter,
    private val searchReducer: MyTeamSearchReducer,
    private val filtersStateMapper: FiltersStateMapper,
    private val sortTypeItemMapper: SortTypeItemMapper,
) {
    fun MyTeamState.updateTeamItems(result: MyTeamResult.UpdateTeamItems): MyTeamState {
        val data = result.result.data
        // This local shadows the state's filters. The subordination flag is set before mapping so
        // the mapper sees it, and the active learning filter is carried over unchanged.
        val filters = filters.copy(isSubordinationFilterEnabled = result.subordinationFilterVisibility)
        val items = itemsMapper.map(
            departments = data.departments,
            supervisors = data.supervisors,
            filtersState = filters,
            sortType = sortState.sortType,
            groupType = groupState.groupType,
            openedDepartmentId = dashboardState.openedDepartmentId,
        )
        // Switches to MY_TEAM and clears the refresh flag that setPreloading set.
        val updated = copy(
            type = MyTeamState.Type.MY_TEAM,
            filters = filtersStateMapper.map(filters, items, result.subordinationFilterVisibility),
            dashboardState = dashboardState.copy(
                departments = sorter.sort(items, sortState.sortType, filters.active.learning),
                isRefreshing = false,
            ),
            sortState = sortState.copy(sortTypeItems = sortTypeItemMapper.map(groupState.groupType, sortState.sortType)),
        )
        // A second copy is needed because getSortedSearchItems reads filters and sort state from
        // the state passed in. Passing this would search with the filters from before
        // filtersStateMapper ran.
        return updated.copy(
            searchState = updated.searchState?.let {
                it.copy(searchItemsList = searchReducer.getSortedSearchItems(updated, it.query, groupState.groupType))
            }
        )
    }
}

/**
 * The learning filter: the team's content, the choice being made and its search.
 */
internal class MyTeamLearningFilterReducer @Inject constructor() {

    /**
     * Shows all content as found, clears the search text and resets the draft to the active
     * target, which drops any earlier draft that was never applied.
     */
    fun MyTeamState.updateLearningFilters(content: List<LearningFilterItem>) = copy(
        filterState = MyTeamState.FilterType.LEARNING_FILTER,
        filters = filters.copy(
            learningFilterState = filters.learningFilterState.copy(
                content = content,
                foundContent = content,
                searchQuery = "",
                draft = filters.active.learning,
            )
        ),
    )

    /**
     * The active filter stays as it is until setLearning commits the draft.
     */
    fun MyTeamState.setDraft(draft: LearningFilterState.Target) =
        copy(filters = filters.copy(learningFilterState = filters.learningFilterState.copy(draft = draft)))

    /**
     * For example, an item of type LEARNING_TRACK gives a LearningTrack target that wraps its id's
     * value in a LearningTrackId. Any other type gives a Course target that keeps the id, title
     * and type.
     */
    fun course(course: LearningFilterItem.Course): LearningFilterState.Target =
        if (course.type == ContentItemType.LEARNING_TRACK) {
            LearningFilterState.Target.LearningTrack(LearningTrackId(course.id.value), course.title)
        } else {
            LearningFilterState.Target.Course(course.id, course.title, course.type)
        }

    fun training(training: LearningFilterItem.Training): LearningFilterState.Target =
        LearningFilterState.Target.Training(training.id, training.title)

    /**
     * Commits the target as both the active filter and the draft, and copies it into every
     * Learning tab item. No rows are re-sorted here.
     */
    fun MyTeamState.setLearning(target: LearningFilterState.Target) = copy(
        filterState = MyTeamState.FilterType.MAIN_FILTER,
        filters = filters.copy(
            active = filters.active.copy(learning = target),
            learningFilterState = filters.learningFilterState.copy(draft = target),
            tabItems = filters.tabItems.map { if (it is com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.TabFilterItem.Learning) it.copy(target = target) else it },
        ),
    )

    /**
     * Discards the draft by resetting it to the active target.
     */
    fun MyTeamState.revoke() = copy(
        filterState = MyTeamState.FilterType.MAIN_FILTER,
        filters = filters.copy(learningFilterState = filters.learningFilterState.copy(draft = filters.active.learning)),
    )

    /**
     * Stores the query and the already found content as given; no matching is done here.
     */
    fun MyTeamState.search(query: String, content: List<LearningFilterItem>) = copy(
        filters = filters.copy(learningFilterState = filters.learningFilterState.copy(searchQuery = query, foundContent = content))
    )

    /**
     * Only the expanded flag changes; the content and the draft stay as they are.
     */
    fun MyTeamState.expandCourses(isExpanded: Boolean) =
        copy(filters = filters.copy(learningFilterState = filters.learningFilterState.copy(isCoursesExpanded = isExpanded)))

    fun MyTeamState.expandTrainings(isExpanded: Boolean) =
        copy(filters = filters.copy(learningFilterState = filters.learningFilterState.copy(isTrainingsExpanded = isExpanded)))
}
