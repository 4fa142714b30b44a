/*
 * Shows the policy page in a WebView and, when accepting is allowed, the buttons that answer it,
 * all driven by PrivacyPolicyViewModel. onCreate injects the WebView setup and may start the view
 * model with the arguments; onViewCreated then wires the toolbar, page and buttons to the view
 * model and observes its state and one-shot events. Each state redraws progress, button visibility
 * and enabled flags, and loads the policy url when it changes. Events lead back, to an error
 * message, or to a retry dialog that fetches the policy again.
 */
package com.torleno.islearn.feature_privacy_policy_impl.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.coreui.extensions.baseError
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_privacy_policy.R
import com.torleno.islearn.feature_privacy_policy_impl.databinding.FragmentPrivacyPolicyBinding
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyComponent
import com.torleno.islearn.feature_privacy_policy_impl.domain.Error
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.domain.Result
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyEvent
import com.torleno.islearn.feature_privacy_policy_impl.presentation.PrivacyPolicyViewModel
import javax.inject.Inject

/**
 * Shows the portal's privacy policy page; with [PrivacyPolicyArgs.canAccept] the user accepts it or
 * declines it, and declining signs the user out.
 */
class PrivacyPolicyFragment : BaseFragment(R.layout.fragment_privacy_policy) {

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    private val mBinding by viewBindings(FragmentPrivacyPolicyBinding::bind)

    private val mViewModel: PrivacyPolicyViewModel by viewModels { IPrivacyPolicyComponent.get().viewModelFactory }

    /**
     * A missing or wrongly typed argument falls back to canAccept = false, so the page opens
     * read-only.
     */
    private val mArgs: PrivacyPolicyArgs
        get() = arguments?.getSerializable(ARGS) as? PrivacyPolicyArgs ?: PrivacyPolicyArgs(canAccept = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IPrivacyPolicyComponent.get().inject(this)
        // init runs only while the view model's current state does not allow accepting; a state
        // that already does is left as it is when the fragment is created again.
        if (!mViewModel.CurrentState.canAccept) mViewModel.init(mArgs)
        // While the policy waits for an answer, back does not leave it unanswered.
        setOnBackPressedListener { if (!mArgs.canAccept) mViewModel.onBackClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            toolbar.setNavigationOnClickListener { mViewModel.onBackClicked() }
            // With no icon the toolbar offers no way out, matching the back handler set in
            // onCreate.
            if (mArgs.canAccept) toolbar.navigationIcon = null
            webviewInitializer.init(webView, object : WebViewClient() {
                // Fires for every page that finishes loading, so onLoad may be called more than
                // once.
                override fun onPageFinished(view: WebView?, url: String?) = mViewModel.onLoad()
            })
            acceptClickableArea.onClick { mViewModel.onAccept(true) }
            // Declining first asks for confirmation; only that dialog's positive button calls
            // onAccept(false).
            declineClickableArea.onClick(::confirmDecline)
        }
        mViewModel.state.viewObserveWith { state ->
            mBinding.progressBar.isVisible = state.isInProgress
            // Buttons appear only when accepting is allowed and a policy has arrived.
            mBinding.buttonGroup.isVisible = state.canAccept && state.privacyPolicy != null
            mBinding.acceptClickableArea.isEnabled = !state.isInProgress
            mBinding.declineClickableArea.isEnabled = !state.isInProgress
            // The url check keeps state changes such as progress toggles from reloading the page
            // already shown.
            state.privacyPolicy?.url?.let { url ->
                if (mBinding.webView.url != url) mBinding.webView.loadUrl(url)
            }
        }
        mViewModel.event.viewObserveWith(::onEvent)
    }

    private fun onEvent(event: PrivacyPolicyEvent) = when (event) {
        PrivacyPolicyEvent.Back -> requireActivity().back()
        is PrivacyPolicyEvent.ShowResult -> baseError(errorText(event.result))
        is PrivacyPolicyEvent.ShowNoConnectionDialog -> {
            // Not cancelable: the only way out is retry, which fetches the policy again.
            AlertDialog.Builder(requireContext())
                .setMessage(errorText(event.result))
                .setPositiveButton(R.string.privacy_policy_retry) { _, _ -> mViewModel.fetchPrivacyPolicy() }
                .setCancelable(false)
                .show()
            // Unit makes this branch the same type as the others instead of yielding the dialog.
            Unit
        }
    }

    /**
     * Only Error.InvalidSecurityPolicyVersion has its own text; any other error, and a Success
     * too, maps to the unable-to-open text, so Error.NoConnection gives
     * privacy_policy_error_unable_to_open.
     */
    private fun errorText(result: Result<*>): Int =
        if ((result as? Result.Error)?.error == Error.InvalidSecurityPolicyVersion) {
            R.string.privacy_police_error_invalid_version
        } else {
            R.string.privacy_policy_error_unable_to_open
        }

    private fun confirmDecline() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.privacy_policy_attention)
            .setMessage(R.string.privacy_policy_warning_text)
            .setPositiveButton(R.string.privacy_policy_logout) { _, _ -> mViewModel.onAccept(false) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        private const val ARGS = "ARGS"

        fun newInstance(args: PrivacyPolicyArgs) = PrivacyPolicyFragment().apply {
            arguments = bundleOf(ARGS to args)
        }
    }
}
