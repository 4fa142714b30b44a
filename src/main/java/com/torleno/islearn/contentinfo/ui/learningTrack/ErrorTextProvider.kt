/*
 * Maps a service error's type to a user-facing message from string resources. A too-often error
 * yields an empty string, while unknown and connection errors each get their own text.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import android.content.res.Resources

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningTrack.IErrorTextProvider
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceError
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult

class ErrorTextProvider(private val resources: Resources) : IErrorTextProvider {

    override fun getText(error: ServiceResult.Error): String =
        when (error.type) {
            ServiceError.TOO_OFTEN -> ""
            ServiceError.UNKNOWN -> resources.getString(R.string.unknown_error)
            ServiceError.CONNECTION -> resources.getString(R.string.no_internet_connection)
        }
}
