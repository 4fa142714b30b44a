package com.torleno.islearn.feature_org_chart_impl.analytics

import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import javax.inject.Inject
import org.json.JSONObject

class OrgChartEventsFactory @Inject constructor() {
    fun createOrgChartOpenEvent(): Event = Event(eventName = "UP_OrgChart_Opened")

    /**
     * For example, an employee opened from the chart gives eventData
     * {"type":"employee","source":"chart"}.
     */
    fun createItemOpenedEvent(fromChart: Boolean, isEmployee: Boolean): Event {
        val eventData = JSONObject().apply {
            put("type", if (isEmployee) "employee" else "department")
            put("source", if (fromChart) "chart" else "table")
        }
        return Event(
            eventName = "UP_OrgChart_Item_Opened",
            eventData = eventData.toString()
        )
    }

    /**
     * Search clicks carry only "type", with no "source" key.
     */
    fun createSearchResultEvent(isEmployee: Boolean): Event {
        val eventData = JSONObject().apply {
            put("type", if (isEmployee) "employee" else "department")
        }
        return Event(
            eventName = "UP_OrgChart_SearchResult_Click",
            eventData = eventData.toString()
        )
    }
}
