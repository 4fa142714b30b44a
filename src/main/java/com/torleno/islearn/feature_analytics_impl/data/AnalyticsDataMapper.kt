/*
 * Converts analytics events between the domain model, the stored database entity and the JSON
 * request body for the server. The functions are member extensions, so callers reach them through
 * with(mapper). The database and domain conversions copy the same three fields in each direction.
 */
package com.torleno.islearn.feature_analytics_impl.data

import com.google.gson.Gson
import com.torleno.islearn.coreobjectbox.db.analytics.DbAnalyticsEvent
import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_analytics_impl.domain.CommonUserProperties

import javax.inject.Inject

import org.json.JSONObject

class AnalyticsDataMapper @Inject constructor(private val gson: Gson) {
    fun List<Event>.asJson(userProperties: CommonUserProperties): JSONObject {
        val eventJsonArray = map { EventJson(it.type, it.propertiesJson, it.userPropertiesJson) }
        // User properties are serialized to a JSON string first, so they travel inside the request
        // as a string value.
        val userPropertiesJson = gson.toJson(UserPropertiesJson(userProperties.os))
        val requestJson = EventRequestJson(eventJsonArray, userPropertiesJson)
        // The request goes through a Gson string and is parsed back into an org.json object.
        return JSONObject(gson.toJson(requestJson))
    }

    fun Event.asDb() = DbAnalyticsEvent(
        type = type,
        propertiesJson = propertiesJson,
        userPropertiesJson = userPropertiesJson
    )

    fun DbAnalyticsEvent.asDomain() = Event(
        type = type,
        propertiesJson = propertiesJson,
        userPropertiesJson = userPropertiesJson
    )
}
