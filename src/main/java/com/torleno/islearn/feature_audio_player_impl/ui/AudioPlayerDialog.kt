/*
 * Shows the expanded player as a bottom sheet and wires its buttons and seek bar to
 * AudioPlayerViewModel. While the view is at least STARTED, it collects two flows: the player
 * state, rendered into title, seek bar, times, speed and the play or pause icon, and the view
 * state, rendered into speed visibility and the status label. Dismissing the sheet, by any route,
 * collapses the view model's expanded flag. All rendering looks views up by id on each emission
 * and skips when the fragment has no view.
 */
package com.torleno.islearn.feature_audio_player_impl.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coreui.ui.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_audio_player_impl.R
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_audio_player_impl.presentation.AudioPlayerViewModel
import com.torleno.islearn.feature_audio_player_impl.presentation.AudioPlayerViewState
import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.coreres.R as CoreR
import kotlinx.coroutines.launch

/**
 * The expanded player, a bottom sheet over the screen: title, status, position, seek, speed.
 */
class AudioPlayerDialog : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so every caller in that activity using the same factory gets this
     * one view model; it is created lazily on first use, after the fragment is attached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), IAudioPlayerComponent.get().viewModelFactory)[AudioPlayerViewModel::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fragment_audio_player

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageButton>(R.id.actionButton).setOnClickListener { mViewModel.onActionButtonClicked() }
        view.findViewById<TextView>(R.id.speed).setOnClickListener { mViewModel.changeSpeed() }
        view.findViewById<ImageButton>(R.id.forward).setOnClickListener { mViewModel.seekForward() }
        view.findViewById<ImageButton>(R.id.replay).setOnClickListener { mViewModel.seekBack() }
        view.findViewById<SeekBar>(R.id.audioProgress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. render sets progress with fromUser false, so
                // position updates do not feed back into seeks.
                if (fromUser) mViewModel.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The player state is collected in a child coroutine because collect suspends.
                // Both collections stop when the view drops below STARTED and start again when it
                // returns.
                launch { mViewModel.audioPlayerState.collect { it?.let(::render) } }
                mViewModel.viewState.collect(::renderViewState)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Keeps the expanded flag in step with the sheet however it closed: swipe, back or outside
        // tap.
        mViewModel.collapse()
    }

    private fun render(state: AudioPlayerState) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.title).text = state.title
        view.findViewById<SeekBar>(R.id.audioProgress).apply {
            // max is set before progress because a SeekBar clamps progress to its max; values are
            // milliseconds narrowed to Int.
            max = state.duration.toInt()
            progress = state.currentPosition.toInt()
            secondaryProgress = state.bufferedPosition.toInt()
        }
        view.findViewById<TextView>(R.id.duration).text = state.duration.asTime()
        view.findViewById<TextView>(R.id.currentProgress).text = state.currentPosition.asTime()
        // Shows the Float as it prints: 1.25 gives "1.25x" and 1 gives "1.0x".
        view.findViewById<TextView>(R.id.speed).text = "${state.speed}x"
        view.findViewById<ImageButton>(R.id.actionButton).setImageResource(
            if (state.playbackState == AudioPlayerState.PlaybackState.PLAYING) R.drawable.ic_audio_player_pause else R.drawable.ic_audio_player_play
        )
    }

    private fun renderViewState(state: AudioPlayerViewState) {
        val view = view ?: return
        // INVISIBLE keeps the speed control's space, so the layout does not shift when the toggle
        // is off.
        view.findViewById<TextView>(R.id.speed).visibility = if (state.isPlayingSpeedVisible) View.VISIBLE else View.INVISIBLE
        // Any other status, such as UNKNOWN, hides the frame and leaves the last label text in
        // place.
        val status = when (state.contentStatus) {
            ContentStatus.PASSED -> CoreR.string.passed
            ContentStatus.COMPLETE -> CoreR.string.complete
            ContentStatus.INCOMPLETE -> CoreR.string.incomplete
            ContentStatus.IN_PROGRESS -> CoreR.string.in_progress
            ContentStatus.NOT_STARTED -> CoreR.string.not_started
            ContentStatus.FAILED -> CoreR.string.failed
            else -> null
        }
        view.findViewById<View>(R.id.statusFrame).visibility = if (status == null) View.INVISIBLE else View.VISIBLE
        status?.let { view.findViewById<TextView>(R.id.status).setText(it) }
    }

    /**
     * Minutes and seconds, as 1:05.
     */
    private fun Long.asTime(): String {
        // Negative values show as 0:00, and minutes do not roll into hours: 65000 ms gives "1:05",
        // and 3725000 ms gives "62:05".
        val seconds = coerceAtLeast(0L) / MS_PER_SEC
        return "%d:%02d".format(seconds / SEC_PER_MIN, seconds % SEC_PER_MIN)
    }

    private companion object {
        const val MS_PER_SEC = 1000L
        const val SEC_PER_MIN = 60L
    }
}
