/*
 * Builds an AlertDialog around a custom inflated layout that holds a title, a message and up to
 * two buttons. The nested Builder collects values through chained setters that return the same
 * instance, and nothing is shown until create() runs. create() inflates the layout, wires the
 * cancel and dismiss callbacks, and passes the window to addSecureFlagIfNeeded. It then hides
 * every view whose value was never set. A button click runs the stored callback and then calls
 * dismissOnDestroy on the dialog.
 */
package com.torleno.islearn.core_ui_kit.fragments

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.core_ui_kit.databinding.LayBaseDialogBinding
import com.torleno.islearn.coreui.extensions.addSecureFlagIfNeeded
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible

object BaseAlertDialog {

	@Suppress("MemberVisibilityCanBePrivate")
	class Builder(private val context: Context) {
		private var mTitle: String? = null
		private var mMessage: CharSequence? = null
		private var mPositiveButtonTextRes: Int? = null
		/**
		 * No-op defaults let create() and the click listeners invoke callbacks without null
		 * checks.
		 */
		private var mPositiveButtonOnClick: (Button) -> Unit = {}
		private var mNegativeButtonTextRes: Int? = null
		private var mNegativeButtonOnClick: (Button) -> Unit = {}
		private var mOnCancel: () -> Unit = {}
		private var mOnDismiss: () -> Unit = {}

		@Suppress("unused")
		fun setTitle(@StringRes titleRes: Int): Builder {
			// The string is resolved right away with the builder's context, and a later setTitle
			// call replaces it.
			mTitle = context.getString(titleRes)
			return this
		}

		fun setTitle(title: String?): Builder {
			mTitle = title
			return this
		}

		fun setMessage(@StringRes messageRes: Int): Builder {
			mMessage = context.getString(messageRes)
			return this
		}

		fun setMessage(message: CharSequence): Builder {
			mMessage = message
			return this
		}

		@Suppress("MemberVisibilityCanBePrivate")
		fun setPositiveButton(
			@StringRes textRes: Int,
			onClick: (Button) -> Unit = {},
		): Builder {
			// Only the resource id is stored, and create() resolves it through setText; the button
			// stays hidden unless this or setNegativeButton is called.
			mPositiveButtonTextRes = textRes
			mPositiveButtonOnClick = onClick
			return this
		}

		@Suppress("unused")
		fun setNegativeButton(
			@StringRes textRes: Int,
			onClick: (Button) -> Unit = {},
		): Builder {
			mNegativeButtonTextRes = textRes
			mNegativeButtonOnClick = onClick
			return this
		}


		@Suppress("unused")
		fun setOnDismiss(action: () -> Unit = {}): Builder {
			mOnDismiss = action
			return this
		}

		@Suppress("unused")
		fun setOnCancel(action: () -> Unit = {}): Builder {
			mOnCancel = action
			return this
		}

		fun create(): AlertDialog {
			// The layout is inflated without a parent because setView gives the dialog ownership
			// of it.
			val binding = LayBaseDialogBinding.inflate(LayoutInflater.from(context), null, false)
			val dialog = AlertDialog.Builder(context)
				.setView(binding.root)
				.setOnCancelListener { mOnCancel() }
				.setOnDismissListener { mOnDismiss() }
				.create()
					.apply {
						// The window can be null, and the flag is applied before the dialog is
						// ever shown.
						window?.let { window ->
							window.addSecureFlagIfNeeded(context)
						}
					}

			// Explicit casts are used because a mutable property cannot be smart-cast after its
			// null check.
			if (mTitle != null) {
				binding.title.text = mTitle as String
			} else {
				binding.title.gone()
			}

			if (mMessage != null) {
				binding.message.text = mMessage as CharSequence
			} else {
				binding.message.gone()
			}

			// With neither button set, both stay gone and the dialog shows no buttons at all.
			if (mPositiveButtonTextRes != null) {
				(mPositiveButtonTextRes as Int).also {
					binding.positiveButton.visible()
					binding.positiveButton.setText(it)
					// The callback runs before dismissOnDestroy, so it still sees the open dialog
					// and receives the clicked button.
					binding.positiveButton.setOnClickListener {
						mPositiveButtonOnClick(binding.positiveButton)
						dialog.dismissOnDestroy()
					}
				}
			} else {
				binding.positiveButton.gone()
			}

			if (mNegativeButtonTextRes != null) {
				(mNegativeButtonTextRes as Int).also {
					binding.negativeButton.visible()
					binding.negativeButton.setText(it)
					binding.negativeButton.setOnClickListener {
						mNegativeButtonOnClick(binding.negativeButton)
						dialog.dismissOnDestroy()
					}
				}
			} else {
				binding.negativeButton.gone()
			}

			return dialog
		}

		fun show(): AlertDialog {
			// Each call builds a fresh dialog from the current builder values.
			return create().apply { show() }
		}
	}
}
