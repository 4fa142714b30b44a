/*
 * Indicator variants: a plain dot, or a counter that displays its count string unchanged.
 */
package com.torleno.islearn.core_ui_kit.compose.indicatorComponent

sealed interface IndicatorType {
    data object Point : IndicatorType
    data class Counter(val count: String) : IndicatorType
}
