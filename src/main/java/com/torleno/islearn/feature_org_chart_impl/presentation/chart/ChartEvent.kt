/*
 * A sealed set of chart events: data-free objects for sheet, filter and search actions, and
 * classes that carry IDs or a URL.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart

sealed interface ChartEvent {

    object BackBottomSheet : ChartEvent

    /**
     * Only this event allows a null departmentId, while OpenDepartment requires one.
     */
    class OpenEmployee(val employeeId: String, val departmentId: String?, val isDiagramOpen: Boolean): ChartEvent

    class OpenDepartment(val departmentId: String, val isDiagramOpen: Boolean): ChartEvent

    class ScrollToDepartment(val departmentId: String): ChartEvent

    class LoadUrl(val url: String) : ChartEvent

    object DismissFilter : ChartEvent

    object CancelFilter: ChartEvent

    object ClearSearch : ChartEvent
}
