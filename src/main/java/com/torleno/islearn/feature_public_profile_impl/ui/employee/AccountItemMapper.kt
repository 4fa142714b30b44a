/*
 * Maps a PublicUserField to the account module's UserField.Readable by copying its name, value and
 * type.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import javax.inject.Inject

class AccountItemMapper @Inject constructor() {

    /**
     * This is a member extension, so callers need an AccountItemMapper in scope to call it; the
     * PublicUserField's other properties are not carried over.
     */
    fun PublicUserField.asAccount() = UserField.Readable(
        name = name,
        value = value,
        type = type
    )
}
