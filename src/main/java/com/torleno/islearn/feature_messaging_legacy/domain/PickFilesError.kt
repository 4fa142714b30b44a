package com.torleno.islearn.feature_messaging_legacy.domain

/**
 * Why some picked files were not attached.
 */
sealed class PickFilesError {
    /** More files were picked than a message takes; the rest were dropped. */
    object MaxCountReached : PickFilesError()
}
