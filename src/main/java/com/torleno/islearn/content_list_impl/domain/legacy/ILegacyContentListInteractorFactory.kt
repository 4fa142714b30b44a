package com.torleno.islearn.content_list_impl.domain.legacy

import com.torleno.islearn.content_list_impl.presentation.legacy.ILegacyContentListViewModel
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import dagger.assisted.AssistedFactory

/**
 * Dagger generates this; the category and its view model are passed per call.
 */
@AssistedFactory
fun interface ILegacyContentListInteractorFactory {
    fun get(type: CategoryType, listener: ILegacyContentListViewModel): LegacyContentListInteractor
}
