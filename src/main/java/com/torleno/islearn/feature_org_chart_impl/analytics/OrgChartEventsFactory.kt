/*
 * Builds org chart analytics Event values, each with a fixed type name. The parameters go into
 * propertiesJson as a JSON object string, and userPropertiesJson is always an empty JSON object.
 */
package com.torleno.islearn.feature_org_chart_impl.analytics

import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import javax.inject.Inject
import org.json.JSONObject

class OrgChartEventsFactory @Inject constructor() {
    fun createOrgChartOpenEvent(): Event = Event(type = "UP_OrgChart_Opened", propertiesJson = "{}", userPropertiesJson = "{}")

    /**
     * For example, fromChart=false and isEmployee=true give properties with type employee and
     * source table.
     */
    fun createItemOpenedEvent(fromChart: Boolean, isEmployee: Boolean): Event {
        val eventData = JSONObject().apply {
            put("type", if (isEmployee) "employee" else "department")
            put("source", if (fromChart) "chart" else "table")
        }
        return Event(
            type = "UP_OrgChart_Item_Opened",
            propertiesJson = eventData.toString(),
            userPropertiesJson = "{}"
        )
    }

    /**
     * This carries only the item kind and no source.
     */
    fun createSearchResultEvent(isEmployee: Boolean): Event {
        val eventData = JSONObject().apply {
            put("type", if (isEmployee) "employee" else "department")
        }
        return Event(
            type = "UP_OrgChart_SearchResult_Click",
            propertiesJson = eventData.toString(),
            userPropertiesJson = "{}"
        )
    }
}
