/*
 * Provides a fragment base whose whole view is a ComposeView hosting the composable returned by
 * createContent(). onCreateView is final, so subclasses only supply content. The composition is
 * disposed when the view tree's lifecycle is destroyed.
 */
package com.torleno.islearn.core_ui_kit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

abstract class BaseComposeFragment : BaseFragment() {

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): ComposeView {
		return ComposeView(requireContext()).apply {
			this.setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			// createContent() is called inside the composition, not once at view creation.
			setContent { createContent()() }
		}
	}

	abstract fun createContent(): @Composable () -> Unit
}
