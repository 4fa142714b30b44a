/*
 * Implements the API provider for the catalog event list screen: every createFragment call builds
 * a new CatalogEventListFragment, typed as a plain Fragment.
 */
package com.torleno.islearn.feature_events_impl.di

import androidx.fragment.app.Fragment

import com.torleno.islearn.feature_events_api.ICatalogEventListFragmentProvider
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment

import javax.inject.Inject

internal class CatalogEventListFragmentProvider @Inject constructor(): ICatalogEventListFragmentProvider {

    override fun createFragment(): Fragment {
        return CatalogEventListFragment.newInstance()
    }
}
