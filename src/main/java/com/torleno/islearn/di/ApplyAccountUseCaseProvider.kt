/*
 * Supplies the apply-account use case, backed by the mPrepareForLoginUseCase property of
 * ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IApplyAccountUseCase

object ApplyAccountUseCaseProvider : () -> IApplyAccountUseCase {
  override fun invoke(): IApplyAccountUseCase {
    return ApplicationDICompanion.mPrepareForLoginUseCase
  }
}
