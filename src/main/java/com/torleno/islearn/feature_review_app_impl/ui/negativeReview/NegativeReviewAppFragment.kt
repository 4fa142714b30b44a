/*
 * Collects a negative review text and a contact email, sending each edit and click to the view
 * model's MVI store as a ReviewAppIntent, and draws each store state onto the toolbar's send item
 * and a sliding info card. onViewCreated wires every listener first and then collects states and
 * labels in the view lifecycle's scope, so collection stops when the view is destroyed. Closing
 * sends CloseNegativeReviewFragment and then leaves the screen, either by popping the named back
 * stack entry or through the activity's back handling.
 */
package com.torleno.islearn.feature_review_app_impl.ui.negativeReview

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.decorators.PortraitOrientationModifier
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.setClickableText
import com.torleno.islearn.feature_review_app_impl.R
import com.torleno.islearn.feature_review_app_impl.databinding.FragmentNegativeReviewBinding
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.presentation.NegativeReviewAppViewModel
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppLabel
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppState
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppState.InfoState
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppState.SendButtonState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NegativeReviewAppFragment : BaseFragment(R.layout.fragment_negative_review) {
    private val mBinding by viewBindings(FragmentNegativeReviewBinding::bind)
    /**
     * The factory comes from IReviewAppComponent.get(), so that component must exist before
     * mViewModel is first read, which happens in onViewCreated through mStore.
     */
    private val mViewModel: NegativeReviewAppViewModel by viewModels { IReviewAppComponent.get().viewModelFactory as ViewModelProvider.Factory }
    override val modifiers = listOf(PortraitOrientationModifier)

    /**
     * A getter, not a stored field: the store belongs to the fragment-scoped view model, so it
     * survives view recreation while the listeners are re-registered on each new view.
     */
    private val mStore get() = mViewModel.store
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        initInfoText()
        subscribeToEmailChanges()
        initToolbar()
        subscribeToTextChanges()
        // Must run after initToolbar, because render looks up the send item in the menu that
        // initToolbar inflates.
        subscribeToStore()
    }

    /**
     * Returns true to mark back as handled, after telling the store the screen is closing and
     * popping this fragment's entry.
     */
    override fun onBackPressed(): Boolean {
        mStore.accept(ReviewAppIntent.CloseNegativeReviewFragment)
        popBackStack()
        return true
    }

    private fun initInfoText() {
        with(mBinding) {
            // The "%" marker and R.string.review_app_info go to setClickableText, and the click
            // callback sends OpenPrivacyPolicy.
            infoText.setClickableText("%", R.string.review_app_info) {
                mStore.accept(ReviewAppIntent.OpenPrivacyPolicy)
            }

            apply.setOnClickListener { mStore.accept(ReviewAppIntent.AcceptInfo) }
        }
    }

    /**
     * When the email field loses focus the store is asked to try showing the info card. After each
     * edit the whole current email text is sent, not just the change.
     */
    private fun subscribeToEmailChanges(): TextWatcher {
        with(mBinding) {
            emailEditor.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    mStore.accept(ReviewAppIntent.TryShowInfo)
                }
            }
            return emailEditor.addTextChangedListener(
                afterTextChanged = {
                    mStore.accept(ReviewAppIntent.ChangeEmail(it.toString()))
                }
            )
        }
    }

    private fun initToolbar() {
        with(mBinding) {
            reviewAppToolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            // Sends the close intent first, then hides the keyboard and routes through the
            // activity's back handling.
            reviewAppToolbar.setNavigationOnClickListener {
                mStore.accept(ReviewAppIntent.CloseNegativeReviewFragment)
                close()
            }
            // A zero inset lets the title start right after the navigation icon.
            reviewAppToolbar.setContentInsetStartWithNavigation(0)
            reviewAppToolbar.inflateMenu(com.torleno.islearn.feature_review_app_impl.R.menu.menu_send_review)
            reviewAppToolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_send -> {
                        mStore.accept(ReviewAppIntent.SendNegativeReview)
                    }
                }
                // Returns false, so the click is not reported as consumed, even though the send
                // intent has already been dispatched.
                return@setOnMenuItemClickListener false
            }
        }
    }

    private fun close() {
        hideKeyboard()
        activity?.onBackPressed()
    }

    private fun subscribeToStore() {
        mStore.states.onEach(::render).launchIn(viewLifecycleOwner.lifecycleScope)
        mStore.labels.onEach(::handleLabels).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: ReviewAppState) {
        (mBinding.reviewAppToolbar.menu).findItem(R.id.action_send).let { sendMenuItem ->
            sendMenuItem.icon?.run {
                // Gives the icon the current layout direction so an auto-mirrored drawable follows
                // right-to-left layouts.
                setLayoutDirection(resources.configuration.layoutDirection)
            }
            sendMenuItem.icon?.setTint(
                when (state.sendButtonState) {
                    // The branch sets the item's enabled flag as a side effect while picking the
                    // tint color for that state.
                    SendButtonState.DISABLE -> {
                        sendMenuItem.isEnabled = false
                        color(com.torleno.islearn.coreui.R.color.Button2_Content_Disabled)
                    }
                    SendButtonState.ENABLE -> {
                        sendMenuItem.isEnabled = true
                        color(com.torleno.islearn.coreui.R.color.Button2_Content_Normal)
                    }
                }
            )
            showInfo(state)
        }
    }

    /**
     * Only CloseNegativeReviewAppFragment is acted on here. Every other label is ignored by this
     * fragment.
     */
    private fun handleLabels(label: ReviewAppLabel) {
        when (label) {
            ReviewAppLabel.CloseNegativeReviewAppFragment -> {
                popBackStack()
            }

            else -> {}
        }
    }

    private fun subscribeToTextChanges(): TextWatcher {
        return mBinding.reviewEditor.addTextChangedListener(
            afterTextChanged = {
                mStore.accept(ReviewAppIntent.ChangeReviewText(it.toString()))
            }
        )
    }

    /**
     * The card is shown at offset 0 and hidden at infoTranslationY. With a 200px dimen: VISIBLE at
     * 200 animates to 0, ACCEPTED at 0 animates to 200, and INVISIBLE snaps to 200 with no
     * animation. The guards skip the animation when the card already sits at its target.
     */
    private fun showInfo(state: ReviewAppState) = with(mBinding) {
        val infoTranslationY =
            resources.getDimensionPixelSize(R.dimen.info_translation_y).toFloat()
        when (state.infoState) {
            InfoState.VISIBLE -> {
                if (card.translationY != 0F) setCardVisibility(infoTranslationY, this, true) else Unit
            }

            InfoState.INVISIBLE -> {
                card.translationY = infoTranslationY
            }

            InfoState.ACCEPTED -> {
                if (card.translationY != infoTranslationY) setCardVisibility(infoTranslationY, this, false) else Unit
            }
        }.exhaustive
    }

    // Slides the info card into view or back out by the given offset.
    private fun setCardVisibility(
        infoTranslationY: Float,
        it: FragmentNegativeReviewBinding,
        visibility: Boolean
    ) {
        // true slides the card to 0 (shown), and false slides it to infoTranslationY (hidden).
        val translationY = if (visibility) 0F else infoTranslationY
        it.card.animate()
            .translationY(translationY)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    private fun popBackStack() {
        // POP_BACK_STACK_INCLUSIVE also removes the entry named "negative_review_app_fragment",
        // not just the entries above it.
        parentFragmentManager.popBackStack(
            "negative_review_app_fragment",
            POP_BACK_STACK_INCLUSIVE
        )
    }

    companion object {
        /**
         * Milliseconds, passed to the card's setDuration.
         */
        private const val ANIMATION_DURATION = 150L

        /**
         * Takes no arguments. Everything the screen shows comes from the store.
         */
        fun newInstance(): NegativeReviewAppFragment = NegativeReviewAppFragment()
    }
}
