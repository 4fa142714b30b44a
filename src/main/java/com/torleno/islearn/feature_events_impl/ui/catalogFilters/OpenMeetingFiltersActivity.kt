/*
 * Hosts the open meeting filters fragment in a container layout and hands back presses to it,
 * finding it by tag.
 */
package com.torleno.islearn.feature_events_impl.ui.catalogFilters

import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.feature_events_impl.R

class OpenMeetingFiltersActivity : CompositeActivity(R.layout.layout_container) {

	companion object {

		private const val FRAGMENT_TAG = "open_meeting_filters_fragment"

	}

	override fun setupView(savedInstanceState: Bundle?) {
		super.setupView(savedInstanceState)
		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores it and adding again would duplicate it.
		if (savedInstanceState == null) {
			val fragment = OpenMeetingFiltersFragment.newInstance()
			supportFragmentManager.beginTransaction()
				.add(R.id.container, fragment, FRAGMENT_TAG)
				.addToBackStack(FRAGMENT_TAG)
				.commit()
		}
	}

	override fun onBackPressedImpl(): Boolean {
		val fragment =
			supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? OpenMeetingFiltersFragment
		// Gives false when no fragment of that type is found under the tag.
		return fragment?.onBackPressed() ?: false
	}

}
