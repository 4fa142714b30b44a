/*
 * Returns the fragment's ContentListViewModel, building it on first request from the component's
 * factory with a default state for the given list type.
 */
package com.torleno.islearn.content_list_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.content_list_impl.presentation.ContentListState
import com.torleno.islearn.content_list_impl.presentation.ContentListViewModel
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

fun BaseFragment.getContentListViewModel(contentListType: ContentListType): ContentListViewModel {
    val factory =object: ViewModelProvider.NewInstanceFactory() {
        // This factory returns a ContentListViewModel for any requested class. The unchecked cast
        // holds only because the single call below asks for that class.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return IContentListComponent.get()
                .contentListViewModelFactory
                .get(ContentListState.default(contentListType)) as T
        }
    }

    // ViewModelProvider calls the factory only when this fragment has no stored instance, so
    // contentListType affects only the first creation.
    return ViewModelProvider(this, factory).get(ContentListViewModel::class.java)
}
