package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.LaunchMethod
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import javax.inject.Inject

/**
 * Whether the main menu greets the user: it is the user's birthday by the profile's birthdate, and
 * the app was not opened from a push (the birthday push shows the card itself).
 */
class BirthdayEvaluator @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
    private val appLaunchMethodProvider: IAppLaunchMethodProvider,
    private val userProvider: IUserProvider,
) {

    fun isNeedToGreet(): Boolean =
        appLaunchMethodProvider.method != LaunchMethod.PUSH && isBirthdayToday()

    fun isBirthdayToday(): Boolean {
        val value = userProvider.user.get(UserFieldType.Birthdate)?.value ?: return false
        val birthdate = ZonedDateTimeUtils.parseZonedDateTime(value) ?: return false
        val today = dateProvider.currentLocalDate()
        return birthdate.monthValue == today.monthValue && birthdate.dayOfMonth == today.dayOfMonth
    }
}
