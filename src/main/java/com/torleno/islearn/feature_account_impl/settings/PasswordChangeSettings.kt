/*
 * Holds one on/off flag for password changing, backed by DelegatesExt.preference under
 * PASSWORD_CHANGING_SETTING. It reads false until a value is set.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IPasswordChangeSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class PasswordChangeSettings @Inject constructor(context: Context) : IPasswordChangeSettings {

    override var isEnabled: Boolean by DelegatesExt.preference(context, PASSWORD_CHANGING_SETTING, false)

    companion object {
        // Public, unlike most keys in these settings classes, so the key string can be shared
        // outside this class.
        const val PASSWORD_CHANGING_SETTING = "password_changing_setting"
    }
}
