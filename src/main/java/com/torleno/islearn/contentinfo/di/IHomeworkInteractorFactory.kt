/*
 * Declares two get operators so callers can write factory[presenter, data, progress]. The argument
 * types pick either the attempt editor interactor or the attempt viewing interactor.
 */
package com.torleno.islearn.contentinfo.di

import com.torleno.islearn.contentinfo.domain.attempts.IAttemptInteractor
import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import com.torleno.islearn.contentinfo.interactors.IAttemptEditorInteractor
import com.torleno.islearn.contentinfo.presentation.homework.IAttemptPresenter
import com.torleno.islearn.contentinfo.presenter.IAttemptEditorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase

interface IHomeworkInteractorFactory {

    operator fun get(
        presenter: IAttemptEditorPresenter,
        attemptEditData: AttemptEditData,
        progressUseCase: IProgressUseCase
    ): IAttemptEditorInteractor

    /**
     * Returns IAttemptInteractor rather than the editor interface. HomeworkInteractorFactory
     * implements it by wrapping an AttemptUseCase.
     */
    operator fun get(
        presenter: IAttemptPresenter,
        attemptData: AttemptData,
        progressUseCase: IProgressUseCase
    ): IAttemptInteractor

}
