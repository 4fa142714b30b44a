/*
 * Turns a profile UserField into display text and checks a field list for a birthday today.
 */
package com.torleno.islearn.feature_account_api.domain.utils

import com.torleno.islearn.feature_account_api.domain.users.UserField

interface IUserFieldFormatter {
    fun format(field: UserField): CharSequence
    fun hasBirthdayToday(fields: List<UserField>): Boolean
}
