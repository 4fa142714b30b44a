/*
 * Shows a Material Snackbar whose content is a custom inflated layout added on top of a
 * transparent Snackbar background. Only one snackbar is tracked at a time: show() first dismisses
 * any previous one, and dismiss() clears both references. The string-resource overload resolves
 * the text through the parent view's context and then delegates.
 */
package com.torleno.islearn.core_ui_kit.fragments

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.core_ui_kit.databinding.LayBaseSnackbarBinding

class BaseSnackBar(private val layoutInflater: LayoutInflater) {

	private var mSnackBar: Snackbar? = null
	private var mBinding: LayBaseSnackbarBinding? = null

	fun show(
		text: CharSequence,
		parentView: View,
		transform: LayBaseSnackbarBinding.() -> Unit = {}
	) {
		// This ensures the old snackbar is closed before mSnackBar is replaced.
		dismiss()

		// The text is empty because the message lives in the custom layout, and LENGTH_LONG is
		// immediately overridden by SNACKBAR_DURATION.
		val snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_LONG).apply {
			duration = SNACKBAR_DURATION
			animationMode = Snackbar.ANIMATION_MODE_SLIDE
			view.setBackgroundColor(Color.TRANSPARENT)
			view.elevation = SNACKBAR_ELEVATION
			// A tap calls this class's dismiss(), not Snackbar's, so the stored references are
			// cleared too.
			view.setOnClickListener { dismiss() }
		}

		LayBaseSnackbarBinding.inflate(layoutInflater, null, false)
			.also { mBinding = it }
			.apply {
				message.text = text
				// transform runs after the message is set, so it can override the text or restyle
				// any view.
				transform(this)
			}
			.also { binding ->
				(snackbar.view as Snackbar.SnackbarLayout).addView(binding.root, 0)
				snackbar.show()
				mSnackBar = snackbar
			}
	}

	fun show(
		@StringRes stringRes: Int,
		parentView: View,
		transform: LayBaseSnackbarBinding.() -> Unit = {}
	) {
		val text = parentView.context.getString(stringRes)
		show(text, parentView, transform)
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun dismiss() {
		mSnackBar?.dismiss()
		mSnackBar = null
		mBinding = null
	}

	companion object {
		/**
		 * The duration is in milliseconds, so the snackbar stays for 8 seconds unless it is tapped
		 * or replaced.
		 */
		private const val SNACKBAR_DURATION = 8000
		private const val SNACKBAR_ELEVATION = 24f
	}
}
