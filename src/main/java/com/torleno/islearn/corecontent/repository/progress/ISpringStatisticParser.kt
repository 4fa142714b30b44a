/*
 * Builds the JSON payload that reports one content view's statistics. Each call produces one item
 * carrying the content id, optional enrollment id, access key and last state. At most one view is
 * attached, holding the stats merged from the entries. The final string is percent-escaped for '%'
 * and '+'.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torleno.islearn.corecontent.domain.progress.ContentViewStatistics

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

class ISpringStatisticParser @Inject constructor() {

    @Throws(JSONException::class)
    fun parse(data: ContentViewStatistics): String {
        val arrItems = JsonArray()
        arrItems.add(JsonObject().apply {
            addProperty("id", data.contentId)
            data.enrollmentId?.let { addProperty("enrollmentId", it) }
            addProperty("keyAccess", data.accessKey)
            addProperty("lastState", data.lastState)

            if (data.entries.isNotEmpty()) {
                val arrViews = JsonArray()
                JsonObject().apply {
                    addProperty("id", data.statId)
                    // A positive attempt count marks the view with break_view_chain set to 1.
                    if (data.attempts > 0) addProperty("break_view_chain", 1)
                    addProperty("keyAccess", data.accessKey)
                    addProperty("time", data.time)
                    if (data.offline) addProperty("is_offline", 1)
                    data.contentItemViewId?.let {
                        addProperty("contentItemViewId", it)
                    }

                    val arrStats = JsonArray()
                    // Only stats strings containing both brackets are parsed. org.json's JSONArray
                    // throws JSONException on malformed text, which is why parse declares it.
                    val entryStrings = data.entries.filter {
                        it.stats.isNotEmpty() && it.stats.contains("[") && it.stats.contains("]")
                    }.map { JsonParser.parseString(JSONArray(it.stats).toString()) }
                    // The arrays from all entries are flattened into one array. For example,
                    // entries "[1,2]" and "[3]" give a stats array of three elements.
                    entryStrings.forEach { arrStats.addAll(it.asJsonArray) }

                    // The view is only reported when it carries statistics
                    if (arrStats.size() > 0) {
                        add("stats", arrStats)
                        arrViews.add(this)
                    }
                }
                // The "views" key is left out entirely when no entry supplied stats.
                if (arrViews.size() > 0) {
                    add("views", arrViews)
                }
            }
        })

        // The item array is wrapped under "items". After escaping, a string containing "a+b%"
        // becomes "a%2Bb%25".
        val jsonString = JsonObject().apply {
            if (arrItems.size() > 0) {
                add("items", arrItems)
            }
        }.toString()
        // Escape '%' before '+' so the inserted "%2B" is not escaped again
        return jsonString.replace("%", "%25").replace("+", "%2B")
    }
}
