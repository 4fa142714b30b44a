/*
 * Names the four places an employee can be opened from.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

enum class OpenEmployeeSource {
    CHART,
    SEARCH,
    TABLE,
    CARD,
}
