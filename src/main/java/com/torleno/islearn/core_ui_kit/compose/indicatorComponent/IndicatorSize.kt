/*
 * Two indicator sizes, mapped to dot and counter dimensions in IndicatorComponent.
 */
package com.torleno.islearn.core_ui_kit.compose.indicatorComponent

enum class IndicatorSize {
    SMALL,
    MEDIUM
}
