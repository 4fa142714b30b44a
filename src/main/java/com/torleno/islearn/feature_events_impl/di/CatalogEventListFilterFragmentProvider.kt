/*
 * Supplies the catalog event list filter screen through the API interface by returning a new
 * CatalogEventListFilterFragment from newInstance on each create call.
 */
package com.torleno.islearn.feature_events_impl.di

import com.torleno.islearn.feature_events_api.ICatalogEventListFilterFragmentProvider
import com.torleno.islearn.feature_events_impl.ui.catalogFilters.CatalogEventListFilterFragment

import javax.inject.Inject

internal class CatalogEventListFilterFragmentProvider @Inject constructor()
    : ICatalogEventListFilterFragmentProvider {

    override fun create(): CatalogEventListFilterFragment {
        return CatalogEventListFilterFragment.newInstance()
    }
}
