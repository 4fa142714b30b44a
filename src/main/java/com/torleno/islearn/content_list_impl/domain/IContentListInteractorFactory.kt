/*
 * Dagger generates this factory: the category type and view model come from the caller, and Dagger
 * injects the rest.
 */
package com.torleno.islearn.content_list_impl.domain

import com.torleno.islearn.content_list_impl.presentation.IContentListViewModel
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import dagger.assisted.AssistedFactory

@AssistedFactory
fun interface IContentListInteractorFactory {
    fun get(
        categoryType: CategoryType,
        viewModel: IContentListViewModel
    ): ContentListInteractor
}
