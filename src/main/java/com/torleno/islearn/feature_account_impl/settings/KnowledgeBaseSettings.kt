/*
 * Keeps an enabled flag and a preferred version. The version is stored as the raw value of a
 * KnowledgeBaseVersion and converted back with asVersion on every read, so the delegate holds the
 * value rather than the enum. reset restores false and V_1.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion
import com.torleno.islearn.feature_account_api.domain.settings.IKnowledgeBaseSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class KnowledgeBaseSettings @Inject constructor(
    context: Context
): IKnowledgeBaseSettings {

    private val isEnabledPreference = DelegatesExt.preference(context, KEY_IS_ENABLED, false)
    override var isEnabled by isEnabledPreference

    private val mVersionPreference = DelegatesExt.preference(context, KEY_VERSION, KnowledgeBaseVersion.V_1.value)
    private var mVersion by mVersionPreference

    /**
     * The setter writes value.value, the same form as the V_1.value default, so reads and writes
     * agree on what is stored.
     */
    override var preferredVersion
        get() = KnowledgeBaseVersion.asVersion(mVersion)
        set(value) { mVersion = value.value }

    override fun reset() {
        isEnabled = false
        preferredVersion = KnowledgeBaseVersion.V_1
    }

    companion object {
        private const val KEY_IS_ENABLED = "RESOURCES_BASE_ENABLED"
        private const val KEY_VERSION = "KNOWLEDGE_BASE_VERSION"
    }
}
