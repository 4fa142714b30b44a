package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreremote.auth.IDebugApiVersionStorage

/**
 * One object serves both the account-side setter and the remote-side reader of debug versions.
 */
internal class DebugAccountStorage : IDebugAccountStorage, IDebugApiVersionStorage {

  private var mDebugSupportedVersions: String? = null

  override val versions: String?
    get() = mDebugSupportedVersions

  // The given versions are not stored, so versions stays null.
  override fun setDebugSupportedMAPIVersion(versions: List<MAPIVersion>) {
  }
}
