/*
 * Shows the video player's playback speed choices as a list and turns user taps into store
 * intents. The store's state stream is narrowed to its playback speed part, and each emission
 * replaces the adapter's list. Picking a speed sends SelectSpeed, and the close button or
 * background sends ClosePlaybackSpeedSettings. When the store is null, taps do nothing and nothing
 * is rendered.
 */
package com.torleno.islearn.feature_video_player_impl.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.feature_video_player_impl.R
import com.torleno.islearn.feature_video_player_impl.databinding.FragmentPlaybackSpeedSelectorBinding
import com.torleno.islearn.feature_video_player_impl.di.videoPlayerStore
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerIntent
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeedState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class PlaybackSpeedSelectorFragment :
	BaseFragment(R.layout.fragment_playback_speed_selector) {

	private val mStore by videoPlayerStore()

	/**
	 * The callback only forwards the tapped speed as an intent, so the list changes only when the
	 * store emits new state.
	 */
	private val mAdapter: PlaybackSpeedAdapter by uiLazy {
		PlaybackSpeedAdapter { speed ->
			mStore?.accept(VideoPlayerIntent.SelectSpeed(speed))
		}
	}

	private val mBinding by viewBindings(FragmentPlaybackSpeedSelectorBinding::bind)

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		initPlaybackSpeedList()
		initActions()
		// Subscribing last means the list already has its adapter when the first state arrives.
		subscribeToStore()
	}

	private fun initPlaybackSpeedList() {
		mBinding.playbackSpeedList.adapter = mAdapter
	}

	private fun initActions() {
		mBinding.apply {
			close.setOnClickListener {
				mStore?.accept(VideoPlayerIntent.ClosePlaybackSpeedSettings)
			}
			// The background closes the settings the same way as the close button.
			settingBackground.setOnClickListener {
				mStore?.accept(VideoPlayerIntent.ClosePlaybackSpeedSettings)
			}
		}
	}

	private fun subscribeToStore() {
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection runs only while the lifecycle is at least STARTED; it is cancelled on
			// stop and starts again on the next start.
			lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
				mStore
					?.states
					?.map { it.playbackSpeedState }
					?.collect { render(it) }
			}
		}
	}

	private fun render(state: PlaybackSpeedState) {
		// Each emission hands the whole item list to the adapter.
		mAdapter.submitList(state.playbackSpeedItems)
	}

	companion object {
		fun newInstance(): PlaybackSpeedSelectorFragment = PlaybackSpeedSelectorFragment()
	}
}
