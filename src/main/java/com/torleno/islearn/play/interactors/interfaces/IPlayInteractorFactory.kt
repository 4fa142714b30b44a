/*
 * Creates the interactor for each player from the object that receives its results and from the
 * content's view data, and the overload is picked by argument types. SpringViewModel and
 * UrlViewModel call it from a property initializer with this, so the receiver is still being
 * constructed while get runs.
 */
package com.torleno.islearn.play.interactors.interfaces

import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ILongreadViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IScormViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ISpringViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IUrlViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ILongreadViewPresenter
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ISpringViewPresenter
import com.torleno.islearn.play.presentation.scorm.IScormViewModel
import com.torleno.islearn.play.presentation.url.IUrlViewModel

interface IPlayInteractorFactory {
    fun get(viewModel: ISpringViewPresenter, viewData: SpringViewData): ISpringViewInteractor
    /**
     * The only operator overload, so it can also be written as factory[viewModel, viewData].
     */
    operator fun get(viewModel: IScormViewModel, viewData: ScormViewData): IScormViewInteractor
    fun get(viewModel: IUrlViewModel, viewData: UrlViewData): IUrlViewInteractor
    fun get(presenter: ILongreadViewPresenter, viewData: LongreadViewData): ILongreadViewInteractor
}
