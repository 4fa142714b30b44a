/*
 * A full-screen fragment that injects the review store, darkens the status and navigation bars
 * while its view exists, and resets them to the page colour when the view is destroyed. Taps on
 * the close button or on the backdrop send AskLater to the store. The binding is created on first
 * access and dropped at the view lifecycle's ON_DESTROY, so a recreated view gets a fresh binding.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_review_app_impl.R
import com.torleno.islearn.feature_review_app_impl.databinding.FragmentReviewAppDialogBinding
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppIntent
import javax.inject.Inject

class ReviewAppDialogFragment : BaseFragment(R.layout.fragment_review_app_dialog) {

    // Binding is bound lazily to the view and dropped when the view lifecycle is destroyed
    private val mBinding: FragmentReviewAppDialogBinding by object : Lazy<FragmentReviewAppDialogBinding> {
        // Null before the first access and again after the view is destroyed.
        private var mCached: FragmentReviewAppDialogBinding? = null

        private val mObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Dropping the reference releases the old view and makes the next access bind the
                // new one.
                mCached = null
            }
        }

        override val value: FragmentReviewAppDialogBinding
            get() = mCached ?: FragmentReviewAppDialogBinding.bind(requireView()).also {
                viewLifecycleOwner.lifecycle.addObserver(mObserver)
                mCached = it
            }

        override fun isInitialized(): Boolean = mCached != null
    }

    @Inject
    lateinit var store: IReviewAppStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IReviewAppComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the view, so they run in onViewCreated after super.
        setStatusBar()
        initCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        restoreStatusBar()
    }

    private fun setStatusBar() {
        requireActivity().window.apply {
            // Setting this to false gives light icons for the dark bar colour set below.
            WindowInsetsControllerCompat(this, requireView()).isAppearanceLightStatusBars = false
            statusBarColor = color(R.color.status_bar)
            navigationBarColor = color(R.color.status_bar)
        }
    }

    private fun initCloseButton() = with(mBinding) {
        close.setOnClickListener { store.accept(ReviewAppIntent.AskLater) }
        // A root click fires only for taps that no child consumes, so tapping the empty backdrop
        // acts like close.
        root.setOnClickListener { store.accept(ReviewAppIntent.AskLater) }
    }

    private fun restoreStatusBar() {
        requireActivity().window.apply {
            WindowInsetsControllerCompat(this, requireView()).isAppearanceLightStatusBars = true
            // The bars are reset to fixed page-background colours, not to values saved before
            // setStatusBar changed them.
            statusBarColor = color(com.torleno.islearn.coreui.R.color.Page_Background)
            navigationBarColor = color(com.torleno.islearn.coreui.R.color.Page_Background)
        }
    }

    companion object {
        fun newInstance(): ReviewAppDialogFragment {
            return ReviewAppDialogFragment()
        }
    }
}
