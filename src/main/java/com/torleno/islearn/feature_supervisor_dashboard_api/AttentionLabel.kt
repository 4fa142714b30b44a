/*
 * Holds one attention label: its type, count, active flag and target.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api

data class AttentionLabel<Type>(
    val attentionType: Type,
    val count: Int,
    val isActive: Boolean,
    val target: AttentionTarget,
)
