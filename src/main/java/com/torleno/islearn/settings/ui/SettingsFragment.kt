/*
 * Shows the settings screen and keeps its switches, buttons and dialogs in step with a view
 * model's SettingsState. The fragment observes the view model's state, wait flag and login event,
 * and each state update rebinds the switches with their listeners detached. User toggles build a
 * SettingsDraft from the current switch positions and pass it to onSaveSettings. The delete and
 * logout dialogs live in fields, so a new dialog replaces the previous one, and these dialogs plus
 * the wait dialog are dismissed when the view is destroyed.
 */
package com.torleno.islearn.settings.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.coreui.extensions.animateActionBarElevation
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.extensions.stringRes
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.buildInfoOrEmpty
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.PrivacyPolicyStatus
import com.torleno.islearn.settings.R
import com.torleno.islearn.settings.di.SettingsDiCompanion
import com.torleno.islearn.settings.di.getViewModel
import com.torleno.islearn.settings.domain.FeedbackEmail
import com.torleno.islearn.settings.domain.SettingsDraft
import com.torleno.islearn.settings.domain.SettingsState
import com.torleno.islearn.settings.settings.ThemeSettingUtil
import kotlinx.android.synthetic.main.fragment_settings.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import org.jetbrains.anko.windowManager

class SettingsFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_settings

    internal val mViewModel by uiLazy { getViewModel(this) }
    private val mNavigator by uiLazy { SettingsDiCompanion.navigator }

    private var mAskToDeleteDialog: AlertDialog? = null
    internal var mLogoutDialog: AlertDialog? = null
    private var mWaitPleaseDialog: WaitPleaseDialog? = null

    /**
     * Cached from the last state so the auto-delete listener can decide whether to ask before
     * deleting, without reading state again.
     */
    private var mDownloadedCount = 0L
    /**
     * Sent as resetAllDownloads by the next saveSettings call.
     */
    private var mResetAutoDownload = false

    private val mOnAutoDeleteCompletedChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        when {
            // The dialog does not block the save below, so the switch is saved as on at once.
            // Confirming saves again and removes downloads. Cancelling unchecks the switch, which
            // runs this listener with false and saves again.
            isChecked && mDownloadedCount > 0 -> askToDeleteCompleted(true)
        }
        saveSettings()
    }

    private val mOnAutoDownloadChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        when {
            isChecked -> {
                // Only switching on sets this flag. It is cleared once the save that carries it
                // has been sent.
                mResetAutoDownload = true
            }
        }
        saveSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as mResetAutoDownload
        // and mDownloadedCount survive while the view is rebuilt.
        retainInstance = true

        initToolbar()
        initButtons()
        initBuildInfoToast()
        subscribeToViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A retained fragment is reattached to a new context, so the old wait dialog is dropped
        // and a new one is built on the current context.
        mWaitPleaseDialog?.dismiss()
        mWaitPleaseDialog = WaitPleaseDialog(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAskToDeleteDialog?.dismissOnDestroy()
        mLogoutDialog?.dismissOnDestroy()
        mWaitPleaseDialog?.dismiss()
    }

    private fun initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        (appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            appBarLayout.animateActionBarElevation(scrollView.scrollY)
        })

        // Elevation follows scrollY both when the app bar moves and when the content scrolls, so
        // either source updates it.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            appBarLayout.animateActionBarElevation(scrollView.scrollY)
        }

        val outValue = TypedValue()
        // Resolves the dimen as a float fraction of the screen width.
        resources.getValue(R.dimen.common_body_begin_percent, outValue, true)
        val display = context?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)

        // For example, a fraction of 0.1 on a 1080 px wide display gives 108. If there is no
        // context, size stays 0 and the margin is 0.
        val titleOffset = (outValue.float * size.x).toInt()
        collapsingToolbarLayout.expandedTitleMarginStart = titleOffset
    }

    // Long click on the auto-delete title shows the build info
    private fun initBuildInfoToast() {
        autoDeleteCompletedTitle.onLongClick {
            Toast.makeText(requireActivity(), buildInfoOrEmpty(context), Toast.LENGTH_SHORT).show()
        }
    }

    private fun initButtons() {
        initDarkThemeSwitcher()

        deleteCompletedClickableArea.setOnClickListener {
            askToDeleteCompleted(false)
        }
        logoutClickableArea.setOnClickListener {
            mLogoutDialog?.dismissOnDestroy()
            mLogoutDialog = activity?.alert(Appcompat, R.string.warning_logout, R.string.warning) {
                positiveButton(stringRes(R.string.action_logout)) { mViewModel.onForceLogout() }
                negativeButton(stringRes(R.string.cancel)) {}
            }?.show()
        }
    }

    private fun initDarkThemeSwitcher() {
        // Below API 24 the whole dark theme row is hidden. Otherwise the switch starts from the
        // night bit of the activity's current uiMode.
        if (Build.VERSION.SDK_INT >= 24) {
            activity?.let { activity ->
                darkThemeSwitch.isChecked = ((activity.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                // A click listener is used, not a checked listener, so setting isChecked above
                // does not call changeTheme.
                darkThemeSwitch.setOnClickListener {
                    ThemeSettingUtil.changeTheme(activity.applicationContext)
                }
            }
        } else {
            darkThemeWidget.visibility = View.GONE
        }
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.state, { updateState(it) })
        viewObserveWith(mViewModel.isWait, { isWait ->
            mWaitPleaseDialog?.start(isWait)
        })
        viewObserveEvent(mViewModel.openLoginEvent, { mNavigator.openLogin() })
        // Called only after the three observers are registered.
        mViewModel.onInitView()
    }

    private fun updateState(state: SettingsState) {
        // Each listener is detached while isChecked is set from state. Otherwise the update would
        // call saveSettings, or open the delete dialog, as if the user had toggled the switch.
        autoDeleteCompletedSwitch.setOnCheckedChangeListener(null)
        autoDeleteCompletedSwitch.isChecked = state.autoDeleteCompleted
        autoDeleteCompletedSwitch.setOnCheckedChangeListener(mOnAutoDeleteCompletedChanged)

        autoDownloadSwitch.setOnCheckedChangeListener(null)
        autoDownloadSwitch.isChecked = state.autoDownload
        autoDownloadSwitch.setOnCheckedChangeListener(mOnAutoDownloadChanged)

        updateDeleteCompletedNowButton(state.downloadedCount)
        updateAutoDeleteCompletedButton(state.isAutoDeleteCompletedEnabled())
        updateContactUsButton(state.feedbackEmail)
        updatePrivacyPolicyButton(state.privacyPolicyStatus)
    }

    private fun updateAutoDeleteCompletedButton(isEnabled: Boolean) {
        autoDeleteCompletedTitle.visibility = if (isEnabled) View.VISIBLE else View.GONE
        autoDeleteCompletedHint.visibility = if (isEnabled) View.VISIBLE else View.GONE
        autoDeleteCompletedSwitch.visibility = if (isEnabled) View.VISIBLE else View.GONE
        autoDeleteCompletedDivider.visibility = if (isEnabled) View.VISIBLE else View.GONE
        deleteCompletedClickableArea.visibility = if (isEnabled) View.VISIBLE else View.GONE
        // The condition is written the other way round, but the result matches the five lines
        // above: all six views are shown or hidden together.
        deleteCompletedDivider.visibility = if (!isEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Reads the switch positions, not the last state, so the draft reflects a toggle that has just
     * happened. Clearing the flag afterward means only one save carries resetAllDownloads as true.
     */
    internal fun saveSettings() {
        val settings = SettingsDraft(
                autoDeleteCompleted = autoDeleteCompletedSwitch.isChecked,
                autoDownload = autoDownloadSwitch.isChecked,
                resetAllDownloads = mResetAutoDownload
        )
        mViewModel.onSaveSettings(settings)
        mResetAutoDownload = false
    }

    private fun updateDeleteCompletedNowButton(count: Long) {
        mDownloadedCount = count

        // For example, a count of 3 fills the "courses_count" placeholder with "3".
        deleteCompletedTitle.setTextWithTemplate(R.string.action_delete_completed) {
            replaceTo("courses_count", mDownloadedCount.toString())
        }
        // The title is disabled when the count is 0.
        deleteCompletedTitle.isEnabled = mDownloadedCount > 0
    }

    private fun updateContactUsButton(email: FeedbackEmail?) {
        val isContactUsEnabled = (email != null)
        contactUsClickableArea.visibility = if (isContactUsEnabled) View.VISIBLE else View.GONE
        // The listener is set again on every state update, replacing the previous one, even while
        // the area is hidden.
        contactUsClickableArea.setOnClickListener {
            mViewModel.onSendEmailToSupport()
        }
        divider4.visibility = if (isContactUsEnabled) View.VISIBLE else View.GONE
    }

    private fun updatePrivacyPolicyButton(status: PrivacyPolicyStatus) {
        // Only DISABLED hides the row. Every other status shows it.
        privacyPolicyClickableArea.visibility = if (status == PrivacyPolicyStatus.DISABLED) View.GONE
            else View.VISIBLE
        privacyPolicyClickableArea.setOnClickListener {
            // Passes true only when the status is NOT_ACCEPTED.
            mNavigator.openPrivacyPolicy(status == PrivacyPolicyStatus.NOT_ACCEPTED)
        }
    }

    private fun askToDeleteCompleted(fromSwitch: Boolean) {
        // Any dialog still showing is dismissed first, so repeated taps or toggles leave one
        // dialog on screen.
        mAskToDeleteDialog?.dismissOnDestroy()
        mAskToDeleteDialog = activity?.alert(Appcompat, R.string.warning_remove_completed, R.string.warning) {
            positiveButton(R.string.remove) {
                // Saves the current switch positions first, then asks the view model to remove
                // downloaded content.
                saveSettings()
                mViewModel.onRemoveDownloaded()
            }
            negativeButton(R.string.cancel) {
                when {
                    // Only a dialog opened by the switch reverts it. Unchecking fires the
                    // auto-delete listener with false, which saves again without asking.
                    fromSwitch -> autoDeleteCompletedSwitch.isChecked = false
                }
            }
        }?.show()
    }
}
