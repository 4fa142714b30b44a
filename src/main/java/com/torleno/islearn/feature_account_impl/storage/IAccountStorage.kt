/*
 * Declares how the signed-in learning account is stored: it can be read directly or watched as an
 * Observable, saved or deleted whole, and have its authorization, profile and features updated
 * from JSON.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_api.domain.features.Features
import com.torleno.islearn.feature_account_impl.repository.FeaturesJson
import com.torleno.islearn.feature_account_impl.repository.ProfileJson
import io.reactivex.Observable

internal interface IAccountStorage {
  /**
   * Nullable, so callers must handle the state where no account is stored.
   */
  val account: LearnAccountData?

  val accountObservable: Observable<LearnAccountData>

  fun saveAccount(accountData: LearnAccountData)

  fun updateAuthorization(authorization: LearnAccountAuthorization)

  fun deleteAccount()

  fun updateProfile(profileJson: ProfileJson)

  fun updateFeatures(featuresJson: FeaturesJson)

  val isAccountExists: Boolean

  fun getFeatures(): Features
}
