package com.torleno.islearn.feature_supervisor_dashboard_ui

/**
 * Payload kinds telling which part of a filter attention item changed.
 */
enum class FilterAttentionDiff {
    IS_SELECTED, // changing of a property of item which define is the item selected
    TYPE, // changing of a type of a attention
    COUNT, // changing of count of a exact attention
}
