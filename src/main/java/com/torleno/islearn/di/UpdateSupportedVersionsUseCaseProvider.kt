/*
 * Builds a new UpdateSupportedVersionsUseCase on each call, with the local homework storage from
 * ApplicationDICompanion as its only dependency, to serve the account feature's supported versions
 * interface.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.domain.login.init.IUpdateSupportedMAPIVersionsUseCase
import com.torleno.islearn.proxy.UpdateSupportedVersionsUseCase

object UpdateSupportedVersionsUseCaseProvider : () -> IUpdateSupportedMAPIVersionsUseCase {
  override fun invoke(): IUpdateSupportedMAPIVersionsUseCase {
    return UpdateSupportedVersionsUseCase(ApplicationDICompanion.localHomeworkStorage)
  }
}
