/*
 * Hosts the profile screen from the activity_profile layout and locks it to portrait on phone
 * layouts during view setup; everything else is inherited from CompositeActivity.
 */
package com.torleno.islearn.feature_account_impl.ui.activities

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_account_impl.R

internal class ProfileActivity : CompositeActivity(R.layout.activity_profile) {

  override fun setupView(savedInstanceState: Bundle?) {
    super.setupView(savedInstanceState)
    if (isPhoneLayout()) {
      requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }
  }
}
