/*
 * Converts birthdays between three forms: the portal's JSON, the ObjectBox rows DbBirthday and the
 * domain BirthdayUser. Dates go into rows as server strings through asServerDateTime and are
 * parsed back on read. A JSON entry or row whose dates do not parse becomes null and is left out.
 * isFuture is worked out only from JSON, against the date provider's current day.
 */
package com.torleno.islearn.feature_birthdays_impl.data

import com.torleno.islearn.coreobjectbox.db.birthdays.DbBirthday
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.data.json.BirthdayUserJson
import com.torleno.islearn.feature_birthdays_impl.data.json.BirthdayUserListResponseJson
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUser
import javax.inject.Inject

class BirthdaysMapper @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
) {

    /**
     * A colleague whose dates the portal gave in no form the app reads is left out.
     */
    fun mapToBirthdays(json: BirthdayUserListResponseJson): List<BirthdayUser> =
        json.users.mapNotNull { it.asDomain() }

    /**
     * isFuture and viewed are stored as they stand; reading the row back does not work isFuture
     * out again.
     */
    fun toDb(user: BirthdayUser) = DbBirthday(
        userUid = user.userUid.value,
        name = user.name,
        departmentName = user.departmentName,
        avatarUrl = user.avatarUrl,
        viewed = user.viewed,
        birthdate = ZonedDateTimeUtils.asServerDateTime(user.birthdate),
        nearestBirthdate = ZonedDateTimeUtils.asServerDateTime(user.nearestBirthdate),
        isFuture = user.isFuture,
    )

    /**
     * A null viewed or isFuture in the row reads as false, since only true compares equal to true.
     */
    fun fromDb(db: DbBirthday): BirthdayUser? {
        // An unparsable date in either field drops the row; getAll in BirthdaysStorage skips such
        // nulls.
        val birthdate = ZonedDateTimeUtils.parseZonedDateTime(db.birthdate) ?: return null
        val nearestBirthdate = ZonedDateTimeUtils.parseZonedDateTime(db.nearestBirthdate) ?: return null
        return BirthdayUser(
            userUid = UserUid(db.userUid),
            name = db.name,
            departmentName = db.departmentName,
            avatarUrl = db.avatarUrl,
            birthdate = birthdate,
            nearestBirthdate = nearestBirthdate,
            viewed = db.viewed == true,
            isFuture = db.isFuture == true,
        )
    }

    /**
     * A birthday is in the future from the day after today on, in the device's zone.
     */
    private fun BirthdayUserJson.asDomain(): BirthdayUser? {
        val birthdate = ZonedDateTimeUtils.parseZonedDateTime(birthdate) ?: return null
        val nearestBirthdate = ZonedDateTimeUtils.parseZonedDateTime(nearestBirthdate) ?: return null
        val today = dateProvider.currentLocalDate()
        // Example: a nearest birthday falling today gives isFuture false, and one falling tomorrow
        // gives true. toLocalDate takes the day in the zone the parsed value carries.
        return BirthdayUser(
            userUid = UserUid(userUid),
            name = name,
            departmentName = departmentName,
            avatarUrl = avatarUrl,
            birthdate = birthdate,
            nearestBirthdate = nearestBirthdate,
            viewed = viewed,
            isFuture = nearestBirthdate.toLocalDate().isAfter(today),
        )
    }
}
