package com.torleno.islearn.feature_supervisor_dashboard_api

/**
 * An employee's or a department's attention counts.
 */
interface IAttentions<Type> {
    /**
     * The labels for [target], each active when its type is in [filter]; null when [filter] names
     * types and none of them has a count.
     */
    fun getLabels(filter: List<Type>, target: AttentionTarget): List<AttentionLabel<Type>>?
}
