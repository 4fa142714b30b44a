/*
 * Shows one onboarding instruction image. newInstance stores the page position in the fragment
 * arguments, so it survives re-creation, and onViewCreated reads it back to choose the drawable.
 */
package com.torleno.islearn.feature_onboarding_impl.ui.v2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_onboarding_impl.R
import com.torleno.islearn.feature_onboarding_impl.databinding.FragmentImageSlideBinding

internal class ImageSlideFragment : BaseFragment(R.layout.fragment_image_slide) {
    private val binding: FragmentImageSlideBinding by viewBindings()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments, the position falls back to 0, which shows the first image.
        val position = arguments?.getInt(POSITION_ARG) ?: 0

        // The binding root takes an image resource. Position 0 maps to the first drawable, and
        // every other value, such as 1 or 5, maps to the second.
        binding.root.setImageResource(
            if (position == 0) R.drawable.ic_onboarding_instruction_1
            else R.drawable.ic_onboarding_instruction_2
        )
    }

    companion object {

        private const val POSITION_ARG = "POSITION_ARG"

        fun newInstance(
            position: Int
        ) = ImageSlideFragment().apply {
            arguments = bundleOf(POSITION_ARG to position)
        }
    }
}
