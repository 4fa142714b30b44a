/*
 * Decides once, at construction, whether the improved assignment behaviour is on by asking whether
 * the user's account supports MAPI version 3.5.
 */
package com.torleno.islearn.feature_assignment_impl.data

import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import javax.inject.Inject

class AssignmentImprovementFeatureToggle @Inject constructor(
  userProvider: IUserProvider
) : IAssignmentImprovementFeatureToggle {
  /**
   * Evaluated only when the object is built, so this instance keeps the same answer even if the
   * account changes later.
   */
  private val isEnabled: Boolean = userProvider.isAccountSupports(MAPIVersion.V_3_5)
  override fun isEnabled(): Boolean = isEnabled
}
