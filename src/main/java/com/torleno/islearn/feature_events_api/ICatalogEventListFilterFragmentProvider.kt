package com.torleno.islearn.feature_events_api

import androidx.fragment.app.Fragment

/**
 * The filters of the catalog's events tab, for the content catalog that opens them.
 */
interface ICatalogEventListFilterFragmentProvider {
    fun create(): Fragment
}
