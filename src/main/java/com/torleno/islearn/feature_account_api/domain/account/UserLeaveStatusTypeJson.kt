/*
 * Lists leave reasons and binds each one to its JSON string through Gson's SerializedName, taking
 * the strings from the companion object's constants.
 */
package com.torleno.islearn.feature_account_api.domain.account

import com.google.gson.annotations.SerializedName

enum class UserLeaveStatusTypeJson {
    /**
     * Gson reads and writes this exact string, so renaming the constant's value changes the wire
     * format.
     */
    @SerializedName(OUT_OF_THE_OFFICE_VALUE)
    OUT_OF_THE_OFFICE,

    @SerializedName(BUSINESS_TRIP_VALUE)
    BUSINESS_TRIP,

    @SerializedName(ON_VACATION_VALUE)
    ON_VACATION,

    @SerializedName(PERSONAL_LEAVE_VALUE)
    PERSONAL_LEAVE,

    @SerializedName(SICK_LEAVE_VALUE)
    SICK_LEAVE,

    @SerializedName(PARENTAL_LEAVE_VALUE)
    PARENTAL_LEAVE,

    @SerializedName(EDUCATIONAL_LEAVE_VALUE)
    EDUCATIONAL_LEAVE;

    /**
     * These are const vals, so annotations can use them and other code can compare against the
     * same JSON strings that the enum serializes to.
     */
    companion object {

        const val OUT_OF_THE_OFFICE_VALUE = "out_of_the_office"

        const val BUSINESS_TRIP_VALUE = "business_trip"

        const val ON_VACATION_VALUE = "on_vacation"

        const val PERSONAL_LEAVE_VALUE = "personal_leave"

        const val SICK_LEAVE_VALUE = "sick_leave"

        const val PARENTAL_LEAVE_VALUE = "parental_leave"

        const val EDUCATIONAL_LEAVE_VALUE = "educational_leave"

    }

}
