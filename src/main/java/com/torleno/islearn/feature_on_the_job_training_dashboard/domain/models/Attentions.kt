package com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models

import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionTarget
import com.torleno.islearn.feature_supervisor_dashboard_api.IAttentions

/**
 * How many employees had no session, for one employee (0 or 1) or summed over a department.
 */
data class Attentions(val noResultCount: Int) : IAttentions<AttentionType> {

    val allCount: Int get() = noResultCount

    fun count(type: AttentionType): Int = when (type) {
        AttentionType.NO_RESULT -> noResultCount
    }

    /**
     * The kinds with a count, each active when [filter] names it or names nothing; null when
     * [filter] names kinds and none of them has a count.
     */
    override fun getLabels(filter: List<AttentionType>, target: AttentionTarget): List<AttentionLabel<AttentionType>>? {
        val labels = AttentionType.values().filter { count(it) > 0 }
            .map { AttentionLabel(it, count(it), isActive = filter.isEmpty() || it in filter, target = target) }
        return if (filter.isNotEmpty() && labels.none { it.attentionType in filter }) null else labels
    }

    /** The filters of the kinds with a count or [selected]. */
    fun getFilters(selected: List<AttentionType>): List<AttentionFilter> =
        AttentionType.values().map { AttentionFilter(it, count(it), it in selected) }.filter { it.count > 0 || it.isSelected }

    operator fun plus(other: Attentions) = Attentions(noResultCount + other.noResultCount)
}
