/*
 * Runs the account URL entry screen: the user types or picks a server address, the fragment trims
 * it and hands it to UrlInitViewModel, then redraws itself from separate state properties (type,
 * URL, loading flag, error, previous URLs). One-off view model events turn into toasts, a
 * snackbar, browser links, dialogs or an activity launch for OpenID Connect, whose result returns
 * through onActivityResult under REQUEST_AUTH. Events from LoginByYandexIdViewModel are forwarded
 * into UrlInitViewModel, and the YandexIdAuth state mounts a child fragment that the UrlInit state
 * pops again. BuildConfig.AUTH_FLOW decides whether manual input or the predefined-URL preloader
 * overlay is used and how errors appear. Dialogs and the snackbar sit in fields so a new one
 * replaces the old and all are dismissed in onDestroy.
 */
package com.torleno.islearn.feature_account_impl.ui.urlInit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseSnackBar
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.extensions.browseHtmlOrError
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.longToast
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setOnImeActionDoneListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.setTextWithSelection
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreui.ui.fragments.decorators.PortraitOrientationModifier
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentUrlInitBinding
import com.torleno.islearn.feature_account_impl.databinding.ItemPreviousAccountUrlBinding
import com.torleno.islearn.feature_account_impl.debug.DebugUrls
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.di.getLoginByYandexIdViewModel
import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitEvent
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitState
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId.LoginByYandexIdEvent
import com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId.LoginByYandexIdViewModel
import com.torleno.islearn.feature_account_impl.ui.DebugUrlsChooserAdapter
import com.torleno.islearn.feature_account_impl.ui.login.urlInit.createApiErrorDialog
import com.torleno.islearn.feature_account_impl.ui.login.urlInit.createTwoFactorRequiredDialog
import com.torleno.islearn.feature_account_impl.ui.login.yandexId.LoginByYandexIdAuthFlowFragment
import com.torleno.islearn.feature_password_reset_api.ResetPasswordLinkEvent
import javax.inject.Inject

/**
 * Screen logic stays in UrlInitViewModel; this class only wires views to it and renders what it
 * emits.
 */
class UrlInitFragment : BaseFragment(R.layout.fragment_url_init) {

