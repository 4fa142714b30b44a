/*
 * Assembles a new UploadAttemptUseCaseFactory on every invocation from four ApplicationDICompanion
 * properties: file storage, homework storage, homework gateway and account repository.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.proxy.UploadAttemptUseCaseFactory

internal object ApplicationDICompanionInit55: () -> IUploadAttemptUseCase {
  override fun invoke(): IUploadAttemptUseCase {
    // Only the IAccountInfoProvider side of the account repository is used here, so the local is
    // typed to that narrower interface.
    val accountRepository: IAccountInfoProvider = ApplicationDICompanion.accountRepository
    val contentFilesStorage: ILocalFilesStorage = ApplicationDICompanion.contentFilesStorage
    val localHomeworkStorage: ILocalHomeworkStorage = ApplicationDICompanion.localHomeworkStorage
    val homeworkGateway: IHomeworkGateway = ApplicationDICompanion.homeworkGateway
    // Arguments go in constructor order, which differs from the order in which the locals are
    // read.
    return UploadAttemptUseCaseFactory(
      contentFilesStorage,
      localHomeworkStorage,
      homeworkGateway,
      accountRepository
    )
  }
}
