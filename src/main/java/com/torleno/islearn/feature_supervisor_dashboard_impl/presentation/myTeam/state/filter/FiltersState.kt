/*
 * Holds the filter state of the team screen: the active filter selection together with the period
 * picker, the learning search state, the tab chips and the root filter items. Filter derives the
 * attention values and a count of applied filters from its own fields. Both default builders
 * depend on the enrollment-type-V2 flag. When the flag is on, the single enrollmentType is null
 * and the V2 list is empty. When it is off, the single value is REQUIRED and the list is null. Any
 * isDefault check must receive the same flag.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter

import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.IPeriodFiltersState
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.PeriodFilterState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.TabFilterItem

data class FiltersState(
    val active: Filter,
    override val periodFilterState: PeriodFilterState,
    val learningFilterState: LearningFilterState,
    val isSubordinationFilterEnabled: Boolean,
    val tabItems: List<TabFilterItem>,
    val rootFilterItems: List<RootFilterItem>
) : IPeriodFiltersState {

    /**
     * Reads the period from the active filter, not from periodFilterState.
     */
    override val activePeriod: Period
        get() = active.period

    /** Есть ли активный поиск */
    val isSearchActive: Boolean
        get() = learningFilterState.searchQuery.isNotBlank()

    enum class StandaloneFilterType {
        ENROLLMENT_TYPE,
        SUBORDINATION_TYPE,
        ATTENTIONS
    }

    data class Filter(
        val period: Period,
        val learning: LearningFilterState.Target,
        val enrollmentType: EnrollmentTypeFilter?,
        val enrollmentTypeV2: List<EnrollmentTypeFilter>?,
        val subordinationType: SubordinationTypeFilter,
        val attentions: List<AttentionFilter>
    ) {
        /**
         * Если у диспатчера нет ситуаций "требющих внимания", фильтр ситуаций не показывается
         */
        val isAttentionsVisible = attentions.isNotEmpty()

        /**
         * Sums the counts of every attention item, whether or not it is selected.
         */
        val attentionsCount = attentions.sumOf { it.count }

        val selectedAttentionTypes: List<AttentionType> = attentions
            .filter { it.isSelected }
            .map { it.attentionType }

        val countOfApplied: Int
            get() {
                // Each dimension that differs from its default adds one. For example, a
                // non-default period, enrollmentType REQUIRED and a subordination other than ALL
                // give 2. A V2 list counts as one whatever its size.
                var count = if (period != Period.default()) 1 else 0
                if (learning != LearningFilterState.Target.ALL) count++
                if (enrollmentType != EnrollmentTypeFilter.REQUIRED && enrollmentType != null) count++
                if (!enrollmentTypeV2.isNullOrEmpty()) count++
                if (selectedAttentionTypes.isNotEmpty()) count++
                return if (subordinationType != SubordinationTypeFilter.ALL) count + 1 else count
            }

        /**
         * Uses data-class equality, so any attention items, even unselected ones, make the filter
         * non-default.
         */
        fun isDefault(isEnrollmentTypeV2Enabled: Boolean) =
            this == default(isEnrollmentTypeV2Enabled)

        companion object {
            fun default(isEnrollmentTypeV2Enabled: Boolean) =
                Filter(
                    Period.default(),
                    LearningFilterState.Target.ALL,
                    if (isEnrollmentTypeV2Enabled) null else EnrollmentTypeFilter.REQUIRED,
                    if (isEnrollmentTypeV2Enabled) emptyList() else null,
                    SubordinationTypeFilter.ALL,
                    emptyList()
                )
        }
    }

    companion object {
        /**
         * The Enrollment tab holds an empty list in V2 mode and otherwise a list holding ALL. The
         * subordination filter starts disabled and the root items start empty.
         */
        fun default(isEnrollmentTypeV2Enabled: Boolean) = FiltersState(
            Filter.default(isEnrollmentTypeV2Enabled),
            PeriodFilterState.default(),
            LearningFilterState.default(),
            isSubordinationFilterEnabled = false,
            tabItems = listOf(
                TabFilterItem.Learning(LearningFilterState.Target.ALL),
                TabFilterItem.Enrollment(
                    if (isEnrollmentTypeV2Enabled) emptyList() else listOf(EnrollmentTypeFilter.ALL)
                ),
                TabFilterItem.Period(Period.default()),
            ),
            emptyList()
        )
    }
}