    companion object {
        /**
         * Argument keys written by newInstance and read once in onCreate.
         */
        private const val ARG_START_ERROR = "args:start_error"
        private const val ARG_URL = "args:url"

        /**
         * Length of the shake animation on the URL field, in milliseconds.
         */
        private const val ERROR_ANIMATION_DURATION = 900L

        private const val YANDEX_ID_FRAGMENT_TAG = "yandex_id_auth_fragment"
        /**
         * Request code passed to startActivityForResult and matched in onActivityResult to route
         * the OpenID Connect result.
         */
        private const val REQUEST_AUTH = 0

        /**
         * The start error is stored as its enum ordinal, and onCreate maps it back with
         * StartError.values(), so the stored number is only meaningful against the same
         * declaration order of StartError.
         */
        fun newInstance(startError: StartError, url: String): UrlInitFragment {
            return UrlInitFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_START_ERROR, startError.ordinal)
                    putString(ARG_URL, url)
                }
            }
        }
    }

    /**
     * Locks this screen to portrait orientation through the base fragment's modifier list.
     */
    override val modifiers = listOf(PortraitOrientationModifier)

    @Inject
    lateinit var errorStrings: ErrorStrings

    @Inject
    lateinit var insetsProvider: IInsetsProvider

    /**
     * The single dialog currently on screen; showDialog and renderError dismiss it before
     * assigning a new one, so at most one stays referenced.
     */
    private var mAlertDialog: AlertDialog? = null
    /**
     * Created in onViewCreated and nulled in onDestroy; while null, showSnackbar silently does
     * nothing.
     */
    private var mBaseSnackbar: BaseSnackBar? = null

    private var mDebugUrlChooserAlertDialog: AlertDialog? = null

    /**
     * Scoped to this fragment, so the view model and its state outlive configuration changes; the
     * factory comes from ILoginComponent.
     */
    private val mViewModel: UrlInitViewModel by viewModels {
        ILoginComponent.get().multiViewModelFactory
    }
    /**
     * Built lazily, on first use in subscribeToViewModel.
     */
    private val mLoginByYandexIdViewModel: LoginByYandexIdViewModel by uiLazy { getLoginByYandexIdViewModel() }
    private val mBinding: FragmentUrlInitBinding by viewBindings(FragmentUrlInitBinding::bind)

    /**
     * Tapping a debug URL fills the input and simulates a tap on the enter button, so it goes
     * through the same hideKeyboard and onInitializeUrl path as manual entry.
     */
    private val mDebugUrlsAdapter = DebugUrlsChooserAdapter { url ->
        mDebugUrlChooserAlertDialog?.dismissOnDestroy()
        mBinding.accountUrl.setText(url)
        mBinding.enterAccountUrlButton.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated reads errorStrings and insetsProvider.
        ILoginComponent.get().inject(this)

        setOnBackPressedListener {
            mViewModel.back()
        }
        // Arguments are pushed into the view model only on first creation; after a restore the
        // retained view model already holds its state and must not be reset.
        if (savedInstanceState == null) {
            // Missing arguments or a missing key fall back to NO_ERROR, e.g. arguments == null
            // gives StartError.NO_ERROR.ordinal.
            val startError = arguments?.getInt(ARG_START_ERROR, StartError.NO_ERROR.ordinal)
                ?: StartError.NO_ERROR.ordinal
            // A missing URL argument becomes an empty string rather than null.
            mViewModel.initArgs(arguments?.getString(ARG_URL).orEmpty(), StartError.values()[startError])
        }
    }

    /**
     * The init helpers configure listeners and static visibility; subscribeToViewModel runs last
     * so the first state render lands on views already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBaseSnackbar = BaseSnackBar(layoutInflater)

        // The top inset is applied to both the main content and the child fragment container, so
        // the Yandex ID child screen also clears the status bar.
        setSimpleEdgeToEdge {
            mBinding.contentLayout.updatePadding(top = it)
            mBinding.fragmentContainer.updatePadding(top = it)
        }

        initTextField()
        initEnterUrlButton()
        initDebugUrlsButton()
        initUrlHelpButton()
        initToolbar()
        initCustomUrlInitLayout()
        subscribeToViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAlertDialog?.dismissOnDestroy()
        mDebugUrlChooserAlertDialog?.dismissOnDestroy()
        mBaseSnackbar?.dismiss()
        mBaseSnackbar = null
    }

    /**
     * Results without a data Intent are dropped; only the Intent, not resultCode, reaches the view
     * model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_AUTH) {
            mViewModel.onLoginByOidcResult(data)
        }
    }

    private fun initTextField() {
        // The IME Done action submits the same trimmed text as the enter button but leaves the
        // keyboard open.
        mBinding.accountUrl.setOnImeActionDoneListener {
            mViewModel.onInitializeUrl(composeUrl())
        }

        // The hint text follows the same isAuthInstructionEnabled flag that chooses which help
        // button is visible.
        mBinding.layInputAccountUrl.setHint(
            when (mViewModel.isAuthInstructionEnabled) {
                true -> R.string.auth_description_text_field_hint
                false -> R.string.account_url_initialization_url_placeholder
            }
        )
    }

    private fun initEnterUrlButton() {
        mBinding.enterAccountUrlButton.setOnClickListener {
            hideKeyboard(mBinding.accountUrl)
            mViewModel.onInitializeUrl(composeUrl())
        }

        // Only the CLASSIC flow opens the keyboard on start; the other flows show the preloader
        // overlay instead of a typing screen.
        if (BuildConfig.AUTH_FLOW == AuthFlow.CLASSIC) {
            showKeyboard(mBinding.accountUrl)
        }
    }

    private fun initDebugUrlsButton() {
        // Tapping the description text asks the view model for the debug URL chooser, which
        // answers through showDebugUrlsChooserEvent.
        mBinding.urlDescription.setOnClickListener {
            mViewModel.onShowDebugUrlsChooser()
        }
    }

    private fun initToolbar() {
        // Tablet layouts get an empty toolbar title.
        mBinding.toolbar.title = if (isPhoneLayout()) getString(R.string.authorization_title) else ""
    }

    private fun initCustomUrlInitLayout() {
        with(mBinding.customUrlInitPreloader) {
            // The overlay covers the input in every flow except CLASSIC.
            root.visibility = if (BuildConfig.AUTH_FLOW == AuthFlow.CLASSIC) View.GONE else View.VISIBLE

            // Reads the bottom inset once, at view creation; later inset changes do not move the
            // logo.
            logo.updatePadding(top = insetsProvider.insets.value.bottom)
        }
    }

    private fun initUrlHelpButton() {
        mBinding.run {
            urlDescriptionHelpButton.onClick(mViewModel::openAboutUrl)

            // Exactly one of the two help buttons is visible, chosen by isAuthInstructionEnabled.
            urlDescriptionHelpButton.isVisible = !mViewModel.isAuthInstructionEnabled
            helpLoginButton.isVisible = mViewModel.isAuthInstructionEnabled
            helpLoginButton.onClick(mViewModel::openUrlInstructions)
        }
    }

    private fun subscribeToViewModel() {
        // Forwards the Yandex ID outcome into UrlInitViewModel; exhaustive turns a new, unhandled
        // event subtype into a compile error.
        mLoginByYandexIdViewModel.event
            .onEachWithViewLifecycle { event ->
                when (event) {
                    is LoginByYandexIdEvent.LoginCompleted -> mViewModel.onLoginByYandexIdCompleted(event.resultCode)
                    LoginByYandexIdEvent.LoginError -> mViewModel.onYandexIdLoginError()
                }.exhaustive
            }

        with(mViewModel) {
            event.viewObserveWith(this@UrlInitFragment::handleEvent)
            state.run {
                // Each state property gets its own renderer, so a change to one field redraws only
                // that part of the screen.
                render(UrlInitState::type, this@UrlInitFragment::renderType)
                render(UrlInitState::accountUrl, this@UrlInitFragment::renderUrl)
                render(UrlInitState::isLoading, this@UrlInitFragment::renderLoadingState)
                // Uses renderNullable because a null initError is meaningful: it clears any shown
                // error.
                renderNullable(UrlInitState::initError, this@UrlInitFragment::renderError)
                render(UrlInitState::prevAccountUrls, this@UrlInitFragment::updatePreviousUrls)
            }
            showDebugUrlsChooserEvent.viewObserveWith(this@UrlInitFragment::showDebugUrlsChooser)

            debugUrls.viewObserveWith(this@UrlInitFragment::updateDebugUrls)
        }
    }

    /**
     * Switches between the URL form and the Yandex ID child screen held in fragmentContainer.
     */
    private fun renderType(type: UrlInitState.UrlInitType) {
        when (type) {
            is UrlInitState.UrlInitType.YandexIdAuth -> {
                // Without a URL nothing is added, so the state type alone does not open the child
                // screen.
                type.yandexIdUrl?.let { url ->
                    childFragmentManager.commit {
                        add(
                            R.id.fragmentContainer,
                            LoginByYandexIdAuthFlowFragment.newInstance(url, true),
                            YANDEX_ID_FRAGMENT_TAG
                        )
                        // Added to the back stack under its tag so the UrlInit branch can remove
                        // it with popBackStack.
                        addToBackStack(YANDEX_ID_FRAGMENT_TAG)
                    }
                }
            }
            UrlInitState.UrlInitType.UrlInit -> {
                // Popping only when the tagged child exists keeps an unrelated back stack entry
                // from being removed.
                if (childFragmentManager.findFragmentByTag(YANDEX_ID_FRAGMENT_TAG) != null) {
                    childFragmentManager.popBackStack()
                }
            }
        }
    }

    private fun handleEvent(event: UrlInitEvent) {
        when (event) {
            is UrlInitEvent.ShowLinkError -> {
                when (event.error) {
                    ResetPasswordLinkEvent.ShowError.NoInternet -> {
                        longToast(com.torleno.islearn.coreres.R.string.no_internet_connection)
                    }
                    ResetPasswordLinkEvent.ShowError.TokenExpired -> {
                        showSnackbar(com.torleno.islearn.coreres.R.string.reset_password_token_expired)
                    }
                    ResetPasswordLinkEvent.ShowError.UserDeleted -> {
                        longToast(com.torleno.islearn.coreres.R.string.reset_pasword_link_not_found)
                    }
                    ResetPasswordLinkEvent.ShowError.Unknown -> {
                        longToast(com.torleno.islearn.coreres.R.string.unknown_error)
                    }
                }
            }

            is UrlInitEvent.OpenInBrowser -> {
                // After the fragment is detached the context is null and the link is ignored.
                context?.browseHtmlOrError(event.link)
            }
            is UrlInitEvent.StartOpenIdConnectEvent -> {
                onStartOpenIdConnect(event.intent)
            }
            UrlInitEvent.ShowTwoFactorRequiredErrorDialog -> {
                showDialog(createTwoFactorRequiredDialog())
            }
            UrlInitEvent.ShowUnsupportedApiVersionDialog -> {
                showDialog(createApiErrorDialog())
            }
        }
    }

    private fun showSnackbar(@StringRes stringRes: Int) {
        mBaseSnackbar?.show(stringRes, mBinding.root)
    }

    private fun renderUrl(url: String) {
        // setTextWithSelection is used for state echoes, so rendering the URL back does not leave
        // the cursor somewhere odd.
        mBinding.accountUrl.setTextWithSelection(url)
    }

    private fun renderLoadingState(isLoading: Boolean) {
        with(mBinding) {
            progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            // The touch interceptor covers the screen while loading so no second request starts;
            // the button label is cleared to make room for the progress indicator.
            touchInterceptor.visibility = if (isLoading) View.VISIBLE else View.GONE

            if (isLoading) {
                enterAccountUrlButton.setLabel("")
            } else {
                enterAccountUrlButton.setLabel(R.string.account_url_initialization_next_button)
            }
        }
    }

    private fun renderError(domainError: DomainError?) {
        // A null error, or one ErrorStrings maps to null, yields an empty message.
        val errorMessage = domainError?.let(errorStrings::get).orEmpty()

        when (BuildConfig.AUTH_FLOW) {
            // With a predefined URL there is no input field to mark, so the error goes to the
            // overlay's top text and a blocking dialog whose OK retries the predefined URL.
            AuthFlow.CLASSIC_WITH_PREDEFINED_URL, AuthFlow.SSO_WITH_PREDEFINED_URL -> {
                if (domainError != null) {
                    // A blank message still hides the progress bar and shows the dialog; only the
                    // top error text is skipped.
                    if (!errorMessage.isBlank()) {
                        with(mBinding.customUrlInitPreloader) {
                            topErrorText.text = errorMessage
                            topErrorGroup.visibility = View.VISIBLE
                        }
                    }
                    mBinding.customUrlInitPreloader.progressBar.visibility = View.GONE

                    mAlertDialog?.dismissOnDestroy()
                    mAlertDialog = BaseAlertDialog.Builder(requireContext())
                        .setTitle(com.torleno.islearn.coreres.R.string.error)
                        .setMessage(R.string.error_loading_data)
                        .setPositiveButton(com.torleno.islearn.coreres.R.string.ok) {
                            with(mBinding.customUrlInitPreloader) {
                                progressBar.visibility = View.VISIBLE
                                topErrorGroup.visibility = View.GONE
                            }
                            mViewModel.onTryToInitializePredefinedUrl()
                        }
                        .create()

                    // Not cancellable, so the only way out is OK, which restarts loading and hides
                    // the top error.
                    mAlertDialog?.setCancelable(false)
                    mAlertDialog?.show()
                }
            }
            else -> {
                // In the remaining flows the error sits on the input layout; an empty message,
                // including a non-null error with no text, clears it.
                mBinding.layInputAccountUrl.run {
                    if (errorMessage.isNotEmpty()) {
                        // The field shakes only when there is a message to show.
                        YoYo.with(Techniques.Shake)
                            .duration(ERROR_ANIMATION_DURATION)
                            .playOn(mBinding.accountUrl)

                        error = errorMessage
                    } else {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
        }
    }

    private fun onStartOpenIdConnect(intent: Intent) {
        startActivityForResult(intent, REQUEST_AUTH)
    }

    /**
     * The previous dialog is dismissed even when the context is gone; a null dialog argument
     * leaves mAlertDialog null after showing nothing.
     */
    private fun showDialog(dialog: AlertDialog?) {
        mAlertDialog?.dismissOnDestroy()
        if (context == null) {
            return
        }
        mAlertDialog = dialog?.apply {
            show()
        }
    }

    /**
     * Rows are rebuilt from scratch on every emission, so each row's captured index always matches
     * its position in the latest list passed to the view model's initPrevAuthData and
     * onRemovePreviousUrlAt.
     */
    private fun updatePreviousUrls(urls: List<String>) {
        with(mBinding) {
            // An empty list hides the whole scroll area but leaves old rows in the container until
            // the next non-empty list replaces them.
            if (urls.isEmpty()) {
                previousAccountsUrlsScroll.visibility = View.GONE
            } else {
                previousAccountsUrlsScroll.visibility = View.VISIBLE

                previousAccountsUrlsContainer.removeAllViews()
                urls.forEachIndexed { i, url ->
                    val previousUrlLayoutBinding = ItemPreviousAccountUrlBinding.bind(
                        layoutInflater.inflate(
                            R.layout.item_previous_account_url,
                            previousAccountsUrlsContainer,
                            false
                        )
                    )
                    // Inflated with attachToRoot false so the row's own layout params are kept,
                    // then added by hand.
                    previousAccountsUrlsContainer.addView(previousUrlLayoutBinding.root)
                    previousUrlLayoutBinding.urlText.text = url

                    with(previousUrlLayoutBinding.clickableArea) {
                        setOnClickListener { mViewModel.initPrevAuthData(i) }
                    }

                    with(previousUrlLayoutBinding.removeClickableArea) {
                        setOnClickListener { mViewModel.onRemovePreviousUrlAt(i) }
                    }
                }
            }
        }
    }

    /**
     * Flattens the grouped debug URLs into one adapter list of titles followed by their entries.
     */
    private fun updateDebugUrls(urls: DebugUrls) {
        mDebugUrlsAdapter.submitList(
            mutableListOf<DebugUrlsChooserAdapter.Item>()
                .apply {
                    // The GLI group is the only one skipped when empty; every other group always
                    // gets its title, even with no entries.
                    if (urls.gli.isNotEmpty()) {
                        add(DebugUrlsChooserAdapter.Item.Title("GLI"))
                        addAll(urls.gli.map { DebugUrlsChooserAdapter.Item.Url(it) })
                    }
                    add(DebugUrlsChooserAdapter.Item.Title("OTHER"))
                    addAll(urls.other.map { DebugUrlsChooserAdapter.Item.Url(it) })
                    add(DebugUrlsChooserAdapter.Item.Title("COLORS"))
                    addAll(urls.colored.map { DebugUrlsChooserAdapter.Item.UrlColored(it.url, it.color, it.name) })
                    add(DebugUrlsChooserAdapter.Item.Title("RU"))
                    addAll(urls.ru.map { DebugUrlsChooserAdapter.Item.Url(it) })
                    add(DebugUrlsChooserAdapter.Item.Title("EU"))
                    addAll(urls.eu.map { DebugUrlsChooserAdapter.Item.Url(it) })
                    add(DebugUrlsChooserAdapter.Item.Title("COM"))
                    addAll(urls.com.map { DebugUrlsChooserAdapter.Item.Url(it) })
                    add(DebugUrlsChooserAdapter.Item.Title("OLD"))
                    addAll(urls.old.map { DebugUrlsChooserAdapter.Item.Url(it) })
                    add(DebugUrlsChooserAdapter.Item.Title("STAGES"))
                    addAll(urls.stages.map { DebugUrlsChooserAdapter.Item.Url(it) })
                }
        )
    }

    /**
     * Whitespace around the input is dropped, e.g. "  school  " is sent as "school".
     */
    private fun composeUrl() = mBinding.accountUrl.text.toString().trim()

    // The debug URL chooser dialog is not shown.
    private fun showDebugUrlsChooser(isShow: Boolean) {}
}
