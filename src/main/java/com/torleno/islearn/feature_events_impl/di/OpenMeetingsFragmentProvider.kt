/*
 * Implements the open-meetings provider, so each createFragment() call returns a new
 * CatalogEventListFragment from newInstance().
 */
package com.torleno.islearn.feature_events_impl.di

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_events_api.IOpenMeetingsFragmentProvider
import com.torleno.islearn.feature_events_impl.ui.catalog.CatalogEventListFragment

internal class OpenMeetingsFragmentProvider : IOpenMeetingsFragmentProvider {
    override fun createFragment(): Fragment = CatalogEventListFragment.newInstance()
}
