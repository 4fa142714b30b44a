package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping

import com.torleno.islearn.core_ui_kit.common.SelectableItem
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.GroupType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.SortType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItemMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.TabFilterItem
import javax.inject.Inject

/**
 * The sort choices: by learning always; by need for attention, and by the number of learners when
 * the team is grouped by departments.
 */
class SortTypeItemMapper @Inject constructor() {
    fun map(groupType: GroupType, sortType: SortType): List<SelectableItem<SortType>> = SortType.values()
        .filter { groupType == GroupType.BY_DEPARTMENTS || (it != SortType.INCREASE_LEARNERS_COUNT && it != SortType.DECREASE_LEARNERS_COUNT) }
        .map { SelectableItem(it, it == sortType) }
}

/**
 * The filter row's chips: learning, enrolment type, period, and subordination where the team has
 * both kinds of subordinates.
 */
class TabFilterItemMapper @Inject constructor() {
    fun map(filter: FiltersState.Filter, isSubordinationFilterEnabled: Boolean): List<TabFilterItem> = buildList {
        add(TabFilterItem.Learning(filter.learning))
        add(TabFilterItem.Enrollment(filter.enrollmentTypeV2 ?: listOfNotNull(filter.enrollmentType)))
        add(TabFilterItem.Period(filter.period))
        if (isSubordinationFilterEnabled) add(TabFilterItem.Subordination(filter.subordinationType))
    }
}

/**
 * Brings the filters in line with the rows shown: the attention kinds and their counts come from
 * the team's need-attention row, keeping what is selected; the chips and the sheet's rows follow.
 */
class FiltersStateMapper @Inject constructor(
    private val tabFilterItemMapper: TabFilterItemMapper,
    private val rootFilterItemMapper: RootFilterItemMapper,
) {
    fun map(filtersState: FiltersState, itemsList: List<MyTeamItem>, isSubordinationFilterEnabled: Boolean): FiltersState {
        val attentions = itemsList.filterIsInstance<MyTeamItem.NeedAttention>().firstOrNull()?.attentionFilters
            ?.map { filter ->
                AttentionFilter(
                    attentionType = filter.attentionType,
                    count = filter.count,
                    isSelected = filtersState.active.attentions.any { it.attentionType == filter.attentionType && it.isSelected },
                )
            } ?: filtersState.active.attentions
        val state = filtersState.copy(
            active = filtersState.active.copy(attentions = attentions),
            isSubordinationFilterEnabled = isSubordinationFilterEnabled,
        )
        return state.copy(
            tabItems = tabFilterItemMapper.map(state.active, isSubordinationFilterEnabled),
            rootFilterItems = rootFilterItemMapper.map(state),
        )
    }
}

/**
 * The team can be grouped by learners where the portal groups it by the whole company tree.
 */
class IsGroupingEnabledUseCase @Inject constructor(
    private val versionProvider: com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider,
    private val globalGroupingFeatureToggle: com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.GlobalGroupingFeatureToggle,
) {
    operator fun invoke(): Boolean =
        versionProvider.version == com.torleno.islearn.feature_supervisor_dashboard_impl.domain.IDashboardVersionProvider.DashboardVersion.V2 &&
            globalGroupingFeatureToggle.isEnabled()
}

/**
 * Which requests the supervisor may make from the dashboard.
 */
class SupervisorRequestsFeatureFlagsProvider @Inject constructor(
    private val userProvider: IUserProvider,
) {
    val isCoursesRequestEnabled: Boolean get() = userProvider.user.canCreateSupervisorRequest && userProvider.features.isCoursesCatalogEnabled
    val isMeetingsRequestEnabled: Boolean get() = userProvider.user.canCreateSupervisorRequest && userProvider.features.isTrainingsCatalogEnabled
    val isEnrollmentTypeV2Enabled: Boolean get() = userProvider.features.isEnrollmentTypeV2Enabled
}
