package com.torleno.islearn.feature_org_chart_api

import kotlinx.coroutines.flow.Flow

/**
 * The org chart's screens and the public profile shown in its bottom sheet tell each other what to
 * open or close through this bus.
 */
interface IOrgChartEventBus {
    val events: Flow<OrgChartEvent>

    fun execute(event: () -> OrgChartEvent)
}
