package com.torleno.islearn.feature_events_api.filters

/**
 * A trainer the catalog's events can be filtered by, known by the name the events show.
 */
data class Coach(val name: String)
