/*
 * Chooses the drawable resource to show next to a public profile field. `getIconResource` decides
 * between the field's own icon string and its field type. A non-empty icon string is passed
 * through `find` and then looked up in the `IconType` table. Otherwise the field type is looked up
 * in a four-entry table. Every lookup that finds no match falls back to the same default drawable.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.annotation.DrawableRes
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.domain.model.IconType
import com.torleno.islearn.feature_public_profile_impl.domain.model.find
import javax.inject.Inject

/**
 * Has no state and an empty injectable constructor, so any instance gives the same result for the
 * same field.
 */
internal class UserFieldIconProvider @Inject constructor() {

    @DrawableRes
    fun getIconResource(field: PublicUserField): Int {
        // The icon string takes priority over the field type. With icon "" and type Phone, the
        // result is the phone drawable. With a non-empty icon and type Phone, the icon string
        // decides the result.
        val iconType = field.icon
        return when {
            // The Undefined check runs only when the icon is absent. An Undefined field that does
            // carry an icon string still goes through the `IconType` path below.
            iconType.isNullOrEmpty() && field.type is UserFieldType.Undefined -> getDefaultIcon()
            else -> {
                if (iconType != null && iconType.isNotEmpty()) {
                    // The result of `find` goes straight into the `IconType` table, so a string
                    // that yields no listed constant falls through to the default drawable.
                    getIcon(find(iconType))
                } else {
                    getIcon(field.type)
                }
            }
        }
    }

    /**
     * Only Birthdate, About, Phone and Email have their own drawables. Any other field type gets
     * the default icon.
     */
    @DrawableRes
    private fun getIcon(userFieldType: UserFieldType): Int {
        return when (userFieldType) {
            UserFieldType.Birthdate -> R.drawable.ic_main_menu_birthdays_2
            UserFieldType.About -> R.drawable.ic_about_me
            UserFieldType.Phone -> R.drawable.ic_user_field_type_phone
            UserFieldType.Email -> R.drawable.ic_user_field_type_email
            else -> getDefaultIcon()
        }
    }

    /**
     * Public so callers that already hold an `IconType` can resolve it directly. A null type or
     * any constant not listed here returns the default drawable.
     */
    @DrawableRes
    fun getIcon(type: IconType?): Int {
        return when (type) {
            IconType.ARROW_RIGHT_MESSAGE -> R.drawable.ic_user_field_type_arrow_right_message
            IconType.ARROW_UP_CIRCLE -> R.drawable.ic_user_field_type_arrow_up_circle
            IconType.ATSIGN -> R.drawable.ic_user_field_type_atsign
            IconType.BADGE -> R.drawable.ic_user_field_type_badge
            IconType.BELL -> R.drawable.ic_user_field_type_bell
            IconType.CAMERA -> R.drawable.ic_user_field_type_camera
            IconType.CASE -> R.drawable.ic_user_field_type_case
            IconType.CERTIFICATE -> R.drawable.ic_user_field_type_certificate
            IconType.CUP -> R.drawable.ic_user_field_type_cup
            IconType.DANGER -> R.drawable.ic_user_field_type_danger
            IconType.DEPARTMENT -> R.drawable.ic_user_field_type_department
            IconType.DOT -> R.drawable.ic_user_field_type_dot
            IconType.EMAIL -> R.drawable.ic_user_field_type_email
            IconType.EYE_OPENED -> R.drawable.ic_user_field_type_eye_opened
            IconType.FLAG -> R.drawable.ic_user_field_type_flag
            IconType.GIFT -> R.drawable.ic_user_field_type_gift
            IconType.GLOBE -> R.drawable.ic_user_field_type_globe
            IconType.GRADUATE -> R.drawable.ic_user_field_type_graduate
            IconType.HEART -> R.drawable.ic_user_field_type_heart
            IconType.HEART_PLUS -> R.drawable.ic_user_field_type_heart_plus
            IconType.HOME -> R.drawable.ic_user_field_type_home
            IconType.INFO -> R.drawable.ic_user_field_type_info
            IconType.INFO_2 -> R.drawable.ic_user_field_type_info2
            IconType.INFO_3 -> R.drawable.ic_user_field_type_info3
            IconType.LOCATION -> R.drawable.ic_user_field_type_location
            IconType.LOCK -> R.drawable.ic_user_field_type_lock
            IconType.MAGIC -> R.drawable.ic_user_field_type_magic
            IconType.MEGAPHONE -> R.drawable.ic_user_field_type_megaphone
            IconType.MONITOR -> R.drawable.ic_user_field_type_monitor
            IconType.ORGCHART -> R.drawable.ic_user_field_type_orgchart
            IconType.PHONE -> R.drawable.ic_user_field_type_phone
            IconType.PIN -> R.drawable.ic_user_field_type_pin
            IconType.PLUS -> R.drawable.ic_user_field_type_plus
            IconType.PRINT -> R.drawable.ic_user_field_type_print
            IconType.REPLAY -> R.drawable.ic_user_field_type_replay
            IconType.SAFE -> R.drawable.ic_user_field_type_safe
            IconType.SALUT -> R.drawable.ic_user_field_type_salut
            IconType.STAR -> R.drawable.ic_user_field_type_star
            // `USER_ARROW` and `USER_STAR` map to drawables whose names differ from the constant
            // names. Keep these pairings as they are when editing the table.
            IconType.USER_ARROW -> R.drawable.ic_user_field_type_supervisor
            IconType.USER_BADGE -> R.drawable.ic_user_field_type_user_badge
            IconType.USER_SQUARE -> R.drawable.ic_user_field_type_user_square
            IconType.USER_STAR -> R.drawable.ic_user_field_type_co_supervisor
            else -> getDefaultIcon()
        }
    }

    /**
     * The single fallback shared by all three lookup paths. Changing it changes every unmatched
     * case at once.
     */
    @DrawableRes
    private fun getDefaultIcon(): Int {
        return R.drawable.ic_default
    }
}
