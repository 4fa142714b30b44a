package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coredomain.mapi.MAPIVersion

/**
 * True when the account's server supports [version] of the mobile API.
 */
fun IUserProvider.isAccountSupports(version: MAPIVersion): Boolean =
    version.containsIn(user.supportedMAPIVersions)

fun IUserProvider.isCurrentUser(id: EmployeeId): Boolean = user.uid?.value == id.value

/**
 * The regional instance guessed from the portal address: a ".ru" domain is RU, an ".eu" one EU.
 */
fun accountInstanceFromUrl(url: String): AccountInstance {
    val host = url.substringAfter("://").substringBefore("/").substringBefore(":")
    return when {
        host.endsWith(".ru") -> AccountInstance.RU
        host.endsWith(".eu") -> AccountInstance.EU
        else -> AccountInstance.GLOBAL
    }
}
