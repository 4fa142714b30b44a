/*
 * Activity hosting the resources fragment, routing back presses to whatever fragment sits in its
 * container.
 */
package com.torleno.islearn.feature_resources_base.ui

import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.coreui.extensions.asBaseFragmentOrNull
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_resources_base.R

class ResourcesListActivity : CompositeActivity(R.layout.activity_resources_list) {

  /**
   * Looked up on every access, so it reflects the fragment currently in the resourcesBaseFragment
   * container, or null.
   */
  private val mCurrentFragment: BaseFragment?
    get() {
      val fragment = supportFragmentManager.findFragmentById(R.id.resourcesBaseFragment)
      return fragment.asBaseFragmentOrNull()
    }

  override fun onBackPressedImpl(): Boolean {
    val fragment = mCurrentFragment
    // Reports the press as unhandled when there is no fragment or the fragment does not consume
    // it.
    return fragment != null && fragment.onBackPressed()
  }
}
