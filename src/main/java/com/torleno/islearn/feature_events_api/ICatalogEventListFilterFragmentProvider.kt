package com.torleno.islearn.feature_events_api

import androidx.fragment.app.Fragment

/**
 * The filter screen of the catalog's events tab.
 */
interface ICatalogEventListFilterFragmentProvider {
    fun create(): Fragment
}
