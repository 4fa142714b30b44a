package com.torleno.islearn.feature_info_learning_track_impl.presentation

import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult

/**
 * The message shown for a learning track that could not be loaded.
 */
interface IErrorTextProvider {
    fun getText(error: ServiceResult.Error): String
}
