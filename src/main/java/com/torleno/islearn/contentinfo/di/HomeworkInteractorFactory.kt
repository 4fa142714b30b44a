/*
 * Implements the homework interactor factory by building a use case from shared dependencies and
 * wrapping it in an interactor. Callers supply only the presenter, the attempt data and the
 * progress use case, and every other dependency is read from ContentInfoDiCompanion. Each call
 * builds a new use case and a new interactor.
 */
package com.torleno.islearn.contentinfo.di

import com.torleno.islearn.contentinfo.domain.attempts.AttemptInteractor
import com.torleno.islearn.contentinfo.domain.attempts.IAttemptInteractor
import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditData
import com.torleno.islearn.contentinfo.domain.homework.AttemptEditorUseCase
import com.torleno.islearn.contentinfo.domain.homework.AttemptUseCase
import com.torleno.islearn.contentinfo.interactors.AttemptEditorInteractor
import com.torleno.islearn.contentinfo.interactors.IAttemptEditorInteractor
import com.torleno.islearn.contentinfo.presentation.homework.IAttemptPresenter
import com.torleno.islearn.contentinfo.presenter.IAttemptEditorPresenter
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase

object HomeworkInteractorFactory: IHomeworkInteractorFactory {

    /**
     * Editor path: on top of what the viewing path uses, this use case also gets the content
     * repository, enrollment properties storage, attempt draft storage, upload use case and
     * analytics logger.
     */
    override fun get(
        presenter: IAttemptEditorPresenter,
        attemptEditData: AttemptEditData,
        progressUseCase: IProgressUseCase
    ): IAttemptEditorInteractor {
        return AttemptEditorInteractor(
            AttemptEditorUseCase(
                data = attemptEditData,
                contentRepository = ContentInfoDiCompanion.contentRepository,
                enrollmentStorage = ContentInfoDiCompanion.enrollmentPropertiesStorage,
                homeworkStorage = ContentInfoDiCompanion.homeworkStorage,
                attemptDraftStorage = ContentInfoDiCompanion.attemptDraftStorage,
                contentFileRepository = ContentInfoDiCompanion.contentFileRepository,
                downloader = ContentInfoDiCompanion.downloader,
                presenter = presenter,
                progressUseCase = progressUseCase,
                uploadAttemptUseCase = ContentInfoDiCompanion.uploadAttemptUseCase,
                analyticsLogger = ContentInfoDiCompanion.analyticsLogger
            )
        )
    }

    /**
     * Viewing path: only the homework storage, content file repository and downloader come from
     * the companion, next to the caller's presenter, attempt data and progress use case.
     */
    override fun get(
        presenter: IAttemptPresenter,
        attemptData: AttemptData,
        progressUseCase: IProgressUseCase
    ): IAttemptInteractor {
        return AttemptInteractor(
            AttemptUseCase(
                data = attemptData,
                homeworkStorage = ContentInfoDiCompanion.homeworkStorage,
                contentFileRepository = ContentInfoDiCompanion.contentFileRepository,
                downloader = ContentInfoDiCompanion.downloader,
                presenter = presenter,
                progressUseCase = progressUseCase
            )
        )
    }
}
