package com.torleno.islearn.feature_events_api

import androidx.fragment.app.Fragment

/**
 * The events tab of the catalog, given to the content list without its impl classes.
 */
interface ICatalogEventListFragmentProvider {
    fun createFragment(): Fragment
}
