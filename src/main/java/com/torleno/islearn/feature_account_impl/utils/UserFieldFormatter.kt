/*
 * Turns a UserField into display text. A birthdate becomes a day-and-full-month string, and is
 * wrapped in a today template when dateTypeProvider says the date is today. A country code becomes
 * a country name through Locale, and every other type returns its raw value.
 */
package com.torleno.islearn.feature_account_impl.utils

import android.content.Context
import com.torleno.islearn.corefeature.IAppLanguageProvider
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandHtmlTemplate
import com.torleno.islearn.coreutils.time.DateTypeProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import java.util.Locale
import javax.inject.Inject

internal class UserFieldFormatter @Inject constructor(
    private val dateTypeProvider: DateTypeProvider,
    private val appLanguageProvider: IAppLanguageProvider,
    private val context: Context,
) : IUserFieldFormatter {

    override fun format(field: UserField): CharSequence = when (field.type) {
        UserFieldType.Birthdate -> {
            val dateTime = ZonedDateTimeUtils.parseZonedDateTime(field.value)
            // Passes a one-item list to hasBirthdayToday, so this path and the whole-list check
            // use the same today logic.
            val isBirthdayToday = hasBirthdayToday(listOf(field))
            // If the value cannot be parsed, dateTime is null; orEmpty turns a null format result
            // into an empty string.
            val formattedDate = ZonedDateTimeFormatter.formatDayFullMonth(dateTime, false).orEmpty()
            if (isBirthdayToday) {
                context.expandHtmlTemplate(R.string.birthday_date_today) {
                    replaceTo("date", formattedDate)
                }
            } else {
                formattedDate
            }
        }

        UserFieldType.CountryCode -> getCountryName(field.value)
        else -> field.value
    }

    override fun hasBirthdayToday(fields: List<UserField>): Boolean {
        // Only the first Birthdate field counts. If there is no such field or its value cannot be
        // parsed, the chain yields null, and == true turns that into false.
        return fields.find { it.type == UserFieldType.Birthdate }
            ?.let { field ->
                ZonedDateTimeUtils.parseZonedDateTime(field.value)?.let { date ->
                    dateTypeProvider.isToday(date)
                }
            } == true
    }

    /**
     * Builds a Locale from the current app language key and the given country code, then returns
     * its displayCountry. For example, the code "FR" gives that country's display name.
     */
    private fun getCountryName(countryCode: String) =
        Locale(
            appLanguageProvider.currentLanguageFlow.value.key,
            countryCode,
        ).displayCountry
}
