/*
 * Screen for writing a new course review or editing an existing one, built from a rating bar and a
 * text field whose values are copied into a ReviewsViewModel shared with the host activity.
 * newInstance stores the starting state and an edit flag in the arguments. onActivityCreated reads
 * them, then either asks the view model for a stored draft or fills the fields from the passed
 * state. The view model drives closing, draft saving, clearing and draft restoring through
 * observed events. The toolbar send action submits or edits the review and then closes the screen.
 */
package com.torleno.islearn.contentinfo.ui.fragment.reviews

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.ratecourse.ReviewEditViewState
import com.torleno.islearn.contentinfo.viewmodel.ReviewsViewModel
import com.torleno.islearn.coreui.extensions.getContext
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft
import kotlinx.android.synthetic.main.fragment_rate_course.*

internal class ReviewsFragment : BaseFragment() {
    companion object {
        private const val REVIEW_DRAFT = "review_draft"
        private const val IS_EDIT_REVIEW = "is_edit_review"
        /**
         * isEditReview defaults to false, so callers starting a new review pass only the state,
         * which must be Serializable to go into the bundle.
         */
        fun newInstance(reviewDraftEdit: ReviewEditViewState, isEditReview: Boolean = false): Fragment {
            val fragment = ReviewsFragment()

            val bundle = Bundle().apply {
                putSerializable(REVIEW_DRAFT, reviewDraftEdit)
                putBoolean(IS_EDIT_REVIEW, isEditReview)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    private var mReviewEditViewState: ReviewEditViewState? = null
    // Null when the fragment has no activity; every use here goes through a safe call, so those
    // calls then do nothing.
    private var mViewModel: ReviewsViewModel? = null
    // True when editing an existing review: it skips fetching and saving drafts, sends an edit
    // instead of a new review, and changes the title.
    private var mIsEditReview: Boolean = false
    override val layoutRes = R.layout.fragment_rate_course

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        // Scoped to the activity, so this fragment shares one ReviewsViewModel instance, and its
        // draft, with anything else that uses the same activity.
        mViewModel = activity?.run {
            ViewModelProviders.of(this).get(ReviewsViewModel::class.java)
        }

        // Arguments must be read before setUIElements and setToolbar, because both branch on
        // mIsEditReview.
        getArg()
        setUIElements()
        setToolbar()
        subscribeToViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_send_or_edit_review, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun subscribeToViewModel() {
        mViewModel?.run {
            onNavigationClicked.observeWith {
                closeFragment()
            }
            saveReviewDraft.observeWith {
                saveReviewDraft()
            }
            nullifyUIElements.observeWith {
                nullifyUIElements()
            }
            setReviewDraft.observeWith {
                setReviewDraft(it)
            }
        }
    }

    private fun saveReviewDraft() {
        // In edit mode nothing is saved, so the stored draft for a new review stays as it was.
        if (mIsEditReview) {
            return
        }
        mViewModel?.saveReviewDraft(getReviewDraft())
    }

    private fun getArg() {
        arguments?.let {
            // If the key is missing the state stays null, and edit mode then leaves the fields
            // empty.
            mReviewEditViewState = it.getSerializable(REVIEW_DRAFT) as ReviewEditViewState?
            mIsEditReview = it.getBoolean(IS_EDIT_REVIEW)
        }
    }

    private fun setUIElements() {
        if (!mIsEditReview) {
            // A new review asks the view model for a stored draft instead of using the passed
            // state.
            mViewModel?.fetchReviewDraft()
        } else {
            mReviewEditViewState?.let {
                ratingBar.rating = it.rating
                textReview.setText(it.text)
            }
        }

        // Listeners are attached after the edit-mode prefill, so the prefill does not fire them;
        // later restores through setReviewDraft do.
        setRatingChangeListener()
        setTextChangeListener()
    }

    private fun setRatingChangeListener() {
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            toolbar2.run {
                // The toolbar menu is inflated in setToolbar, which runs before the user can touch
                // the rating bar.
                val send = menu.findItem(R.id.action_send)
                mViewModel?.reviewDraft?.rating = rating.toInt()
                // A zero rating disables sending, so a review cannot be sent without stars.
                if (rating == 0f) {
                    send.isEnabled = false
                    send.icon =
                            ContextCompat.getDrawable(requireActivity().getContext(), R.drawable.ic_course_review_send_disabled)
                } else {
                    send.isEnabled = true
                    send.icon =
                            ContextCompat.getDrawable(requireActivity().getContext(), R.drawable.ic_course_review_send_enabled)
                }
            }
        }
    }

    private fun setTextChangeListener() {
        textReview.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewModel?.reviewDraft?.text = s.toString()
                // A single character was removed while some text remains
                if (before == 1 && count == 0 && s?.isNotEmpty() == true) {
                    // This fragment only ever raises the flag and never clears it.
                    if (mViewModel?.isDeletedTextDraft == false) {
                        mViewModel?.isDeletedTextDraft = true
                    }
                }
            }
        })
    }

    private fun setReviewDraft(reviewDraft: ReviewDraft) {
        textReview.setText(reviewDraft.text)
        ratingBar.rating = reviewDraft.rating.toFloat()
    }

    private fun setToolbar() {
        toolbar2.apply {
            setNavigationIcon(R.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener {
                closeFragment()
            }
            inflateMenu(R.menu.menu_send_or_edit_review)
            // Returning false reports the click as unhandled even after sending; leaving the
            // screen goes through the view model instead.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_send -> {
                        sendReview()
                        // The fields are read for sending before closeFragment hides the keyboard
                        // and navigates away.
                        closeFragment()
                    }
                }
                false
            }

            if (mIsEditReview) {
                title = resources.getString(R.string.edit_review)
            }
        }
    }

    private fun sendReview() {
        val reviewDraft = getReviewDraft()
        mViewModel?.let {
            if (mIsEditReview) {
                // Without the passed state there is no review id, so the edit is not sent.
                mReviewEditViewState?.let { reviewEditViewState ->
                    it.editReview(reviewEditViewState.reviewId, reviewDraft)
                }
            } else {
                it.sendReview(reviewDraft)
            }
        }
    }

    private fun getReviewDraft(): ReviewDraft {
        val rating = ratingBar.rating
        val review = textReview.text.toString()
        // The rating is truncated to an Int, so 4.5 stars becomes 4.
        return ReviewDraft(rating.toInt(), review)
    }

    private fun closeFragment() {
        // The keyboard is hidden before navigating, while the focused view still belongs to this
        // window.
        hideKeyboard()
        mViewModel?.onToolbarNavigateClicked()
    }

    // Clearing also fires both listeners, which reset the draft rating to 0, empty the draft text
    // and disable sending.
    private fun nullifyUIElements() {
        ratingBar.rating = 0f
        textReview.setText("")
    }

    private fun hideKeyboard() {
        activity?.let { activity ->
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { inputMethodManager ->
                val currentFocus = activity.currentFocus
                // HIDE_NOT_ALWAYS does not hide a keyboard that was forced open.
                inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
