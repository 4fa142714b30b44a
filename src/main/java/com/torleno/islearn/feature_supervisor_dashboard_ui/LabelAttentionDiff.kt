package com.torleno.islearn.feature_supervisor_dashboard_ui

/**
 * Payload kinds naming which part of a label attention changed; each one triggers a partial
 * rebind.
 */
internal enum class LabelAttentionDiff {
    ACTIVE, // changing of the active state of the item
    TYPE, // changing of a type of a attention
    COUNT, // changing of count of a exact attention
    TARGET // changing of the target of a attention
}
