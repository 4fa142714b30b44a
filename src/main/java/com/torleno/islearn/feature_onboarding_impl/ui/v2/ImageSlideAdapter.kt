/*
 * Feeds a two-page ViewPager2, building an ImageSlideFragment for each page position under the
 * given fragment's lifecycle.
 */
package com.torleno.islearn.feature_onboarding_impl.ui.v2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ImageSlideAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = SLIDE_COUNT

    override fun createFragment(position: Int): ImageSlideFragment =
        ImageSlideFragment.newInstance(position)

    private companion object {
        // Any position after 0 shows the second image.
        private const val SLIDE_COUNT = 2
    }
}
