/*
 * Builds the fragment's legacy content-list view model through ViewModelProvider, so it is kept
 * per fragment and reused across configuration changes. The anonymous factory runs only when no
 * instance is stored yet. On reuse, the list type and orientation passed in are ignored.
 */
package com.torleno.islearn.content_list_impl.di.legacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.content_list_impl.presentation.legacy.LegacyContentListViewModel
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.feature_content_list_impl.ui.legacy.DeviceOrientation

fun LegacyContentListFragment.getLegacyContentListViewModel(
    contentListType: ContentListType,
    startDeviceOrientation: DeviceOrientation,
): LegacyContentListViewModel {
    val viewModel = ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            // The cast is unchecked because modelClass is ignored. It holds only while get() below
            // asks for LegacyContentListViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                IContentListComponent.get()
                    .legacyContentListViewModelFactory
                    .get(contentListType, startDeviceOrientation) as T
        }
    ).get(LegacyContentListViewModel::class.java)
    return viewModel
}
