/*
 * Builds the too-long error messages for the chat name and the description by filling the limit
 * into the matching string template.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.creation

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_messaging_res.R

import javax.inject.Inject

class MaxSizeErrorStringMapper @Inject constructor(
    private val context: Context
) {
    fun mapForName(size: Int): String {
        return context.expandTemplateToString(R.string.Messaging_NewChat_ChatNameLimitError) {
            // The template's max_length placeholder is replaced with the given size as a number.
            replaceToNumber("max_length", size)
        }
    }

    fun mapForDescription(size: Int): String {
        return context.expandTemplateToString(R.string.Messaging_NewChat_ChatDescriptionLimitError) {
            replaceToNumber("max_length", size)
        }
    }
}
