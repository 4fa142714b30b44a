/*
 * Turns a failed service result into user-facing text by mapping its error kind to a string
 * resource read through the injected Context.
 */
package com.torleno.islearn.feature_info_learning_track_impl.ui

import android.content.Context
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceError
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult
import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_info_learning_track_impl.presentation.IErrorTextProvider
import javax.inject.Inject

class ErrorTextProvider @Inject constructor(
    private val context: Context
) : IErrorTextProvider {

    override fun getText(error: ServiceResult.Error): String {
        // The when has no else branch, so a new ServiceError value won't compile until mapped
        // here; TOO_OFTEN yields an empty string.
        return when (error.error) {
            ServiceError.UNKNOWN -> context.getString(R.string.unknown_error)
            ServiceError.CONNECTION -> context.getString(R.string.no_internet_connection)
            ServiceError.TOO_OFTEN -> ""
        }
    }
}
