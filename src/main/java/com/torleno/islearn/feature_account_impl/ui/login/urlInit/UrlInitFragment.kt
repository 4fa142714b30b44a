/*
 * Screen where the user types or picks an account URL. Every action goes to a view model taken
 * from the hosting UrlInitActivity, and the fragment renders what that view model emits.
 * onViewCreated first wires the buttons and then subscribes each observed stream to a render
 * method. Error display depends on the build-time AUTH_FLOW: CLASSIC shows an inline field error,
 * and the predefined-URL flows show a blocking retry dialog. A new alert is stored in mAlertDialog
 * only after dismissOnDestroy is called on the old one. onDestroy closes that alert, the chooser
 * dialog and the wait dialog.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.fromHtml
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.buildInfoOrEmpty
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow
import kotlinx.android.synthetic.main.fragment_url_init.*
import org.jetbrains.anko.setTextResource
import org.jetbrains.anko.sdk27.coroutines.onLongClick

class UrlInitFragment : BaseFragment() {

    companion object {
        private const val ARG_START_ERROR = "args:start_error"

        private const val ERROR_ANIMATION_DURATION = 900L

        private const val REQUEST_AUTH = 0

        /**
         * The start error travels as its enum ordinal in the arguments Bundle, and mViewModel maps
         * it back with StartError.values().
         */
        fun newInstance(startError: StartError) = UrlInitFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_START_ERROR, startError.ordinal)
            }
        }
    }

    /**
     * Internal so the chooser builder and the dismiss listener in this package can reach it.
     * onDestroy also calls dismissOnDestroy on it.
     */
    internal var mDebugUrlChooserAlertDialog: AlertDialog? = null

    override val layoutRes = R.layout.fragment_url_init

    /**
     * Lazy and nullable: it stays null when the host activity is not a UrlInitActivity, and then
     * every mViewModel?. call is skipped. Missing arguments fall back to NO_ERROR.
     */
    private val mViewModel by lazy {
        val startErrorOrdinal = arguments?.getInt(ARG_START_ERROR, StartError.NO_ERROR.ordinal) ?: StartError.NO_ERROR.ordinal
        (activity as? UrlInitActivity)?.let { activity -> getViewModel(activity, StartError.values()[startErrorOrdinal]) }
    }

    private var mAlertDialog: AlertDialog? = null
    private var mWaitDialog: WaitPleaseDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built on attach because it needs a Context. onWaitStateUpdated later drives it.
        mWaitDialog = WaitPleaseDialog(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEnterUrlButton()
        initDebugUrlsButton()
        initUrlHelpButton()
        initBuildInfoToast()
        initToolbar()
        initCustomUrlInitProgressBar()
        subscribeToViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()

        mAlertDialog?.dismissOnDestroy()
        mDebugUrlChooserAlertDialog?.dismissOnDestroy()
        mWaitDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without data is ignored, even when it answers REQUEST_AUTH.
        val requestData = data ?: return

        if (requestCode == REQUEST_AUTH) {
            mViewModel?.onLoginByOidcResult(requestData)
        }
    }

    private fun initEnterUrlButton() {
        enterAccountUrlButton.setOnClickListener {
            // Passes false here, while a tapped previous URL in updatePreviousUrls passes true.
            mViewModel?.onInitializeUrl(composeUrl(), false)
        }
    }

    private fun initDebugUrlsButton() {
        urlDescription.setOnClickListener {
            mViewModel?.onShowDebugUrlsChooser()
        }
    }

    private fun initToolbar() {
        // Only phone layouts get a title; other layouts get an empty one. The safe call covers
        // layouts without a toolbar.
        toolbar?.title = if (isPhoneLayout()) getString(R.string.authorization_title) else ""
    }

    private fun initCustomUrlInitProgressBar() {
        // Only the CLASSIC flow hides the custom preloader; both predefined-URL flows show it.
        val preloaderVisibility = if (BuildConfig.AUTH_FLOW == AuthFlow.CLASSIC) View.GONE else View.VISIBLE
        customUrlInitPreloader.visibility = preloaderVisibility
    }

    private fun initUrlHelpButton() {
        urlHelpButton.text = resources.getString(R.string.account_url_initialization_info_button).fromHtml()
        urlHelpButton.setOnClickListener { mViewModel?.onOpenAboutUrl() }
        // Both buttons open the same help. updateUrlDescription shows exactly one of them.
        urlDescriptionEperimentHelpButton.setOnClickListener { mViewModel?.onOpenAboutUrl() }
    }

    private fun initBuildInfoToast() {
        urlHelpButton.onLongClick {
            Toast.makeText(requireActivity(), context.buildInfoOrEmpty(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun subscribeToViewModel() {
        mViewModel?.apply {
            viewObserveWith(accountUrl, ::onInitialUrlGot)

            viewObserveWith(isWaitInit, ::onWaitStateUpdated)
            viewObserveWith(showErrorEvent, ::onErrorUpdated)

            viewObserveWith(showDebugUrlsChooserEvent, ::showDebugUrlsChooser)
            viewObserveWith(startOpenIdConnectEvent, ::onStartOpenIdConnect)

            viewObserveNullableWith(unsupportedApiVersionDialog, ::showDialog)
            viewObserveNullableWith(twoFactorRequiredErrorDialog, ::showDialog)

            viewObserveWith(previousAccountUrls, ::updatePreviousUrls)
            viewObserveWith(isUrlDescriptionExperimentTurnedOn, ::updateUrlDescription)
        }
    }

    private fun onInitialUrlGot(url: String) {
        accountUrl.setText(url)
    }

    private fun onWaitStateUpdated(isWait: Boolean) {
        mWaitDialog?.start(isWait)
    }

    private fun onErrorUpdated(error: String?) {
        when (BuildConfig.AUTH_FLOW) {
            AuthFlow.CLASSIC -> {
                // A null error clears the field error. The shake plays only for a non-empty
                // message.
                layInputAccountUrl.error = error
                if (!error.isNullOrEmpty()) YoYo.with(Techniques.Shake).duration(ERROR_ANIMATION_DURATION).playOn(accountUrl)
            }
            AuthFlow.CLASSIC_WITH_PREDEFINED_URL, AuthFlow.SSO_WITH_PREDEFINED_URL -> {
                // A blank message leaves the top error hidden, but the code below still runs. So
                // any emission, even null, hides the progress bar and shows the retry dialog.
                if (!error.isNullOrBlank()) {
                    topErrorText.text = error
                    topErrorGroup.visibility = View.VISIBLE
                }
                progressBar.visibility = View.GONE
                mAlertDialog?.dismissOnDestroy()

                // The dialog is not cancelable, so its OK button is the only way to close it.
                mAlertDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error)
                    .setCancelable(false)
                    .setMessage(getString(R.string.error_loading_data))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        progressBar.visibility = View.VISIBLE
                        // OK restores the progress bar, hides the top error and asks the view
                        // model to retry the predefined URL.
                        topErrorGroup.visibility = View.GONE
                        mViewModel?.onTryToInitializePredefinedUrl()
                    }
                    .show()
            }
        }
    }

    private fun onStartOpenIdConnect(intent: Intent) {
        // The result comes back to onActivityResult under REQUEST_AUTH.
        startActivityForResult(intent, REQUEST_AUTH)
    }

    private fun showDialog(dialogFactory: IAppCompatAlertDialogFactory?) {
        // Both dialog streams land here. A null value only closes the current alert.
        if (dialogFactory == null) {
            mAlertDialog?.dismissOnDestroy()
            return
        }

        mAlertDialog?.dismissOnDestroy()
        // Without a context, the old alert is still closed, but no new one is created.
        context?.let {
            mAlertDialog = dialogFactory.createAlertDialog(it)
            mAlertDialog?.show()
        }
    }

    private fun updatePreviousUrls(urls: List<String>) {
        if (urls.isEmpty()) {
            previousAccountsUrlsScroll.visibility = View.GONE
        } else {
            previousAccountsUrlsScroll.visibility = View.VISIBLE

            // The row container is rebuilt from scratch on each emission. That keeps each captured
            // index in step with the list just received.
            previousAccountsUrlsContainer.removeAllViews()
            urls.forEachIndexed { index, url ->
                val urlHolder = layoutInflater.inflate(R.layout.item_previous_account_url, previousAccountsUrlsContainer, false)
                previousAccountsUrlsContainer.addView(urlHolder)

                urlHolder.findViewById<TextView>(R.id.urlText).text = url

                urlHolder.findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
                    accountUrl.setText(url)
                    mViewModel?.onInitializeUrl(composeUrl(), true)
                }

                urlHolder.findViewById<FrameLayout>(R.id.removeClickableArea).setOnClickListener {
                    // Removal is by position in the last emitted list. For urls ["a", "b"],
                    // tapping remove on "b" calls onRemovePreviousUrlAt(1).
                    mViewModel?.onRemovePreviousUrlAt(index)
                }
            }
        }
    }

    private fun updateUrlDescription(isUrlDescriptionExperimentTurnedOn: Boolean) {
        urlDescription.setTextResource(
            if (isUrlDescriptionExperimentTurnedOn) R.string.account_url_initialization_description_new
            else R.string.account_url_initialization_description
        )
        // The two help buttons have opposite visibility, so exactly one shows for either flag
        // value.
        urlDescriptionEperimentHelpButton.visibility = if (isUrlDescriptionExperimentTurnedOn) View.VISIBLE else View.GONE
        urlHelpButton.visibility = if (isUrlDescriptionExperimentTurnedOn) View.GONE else View.VISIBLE
    }

    private fun showDebugUrlsChooser(isShow: Boolean) {}

    /**
     * Leading and trailing whitespace is dropped, so "  school  " becomes "school".
     */
    internal fun composeUrl() = accountUrl.text.toString().trim()
}
