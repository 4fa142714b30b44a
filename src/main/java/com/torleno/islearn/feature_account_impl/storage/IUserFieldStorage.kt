/*
 * Contract for a user-field store that accepts raw JSON records, possibly null, and hands them
 * back as domain UserField values.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_impl.repository.json.UserFieldJson

interface IUserFieldStorage {
    fun update(userFields: List<UserFieldJson>?)

    fun get(): List<UserField>

    fun clear()
}
