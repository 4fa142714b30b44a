/*
 * Shows a collapsed audio player bar driven by the activity-scoped AudioPlayerViewModel, and opens
 * an expanded AudioPlayerDialog over it. Once the view exists, click handlers are wired and the
 * view state is observed through updateState. The view model is then told the controller exists,
 * and only after that is the expanded dialog shown. The view model is fetched in onCreate, before
 * onViewCreated uses it. With no attached activity it stays null and every call on it is skipped.
 */
package com.torleno.islearn.contentinfo.ui.audio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.course.AudioPlayerViewModel
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.play_api.domain.AudioPlayerState

class AudioPlayerFragment(
    private val layoutRes: Int = R.layout.fragment_audio_player_collapsed,
) : BaseFragment() {

    private var mViewModel: AudioPlayerViewModel? = null

    override fun getLayoutRes(): Int = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so any other component that asks the same activity for this
        // view model gets the same instance.
        mViewModel = activity?.run {
            ViewModelProviders.of(this).get(AudioPlayerViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
        subscribeToViewModel()
        mViewModel?.onAudioPlayerControllerCreated()
        // Runs every time the view is created; the tag check in showExpandedPlayer keeps this from
        // stacking a second dialog.
        showExpandedPlayer()
    }

    private fun initContent() {
        requireView().findViewById<TextView>(R.id.collapsedTitle).setOnClickListener {
            showExpandedPlayer()
        }

        requireView().findViewById<ImageView>(R.id.actionCollapseButton).setOnClickListener {
            mViewModel?.onActionButtonClicked()
        }

        requireView().findViewById<ImageView>(R.id.clear).setOnClickListener {
            // Playback is stopped first, then the activity's back stack is popped.
            mViewModel?.stop()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun showExpandedPlayer() {
        // Looks the dialog up by tag in the child fragment manager, so the title click or a new
        // view creation shows at most one expanded player.
        if (childFragmentManager.findFragmentByTag(TAG_AUDIO_PLAYER_FRAGMENT) != null) return
        AudioPlayerDialog.newInstance().show(childFragmentManager, TAG_AUDIO_PLAYER_FRAGMENT)
    }

    private fun subscribeToViewModel() {
        mViewModel?.audioPlayerViewState?.let { viewObserveWith(it, ::updateState) }
    }

    private fun updateState(state: AudioPlayerState) {
        val collapsedTitle = requireView().findViewById<TextView>(R.id.collapsedTitle)

        val title = state.title

        setTextIfChange(collapsedTitle, title)

        // Only PLAYING shows the pause icon; every other playback state shows the play icon.
        when (state.playbackState) {
            AudioPlayerState.PlaybackState.PLAYING -> requireView().findViewById<ImageView>(R.id.actionCollapseButton).setImageResource(R.drawable.ic_collapse_pause)
            else -> requireView().findViewById<ImageView>(R.id.actionCollapseButton).setImageResource(R.drawable.ic_collapse_play)
        }

    }

    private fun setTextIfChange(textView: TextView, newText: String) {
        // Skips the assignment when the text already matches, so repeated state emissions do not
        // reset the title.
        if (textView.text != newText) {
            textView.text = newText
        }
    }

    companion object {
        private const val TAG_AUDIO_PLAYER_FRAGMENT = "audio_player"

        fun newInstance(): AudioPlayerFragment = AudioPlayerFragment()
    }

}
