/*
 * Implements IUploadAttemptUseCase by building a new UploadAttemptUseCase on each call and running
 * it right away. The long-lived storage, gateway and account dependencies are held here, while the
 * draft, the optional edit id and the listener change with each call.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.homework.UploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

class UploadAttemptUseCaseFactory(
    private val fileStorage: ILocalFilesStorage,
    private val homeworkStorage: ILocalHomeworkStorage,
    private val homeworkGateway: IHomeworkGateway,
    private val accountProvider: IAccountInfoProvider
) : IUploadAttemptUseCase {

    override fun invoke(
        draft: AttemptDraft,
        attemptToEditId: Long?,
        listener: IAttemptUploaderListener
    ) {
        // Each call gets a new instance, so per-upload values never stay in this shared object.
        // The trailing () invokes it at once, and results reach the caller through the listener
        // because invoke returns nothing.
        UploadAttemptUseCase(
            draft = draft,
            attemptToEditId = attemptToEditId,
            fileStorage = fileStorage,
            homeworkStorage = homeworkStorage,
            homeworkGateway = homeworkGateway,
            accountProvider = accountProvider,
            listener = listener
        )()
    }
}
