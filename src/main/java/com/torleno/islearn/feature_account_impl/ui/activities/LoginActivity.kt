/*
 * Hosts the login screen. On first creation it picks a login fragment based on the build's
 * AuthFlow and adds it under a fixed tag. On Back it either hands the press to that fragment or
 * sends the whole task to the background.
 */
package com.torleno.islearn.feature_account_impl.ui.activities

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.widget.FrameLayout
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.getScreen
import com.torleno.islearn.coreui.extensions.asBaseFragmentOrNull
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow
import com.torleno.islearn.feature_account_impl.navigation.ScreenLogin
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginBySSOInSSOAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment

internal class LoginActivity : CompositeActivity(R.layout.activity_login) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Only phone layouts are locked to portrait, so other layouts keep rotating freely.
    if (isPhoneLayout()) {
      requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    // Runs only on first creation, because after recreation the fragment manager restores the
    // tagged fragment and adding it again would create a duplicate.
    if (savedInstanceState == null) {
      val settings = this.getScreen<ScreenLogin>().settings

      val fragment: BaseFragment =
        when (BuildConfig.AUTH_FLOW) {
          AuthFlow.CLASSIC,
          AuthFlow.CLASSIC_WITH_PREDEFINED_URL -> LoginFragment.newInstance(settings = settings)

          // The SSO flow skips the classic login form and passes on only the SSO URL from the
          // screen settings.
          AuthFlow.SSO_WITH_PREDEFINED_URL -> LoginBySSOInSSOAuthFlowFragment.newInstance(ssoUrl = settings.ssoUrl)
        }

      // The tag is what onBackPressedImpl uses to find this fragment again.
      supportFragmentManager.beginTransaction()
        .add(findViewById<FrameLayout>(R.id.mainFrame).id, fragment, FRAGMENT_TAG)
        .addToBackStack(FRAGMENT_TAG)
        .commit()
    }
  }

  override fun onBackPressedImpl(): Boolean {
    return when (BuildConfig.AUTH_FLOW) {
      AuthFlow.CLASSIC,
      AuthFlow.CLASSIC_WITH_PREDEFINED_URL -> {
        val fragment =
          supportFragmentManager.findFragmentByTag(FRAGMENT_TAG).asBaseFragmentOrNull()
        // Yields false when no BaseFragment is found under the tag or it does not handle the
        // press.
        fragment?.onBackPressed() ?: false
      }
      AuthFlow.SSO_WITH_PREDEFINED_URL -> {
        // In the SSO flow Back never closes the login screen: the task moves behind other apps and
        // the press counts as handled.
        moveTaskToBack(true)
        true
      }
    }
  }

  companion object {
    const val FRAGMENT_TAG = "tag:login_fragment"
  }
}
