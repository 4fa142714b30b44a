/*
 * Maps where an employee or department was opened to an org chart analytics event, builds that
 * event with OrgChartEventsFactory and passes it to the injected logger. Card opens are never
 * logged, and each call stands alone with no shared state.
 */
package com.torleno.islearn.feature_org_chart_impl.analytics

import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_org_chart_impl.presentation.OpenDepartmentSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.OpenEmployeeSource
import javax.inject.Inject

/**
 * Выбор события проиходит в зависимости от того где мы взяли объект (в сеарче, в чарте, карточке)
 */
class AnalyticsSender @Inject constructor(
    private val analyticsEventsLogger: IAnalyticsEventsLogger,
    private val analyticsEventsFactory: OrgChartEventsFactory,
) {

    fun sendAfterOpenEmployee(hasEmployeeListQuery: Boolean, source: OpenEmployeeSource) {
        when {
            // This is checked first, so a card open stays silent even when an employee list query
            // is active.
            source == OpenEmployeeSource.CARD -> { /*no event*/
            }
            // A search source, or any non-card open while a list query is present, counts as a
            // search result click; for example, CHART with hasEmployeeListQuery true lands here
            // and not in the item-opened branch.
            source == OpenEmployeeSource.SEARCH || hasEmployeeListQuery -> {
                analyticsEventsLogger.event(analyticsEventsFactory.createSearchResultEvent(isEmployee = true))
            }
            else -> {
                // Of the remaining sources, only CHART reports source chart; any other value
                // reports table.
                analyticsEventsLogger.event(
                    analyticsEventsFactory.createItemOpenedEvent(
                        fromChart = source == OpenEmployeeSource.CHART,
                        isEmployee = true
                    )
                )
            }
        }
    }

    fun sendAfterOpenDiagram(source: OpenDepartmentSource) {
        when (source) {
            OpenDepartmentSource.SEARCH -> analyticsEventsLogger.event(analyticsEventsFactory.createSearchResultEvent(isEmployee = false))
            // Department opens from the diagram always report source chart, because departments
            // have no table path here.
            OpenDepartmentSource.DIAGRAM -> analyticsEventsLogger.event(
                analyticsEventsFactory.createItemOpenedEvent(
                    fromChart = true,
                    isEmployee = false
                )
            )
            OpenDepartmentSource.CARD -> { /*no analytics*/
            }
        }
    }
}
