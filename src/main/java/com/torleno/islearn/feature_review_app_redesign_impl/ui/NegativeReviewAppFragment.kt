/*
 * Shows the negative-review screen: a text editor plus a toolbar with back and send actions, wired
 * to an IReviewAppStore kept in NegativeReviewAppViewModel. Each edit sends ChangeReviewText to
 * the store, and the send action sends SendNegativeReview. The store's states enable or disable
 * the send icon depending on whether the text is blank. The CloseNegativeReviewAppFragment label
 * hides the keyboard and hands control to the activity's back handling.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_review_app_redesign_impl.R
import com.torleno.islearn.feature_review_app_redesign_impl.databinding.FragmentReviewAppBinding
import com.torleno.islearn.feature_review_app_redesign_impl.di.getViewModel
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppLabel
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NegativeReviewAppFragment : Fragment() {

    private lateinit var mBinding: FragmentReviewAppBinding
    /**
     * Created on first access, which happens when the subscriptions in onViewCreated first touch
     * mStore.
     */
    private val mViewModel: NegativeReviewAppViewModel by uiLazy { getViewModel() }
    private val mStore: IReviewAppStore get() = mViewModel.store

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container passed
        // in is not used.
        mBinding = FragmentReviewAppBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar menu must be inflated before subscribeToStore, because render looks up the
        // send item in that menu.
        initToolbar()
        subscribeToTextChanges()
        subscribeToStore()
    }

    private fun initToolbar() {
        mBinding.reviewAppToolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        mBinding.reviewAppToolbar.setNavigationOnClickListener { close() }
        // A zero inset places the title right after the navigation icon.
        mBinding.reviewAppToolbar.setContentInsetStartWithNavigation(0)
        mBinding.reviewAppToolbar.inflateMenu(R.menu.menu_send_review)

        mBinding.reviewAppToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_send) {
                // Sending does not close the screen here; closing only happens when the store
                // later emits CloseNegativeReviewAppFragment.
                mStore.accept(ReviewAppIntent.SendNegativeReview)
            }
            // Returning false reports the click as not consumed.
            false
        }
    }

    private fun close() {
        hideKeyboard()
        // Leaves navigation to the activity's back handling, which normally pops or finishes this
        // screen.
        activity?.onBackPressed()
    }

    /**
     * Both flows are collected in the view's lifecycleScope, so they stop when the view is
     * destroyed.
     */
    private fun subscribeToStore() {
        mStore.states
            .onEach { state -> render(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        mStore.labels
            .onEach { label -> handleLabels(label) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: ReviewAppState) {
        // If the fragment is no longer attached there is no context for loading drawables, so the
        // state is skipped.
        val context = context ?: return
        val sendButton = mBinding.reviewAppToolbar.menu.findItem(R.id.action_send)
        // Both isEnabled and the icon are set, so the send icon visibly matches whether it can be
        // tapped.
        when (state.sendButtonState) {
            ReviewAppState.SendButtonState.DISABLE -> {
                sendButton.isEnabled = false
                sendButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_send_review_disabled)
            }
            ReviewAppState.SendButtonState.ENABLE -> {
                sendButton.isEnabled = true
                sendButton.icon = ContextCompat.getDrawable(context, R.drawable.ic_send_review_enabled)
            }
        }
    }

    private fun handleLabels(label: ReviewAppLabel) {
        // Every other label is ignored by this screen.
        when (label) {
            ReviewAppLabel.CloseNegativeReviewAppFragment -> close()
            else -> return
        }
    }

    private fun subscribeToTextChanges(): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Sends the full current text after every change, not just the edited part, so the
                // state always holds the whole review.
                mStore.accept(ReviewAppIntent.ChangeReviewText(s.toString()))
            }
        }
        mBinding.reviewEditor.addTextChangedListener(watcher)
        return watcher
    }

    companion object {
        fun newInstance(): NegativeReviewAppFragment {
            return NegativeReviewAppFragment()
        }
    }
}
