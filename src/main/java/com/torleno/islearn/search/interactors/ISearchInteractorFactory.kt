/*
 * Declares access to a search interactor and to an interactor that opens learning tracks.
 */
package com.torleno.islearn.search.interactors

import com.torleno.islearn.corecontent.utils.IOpenLearningTrackInteractor

interface ISearchInteractorFactory {
    val searchInteractor: ISearchInteractor

    val openLearningTrackInteractor: IOpenLearningTrackInteractor
}
