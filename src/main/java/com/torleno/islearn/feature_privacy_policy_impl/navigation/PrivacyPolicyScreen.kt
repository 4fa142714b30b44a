/*
 * Describes the privacy policy screen as an activity navigation target. It carries
 * PrivacyPolicyArgs for that screen and names PrivacyPolicyActivity as the activity to open.
 */
package com.torleno.islearn.feature_privacy_policy_impl.navigation

import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.ui.PrivacyPolicyActivity

/**
 * Экран политики конфиденциальности
 * [args] - см [PrivacyPolicyArgs]
 */
class PrivacyPolicyScreen(
    val args: PrivacyPolicyArgs
): IAppActivityScreen {
    /**
     * Returns the class reference only; no activity instance is created here.
     */
    override val activityClass: Class<out AppCompatActivity>
        get() = PrivacyPolicyActivity::class.java
}
