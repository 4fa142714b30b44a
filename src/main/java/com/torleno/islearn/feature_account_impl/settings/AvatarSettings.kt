/*
 * Holds the avatar-changing limits as four preferences: an enabled flag, a minimum side size, a
 * maximum side size and a maximum file size. Each preference has its own key and default, and
 * reset writes every default back.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class AvatarSettings @Inject constructor(context: Context) : IAvatarSettings {

    /**
     * This flag stays false until it is written, so avatar changing starts out off.
     */
    override var isEnabled by DelegatesExt.preference(
        context = context,
        name = KEY_AVATAR_CHANGING_ENABLED,
        default = DEFAULT_AVATAR_CHANGING_ENABLED
    )

    /**
     * All three size limits default to 0L.
     */
    override var minSideSize by DelegatesExt.preference(
        context = context,
        name = KEY_AVATAR_MIN_SIDE_SIZE,
        default = DEFAULT_AVATAR_MIN_SIDE_SIZE
    )

    override var maxSideSize by DelegatesExt.preference(
        context = context,
        name = KEY_AVATAR_MAX_SIDE_SIZE,
        default = DEFAULT_AVATAR_MAX_SIDE_SIZE
    )

    override var maxFileSize by DelegatesExt.preference(
        context = context,
        name = KEY_AVATAR_MAX_FILE_SIZE,
        default = DEFAULT_AVATAR_MAX_FILE_SIZE
    )

    /**
     * Writes the defaults instead of removing the keys, so afterwards the stored values are false
     * and 0 in every case.
     */
    override fun reset() {
        isEnabled = DEFAULT_AVATAR_CHANGING_ENABLED
        maxFileSize = DEFAULT_AVATAR_MAX_FILE_SIZE
        maxSideSize = DEFAULT_AVATAR_MAX_SIDE_SIZE
        minSideSize = DEFAULT_AVATAR_MIN_SIDE_SIZE
    }

    companion object {
        private const val KEY_AVATAR_CHANGING_ENABLED = "avatar_changing_enabled"
        private const val KEY_AVATAR_MIN_SIDE_SIZE = "avatar_min_side_size"
        private const val KEY_AVATAR_MAX_SIDE_SIZE = "avatar_max_side_size"
        private const val KEY_AVATAR_MAX_FILE_SIZE = "avatar_max_file_size"

        /**
         * These defaults are the values that both the preference reads before any write and reset
         * use.
         */
        private const val DEFAULT_AVATAR_CHANGING_ENABLED = false
        private const val DEFAULT_AVATAR_MIN_SIDE_SIZE = 0L
        private const val DEFAULT_AVATAR_MAX_SIDE_SIZE = 0L
        private const val DEFAULT_AVATAR_MAX_FILE_SIZE = 0L
    }
}
