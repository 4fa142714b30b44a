/*
 * Shows a bottom-sheet audio player whose controls forward taps and seek-bar drags to an
 * AudioPlayerViewModel taken from the host activity, and whose views are redrawn from that view
 * model's observed state. onViewCreated fetches the view model first, then wires the sheet
 * behaviour, buttons and seek bar, and subscribes last, so every listener and observer reads the
 * same mViewModel field. Player state drives the title, seek bar, time labels, speed label and
 * play/pause icon, while content status drives a separate status label. Views are looked up by id
 * on every update rather than cached.
 */
package com.torleno.islearn.contentinfo.ui.audio

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.course.AudioPlayerViewModel
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ContentStatus.*
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visibleIfOrInvisible
import com.torleno.islearn.coreui.ui.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.time.asProgressTime
import com.torleno.islearn.play_api.domain.AudioPlayerState

/**
 * layoutRes overrides the base fragment's property; newInstance relies on the default player
 * layout.
 */
class AudioPlayerDialog(override val layoutRes: Int = R.layout.fragment_audio_player)
    : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): AudioPlayerDialog {
            return AudioPlayerDialog()
        }

        private const val SPEED_PATTERN = "speed"
    }

    /**
     * Scoped to the activity, so it is shared with anything else in that activity asking for the
     * same class; when there is no activity it stays null and every handler and subscription below
     * does nothing.
     */
    private var mViewModel: AudioPlayerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel = activity?.let { ViewModelProviders.of(it)[AudioPlayerViewModel::class.java] }

        setupDialogBehavior()
        initButtons()
        initSeekBar()
        subscribeToViewModel()
    }

    private fun setupDialogBehavior() {
        val dialog = (this.dialog as? BottomSheetDialog)
        val behavior = dialog?.behavior
        // The sheet opens fully expanded at once instead of starting collapsed.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // The dim amount is a third of the offset and the expanded group's alpha follows the
            // offset directly, e.g. an offset of 0.6 gives dim 0.2 and alpha 0.6.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                (this@AudioPlayerDialog.dialog as? BottomSheetDialog)?.window?.setDimAmount(slideOffset / 3)

                val expandedPlayerGroup = requireView().findViewById<ConstraintLayout>(R.id.expandedPlayerGroup)
                expandedPlayerGroup.alpha = slideOffset
            }
        })

        // The title tap hides the sheet only from the expanded state; in any other state it is
        // ignored.
        requireView().findViewById<TextView>(R.id.title).setOnClickListener {
            if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    private fun initButtons() {
        val actionButton = requireView().findViewById<ImageButton>(R.id.actionButton)
        actionButton.setOnClickListener { mViewModel?.onActionButtonClicked() }

        val speed = requireView().findViewById<TextView>(R.id.speed)
        speed.setOnClickListener { mViewModel?.changeSpeed() }

        val forward = requireView().findViewById<ImageButton>(R.id.forward)
        forward.setOnClickListener { mViewModel?.seekForward() }

        val replay = requireView().findViewById<ImageButton>(R.id.replay)
        replay.setOnClickListener { mViewModel?.seekBack() }
    }

    private fun initSeekBar() {
        val audioProgress = requireView().findViewById<SeekBar>(R.id.audioProgress)
        audioProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress in updateState also fires this callback, so without the
                // fromUser check each position update would issue a seek to the position just
                // reported.
                if (fromUser) {
                    mViewModel?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * All three observers are attached before subscribeToContentRepository is called.
     */
    private fun subscribeToViewModel() {
        val viewState = mViewModel?.audioPlayerViewState
        viewState?.let { viewObserveWith(it, this::updateState) }

        val statusViewState = mViewModel?.contentStatus
        statusViewState?.let { viewObserveWith(it, this::updateStatusViewState) }

        // The speed label's visibility follows this observable through visibleIfOrInvisible.
        mViewModel?.isPlayingSpeedVisible()?.let { visible ->
            val view = requireView().findViewById<TextView>(R.id.speed)
            viewObserveWith(visible, view::visibleIfOrInvisible)
        }

        mViewModel?.subscribeToContentRepository()
    }

    private fun updateStatusViewState(contentStatus: ContentStatus) {
        val status = requireView().findViewById<TextView>(R.id.status)
        // ACCEPTED and ALREADY_ACCEPTED map to the same text.
        val value = when(contentStatus) {
            PASSED -> resources.getString(R.string.passed)
            COMPLETE -> resources.getString(R.string.complete)
            INCOMPLETE -> resources.getString(R.string.incomplete)
            IN_PROGRESS -> resources.getString(R.string.in_progress)
            NOT_STARTED -> resources.getString(R.string.not_started)
            NOT_ASSIGNED -> resources.getString(R.string.not_assigned)
            FAILED -> resources.getString(R.string.failed)
            LOCKED -> resources.getString(R.string.lp_locked)
            RESTRICTED -> resources.getString(R.string.lp_restricted)
            WAITING -> resources.getString(R.string.waiting_sync)
            PENDING -> resources.getString(R.string.pending)
            ACCEPTED -> resources.getString(R.string.accepted)
            ALREADY_ACCEPTED -> resources.getString(R.string.accepted)
            DECLINED -> resources.getString(R.string.declined)
            else -> {
                val statusFrame = requireView().findViewById<FrameLayout>(R.id.statusFrame)
                statusFrame.invisible()
                ""
            }
        }
        status.text = value
    }

    private fun updateState(state: AudioPlayerState) {
        val titleView = requireView().findViewById<TextView>(R.id.title)
        titleView.setTextIfChange(state.title)

        // With a negative duration only the title is updated; seek bar, times, speed and icon keep
        // their previous values.
        if (state.duration < 0) {
            return
        }

        val audioProgress = requireView().findViewById<SeekBar>(R.id.audioProgress)
        // Max, progress and secondary progress share the duration's unit, narrowed to Int, e.g.
        // duration 180000 and position 45000 put the thumb a quarter along, with buffering shown
        // as the secondary bar.
        audioProgress.max = state.duration.toInt()

        requireView().findViewById<SeekBar>(R.id.audioProgress).progress = state.currentPosition.toInt()
        requireView().findViewById<SeekBar>(R.id.audioProgress).secondaryProgress = state.bufferedPosition.toInt()

        val duration = requireView().findViewById<TextView>(R.id.duration)
        duration.setTextIfChange(state.duration.asProgressTime())

        val currentPosition = requireView().findViewById<TextView>(R.id.currentProgress)
        currentPosition.setTextIfChange(state.currentPosition.asProgressTime())

        val speed = requireView().findViewById<TextView>(R.id.speed)
        // The speed template's placeholder named by SPEED_PATTERN is replaced with the speed's
        // toString, so 1.5 appears as "1.5"; with no context the label text becomes null.
        speed.text = context?.expandTemplate(R.string.speed_pattern) {
            replaceTo(SPEED_PATTERN, state.speed.toString())
        }

        // Every state other than PLAYING shows the play icon.
        when (state.playbackState) {
            AudioPlayerState.PlaybackState.PLAYING -> {
                requireView().findViewById<ImageButton>(R.id.actionButton).setImageResource(R.drawable.ic_pause)
            }
            else -> {
                requireView().findViewById<ImageButton>(R.id.actionButton).setImageResource(R.drawable.ic_play)
            }
        }

    }

    /**
     * Assigns only when the current text differs, so repeated emissions with unchanged title or
     * times leave the view untouched.
     */
    private fun TextView.setTextIfChange(newText: String) {
        if (text != newText) {
            text = newText
        }
    }
}
