package com.torleno.islearn.feature_supervisor_dashboard_api

/**
 * One attention type in the filters, with its count and whether it is selected.
 */
interface AttentionFilter<Type> {
    val attentionType: Type
    val count: Int
    val isSelected: Boolean
}
