/*
 * Gson-mapped holder for a webinar join link taken from the url field.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting.json

import com.google.gson.annotations.SerializedName

data class WebinarJoinUrlJson(
	@SerializedName("url")
	val url: String
)
