/*
 * Dagger assisted factory creating ContentListViewModel from a supplied initial ContentListState.
 */
package com.torleno.islearn.content_list_impl.presentation

import dagger.assisted.AssistedFactory

@AssistedFactory
internal interface IContentListViewModelFactory {
    fun get(initialState: ContentListState): ContentListViewModel
}
