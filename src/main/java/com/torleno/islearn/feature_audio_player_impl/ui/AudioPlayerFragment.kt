/*
 * Runs the collapsed audio player bar against an AudioPlayerViewModel held by the activity. The
 * title, the play or pause button and the clear button each pass a tap on to that model.
 * audioPlayerState redraws the title and the button icon, and viewState decides when the expanded
 * AudioPlayerDialog goes on screen. The listeners and both collectors are set up before
 * onAudioPlayerControllerCreated is called.
 */
package com.torleno.islearn.feature_audio_player_impl.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_audio_player_impl.R
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_audio_player_impl.presentation.AudioPlayerViewModel
import com.torleno.islearn.play_api.domain.AudioPlayerState

/**
 * The mini-player: the audio's title, play or pause, and close. Its title opens the expanded player,
 * which also opens by itself when the audio starts.
 */
class AudioPlayerFragment : BaseFragment(R.layout.fragment_audio_player_collapsed) {

    /**
     * Shared with the expanded player, through the activity.
     */
    private val mViewModel by lazy {
        // Being lazy, the lookup first runs in onViewCreated, when the fragment is attached and
        // requireActivity() has an activity to return.
        ViewModelProvider(requireActivity(), IAudioPlayerComponent.get().viewModelFactory)[AudioPlayerViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.collapsedTitle).setOnClickListener { mViewModel.expand() }
        view.findViewById<ImageView>(R.id.actionCollapseButton).setOnClickListener { mViewModel.onActionButtonClicked() }
        view.findViewById<ImageView>(R.id.clear).setOnClickListener { mViewModel.stop() }
        // A null state is skipped, so the bar keeps whatever it last showed.
        mViewModel.audioPlayerState.onEachWithViewLifecycle { it?.let(::render) }
        mViewModel.viewState.onEachWithViewLifecycle { state ->
            val dialog = childFragmentManager.findFragmentByTag(TAG_AUDIO_PLAYER_DIALOG)
            // The tag check stops a second dialog when expanded is emitted again or collected anew
            // after the view is recreated; nothing here dismisses the dialog when the flag turns
            // false.
            if (state.isPlayerExpanded && dialog == null) {
                AudioPlayerDialog().show(childFragmentManager, TAG_AUDIO_PLAYER_DIALOG)
            }
        }
        mViewModel.onAudioPlayerControllerCreated()
    }

    private fun render(state: AudioPlayerState) {
        // Returns without drawing when the fragment has no view at that moment.
        val view = view ?: return
        view.findViewById<TextView>(R.id.collapsedTitle).text = state.title
        view.findViewById<ImageView>(R.id.actionCollapseButton).setImageResource(
            if (state.playbackState == AudioPlayerState.PlaybackState.PLAYING) {
                R.drawable.ic_audio_player_collapse_pause
            } else {
                R.drawable.ic_audio_player_collapse_play
            }
        )
    }

    companion object {
        private const val TAG_AUDIO_PLAYER_DIALOG = "audio_player"

        fun newInstance(): AudioPlayerFragment = AudioPlayerFragment()
    }
}
