/*
 * Declares one setter that takes a list of MAPIVersion values for debug account storage.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.coredomain.mapi.MAPIVersion

interface IDebugAccountStorage {
  fun setDebugSupportedMAPIVersion(versions: List<MAPIVersion>)
}
