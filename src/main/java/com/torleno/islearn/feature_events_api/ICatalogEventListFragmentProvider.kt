package com.torleno.islearn.feature_events_api

import androidx.fragment.app.Fragment

/**
 * The catalog's events tab, for the content catalog that shows it.
 */
interface ICatalogEventListFragmentProvider {
    fun createFragment(): Fragment
}
