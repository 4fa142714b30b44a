/*
 * Implements IUploadAttemptUseCase by building a new UploadAttemptUseCase for each call and
 * running it at once. The four injected collaborators are shared across calls within the feature
 * scope, while the draft, the edit id and the listener belong to a single upload.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.homework.UploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class UploadAttemptUseCaseFactory @Inject constructor(
    private val fileStorage: ILocalFilesStorage,
    private val homeworkStorage: ILocalAssignmentStorage,
    private val homeworkGateway: IHomeworkGateway,
    private val analyticsLogger: IAnalyticsLogger,
) : IUploadAttemptUseCase {

    /**
     * attemptToEditId is forwarded as is, including null.
     */
    override suspend operator fun invoke(
        draft: AttemptDraft,
        attemptToEditId: Long?,
        listener: IAttemptUploaderListener
    ) {
        // A fresh instance per call keeps per-upload inputs out of this scoped object, and the
        // call suspends until that instance's invoke returns.
        UploadAttemptUseCase(
            attemptDraft = draft,
            attemptToEditId = attemptToEditId,
            fileStorage = fileStorage,
            homeworkStorage = homeworkStorage,
            homeworkGateway = homeworkGateway,
            listener = listener,
            analyticsLogger = analyticsLogger
        ).invoke()
    }
}
