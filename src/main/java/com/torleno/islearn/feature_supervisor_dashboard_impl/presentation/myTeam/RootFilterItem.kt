/*
 * Describes the rows of the filters sheet and builds them from a FiltersState. Each RootFilterItem
 * subclass carries the data for one row and passes a fixed type constant to BaseAdapterItem.
 * RootFilterItemMapper always emits the learning, period and enrollment rows, adds the
 * subordination and attention rows when their flags are set, and keeps that order.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.LearningFilterState
import javax.inject.Inject

/**
 * A row of the filters sheet.
 */
sealed class RootFilterItem(type: Int) : BaseAdapterItem(type) {
    data class Learning(val target: LearningFilterState.Target) : RootFilterItem(LEARNING)
    /**
     * The parameter type is written out in full because, inside RootFilterItem, the bare name
     * Period would refer to this nested class itself.
     */
    data class Period(val period: com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period) : RootFilterItem(PERIOD)
    data class Enrollment(val filter: EnrollmentTypeFilter?, val filterV2: List<EnrollmentTypeFilter>?) : RootFilterItem(ENROLLMENT)
    data class Subordination(val filter: SubordinationTypeFilter) : RootFilterItem(SUBORDINATION)
    data class Attentions(val items: List<AttentionFilter>, val count: Int) : RootFilterItem(ATTENTIONS)

    /**
     * The constants are distinct, one per subclass, and they are the only values ever passed as
     * type.
     */
    companion object {
        const val LEARNING = 0
        const val PERIOD = 1
        const val ENROLLMENT = 2
        const val SUBORDINATION = 3
        const val ATTENTIONS = 4
    }
}

/**
 * The filters sheet's rows for the active filters: the subordination row only where the team
 * has both kinds of subordinates, the attentions row only where something needs attention.
 */
class RootFilterItemMapper @Inject constructor() {
    /**
     * Yields three to five rows. For example, with the subordination filter disabled and
     * attentions visible, the result is Learning, Period, Enrollment, Attentions.
     */
    fun map(filters: FiltersState): List<RootFilterItem> = buildList {
        val active = filters.active
        add(RootFilterItem.Learning(active.learning))
        add(RootFilterItem.Period(active.period))
        add(RootFilterItem.Enrollment(active.enrollmentType, active.enrollmentTypeV2))
        if (filters.isSubordinationFilterEnabled) add(RootFilterItem.Subordination(active.subordinationType))
        if (active.isAttentionsVisible) add(RootFilterItem.Attentions(active.attentions, active.attentionsCount))
    }
}
