/*
 * Turns a user field id into the label shown for that field. The id is resolved to a UserFieldType
 * and each known type reads a fixed string resource, so the caller passes only Resources, the id
 * and a name that is used solely when the id is not recognized.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.filters.common

import android.content.res.Resources
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper
import com.torleno.islearn.feature_public_profile_impl.R
import javax.inject.Inject

internal class UserFieldStringMapper @Inject constructor() : IUserFieldStringMapper {
    override fun map(
        resources: Resources,
        name: String?,
        userFieldId: String,
    ): String = when (UserFieldType.find(userFieldId)) {
        UserFieldType.JobTitle -> resources.getString(R.string.org_chart_job_title)
        UserFieldType.FirstName -> resources.getString(R.string.org_chart_first_name)
        UserFieldType.LastName -> resources.getString(R.string.org_chart_last_name)
        UserFieldType.Login -> resources.getString(R.string.org_chart_login)
        UserFieldType.Email -> resources.getString(R.string.org_chart_email)
        UserFieldType.Phone -> resources.getString(R.string.org_chart_phone)
        // Country name and country code share one label, so both show the same heading.
        UserFieldType.CountryName,
        UserFieldType.CountryCode,
        -> resources.getString(R.string.org_chart_country)
        // The About and Birthdate labels come from the shared core resources rather than this
        // module's R.
        UserFieldType.About -> resources.getString(com.torleno.islearn.coreres.R.string.user_field_about_info)
        UserFieldType.Birthdate -> resources.getString(com.torleno.islearn.coreres.R.string.user_field_birthday)
        // Unknown fields fall back to the name supplied by the caller
        UserFieldType.Undefined -> name.orEmpty()
    }
}
