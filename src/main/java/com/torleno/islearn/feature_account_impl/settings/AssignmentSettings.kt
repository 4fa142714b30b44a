/*
 * Keeps the largest attachment size allowed for preview as a long preference, defaulting to 10
 * MiB.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IAssignmentSettings

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class AssignmentSettings @Inject constructor(context: Context) : IAssignmentSettings {

    override var attachmentPreviewMaxFileSize: Long by DelegatesExt.preference(
        context,
        PREVIEW_MAX_FILE_SIZE,
        DEFAULT_MAX_PREVIEW_SIZE
    )

    companion object {
        private const val ONE_MEGABYTE = 1024 * 1024
        // 10 * 1048576 = 10485760. The constant is public, unlike the others, so code outside this
        // class can use the default.
        const val DEFAULT_MAX_PREVIEW_SIZE = 10 * ONE_MEGABYTE.toLong()
        private const val PREVIEW_MAX_FILE_SIZE = "preview_max_file_size"
    }
}
