/*
 * Exposes one on/off flag for news. It is read and written through DelegatesExt.preference under
 * the key "news_and_banners", and reads false until a value is set.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.INewsSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class NewsSettings @Inject constructor(context: Context) : INewsSettings {

    override var isEnabled: Boolean by DelegatesExt.preference(context, KEY_IS_ENABLED, false)

    companion object {
        private const val KEY_IS_ENABLED = "news_and_banners"
    }
}
