package com.torleno.islearn.feature_events_api.filters

/**
 * The filters chosen for the catalog's events, kept by the events feature.
 */
interface IEventListFilterProvider
