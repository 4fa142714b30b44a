/*
 * Supplies interactors to the content list screen. Two shared interactors are exposed as
 * properties, and a list interactor is built for each view model and list type.
 */
package com.torleno.islearn.contentlist.presentation

import com.torleno.islearn.contentlist.domain.IContentListInteractor
import com.torleno.islearn.contentlist.domain.IUnsupportedApiDialogInteractor
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.utils.IOpenLearningTrackInteractor

interface IContentListInteractorFactory {
    val unsupportedApiDialogInteractor: IUnsupportedApiDialogInteractor
    val openLearningTrackInteractor: IOpenLearningTrackInteractor
    /**
     * Receives the view model alongside the type, so each list interactor is tied to one view
     * model.
     */
    fun get(viewModel: IContentListViewModel, contentListType: ContentListType): IContentListInteractor
}
