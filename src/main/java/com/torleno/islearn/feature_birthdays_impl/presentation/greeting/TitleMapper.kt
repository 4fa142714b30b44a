/*
 * Builds the greeting card title from the user's name, falling back to a nameless string resource
 * when no first name is left.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation.greeting

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_birthdays_impl.R
import javax.inject.Inject

class TitleMapper @Inject constructor(
    private val context: Context,
) {

    /**
     * Greets the user by first name, the first word of the name.
     */
    fun map(name: String): String {
        // "  Anna Maria " trims to "Anna Maria" and yields "Anna", while a blank name yields ""
        // and so gets the nameless title.
        val firstName = name.trim().substringBefore(' ')
        return if (firstName.isEmpty()) {
            context.getString(R.string.birthdays_greeting_title_without_name)
        } else {
            context.expandTemplateToString(R.string.birthdays_greeting_title_with_name) {
                replaceTo("name", firstName)
            }
        }
    }
}
