/*
 * Holds the content complaint switch and a maximum complaint size, both preference-backed, and
 * lets reset clear them together. The size has type Long, inferred from the 1000L default.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class ContentComplaintSettings @Inject constructor(context: Context) :
    IContentComplaintSettings {

    override var maxComplaintSize by DelegatesExt.preference(
        context = context,
        name = MAX_COMPLAINT_SIZE,
        default = DEFAULT_MAX_COMPLAINT_SIZE
    )

    override var isEnabled by DelegatesExt.preference(
        context = context,
        name = IS_COMPLAINT_ENABLED,
        default = false
    )

    /**
     * This stores 0 as the size rather than DEFAULT_MAX_COMPLAINT_SIZE, so after a reset a read
     * gives 0 instead of 1000.
     */
    override fun reset() {
        isEnabled = false
        maxComplaintSize = 0
    }

    companion object {
        private const val IS_COMPLAINT_ENABLED = "is_complaint_enabled"
        private const val MAX_COMPLAINT_SIZE = "max_complaint_size"

        /**
         * This is public, unlike the keys, so code outside the companion can refer to it.
         */
        const val DEFAULT_MAX_COMPLAINT_SIZE = 1000L
    }
}
