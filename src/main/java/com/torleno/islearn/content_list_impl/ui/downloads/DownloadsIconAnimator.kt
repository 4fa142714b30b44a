/*
 * Runs a downloads icon as a looping frame animation in a lifecycle coroutine, beside two fixed
 * states. One job field is shared, and animate starts a loop only when no job is active. Hide,
 * show and cancel stop that job first, so a running loop does not overwrite the fixed image. The
 * loop draws on the view passed to animate, while show and hide use the constructor's view.
 */
package com.torleno.islearn.content_list_impl.ui.downloads

import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.feature_content_list_impl.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadsIconAnimator(private val imageView: ImageView) {

	fun hide() {
		mAnimateJob?.cancel()
		imageView.isInvisible = true
	}
	fun show() {
		mAnimateJob?.cancel()
		imageView.setImageResource(R.drawable.ic_downloads)
		imageView.isVisible = true
	}

	private var mAnimateJob: Job? = null

	/**
	 * A call made while a loop is active does nothing. Because the job lives in lifecycleScope, it
	 * also ends when the owner is destroyed.
	 */
	fun animate(imageView: ImageView, lifecycleOwner: LifecycleOwner) {
		if (mAnimateJob?.isActive != true) {
			imageView.isVisible = true
			mAnimateJob = lifecycleOwner
				.lifecycleScope
				.launch {
					var frameIndex = 0

					while (isActive) {
						imageView.setImageResource(mAnimationFrames[frameIndex])

						delay(DEFAULT_DELAY)
						// Each frame lasts 100 ms, and index 9 wraps back to 0, so one pass over
						// the ten frames takes about one second.
						frameIndex = if (frameIndex == mAnimationFrames.lastIndex) 0 else frameIndex + 1
					}
				}
		}
	}

	/**
	 * Stops the loop but leaves the last drawn frame and the visibility unchanged.
	 */
	fun cancel() {
		mAnimateJob?.cancel()
	}

	companion object {
		private const val DEFAULT_DELAY: Long = 100

		private val mAnimationFrames = listOf(
			R.drawable.ic_downloads,
			R.drawable.ic_downloads_1,
			R.drawable.ic_downloads_2,
			R.drawable.ic_downloads_3,
			R.drawable.ic_downloads_4,
			R.drawable.ic_downloads_5,
			R.drawable.ic_downloads_6,
			R.drawable.ic_downloads_7,
			R.drawable.ic_downloads_8,
			R.drawable.ic_downloads_9
		)
	}
}
