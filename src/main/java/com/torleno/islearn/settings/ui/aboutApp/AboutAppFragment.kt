/*
 * Compose fragment for the about screen that acts as its own IAboutAppScreenUserInterface. It
 * forwards back, support e-mail and terms of use to AboutAppViewModel, and opens the debug menu
 * itself. Its dependencies are injected in onCreate. createContent later reads them to build the
 * icon, the version line, the terms title and the debug flag it passes to AboutAppScreen. In
 * onViewCreated it handles the events of both view models: one opens a mail app, the other shows a
 * toast when a debug action finishes.
 */
package com.torleno.islearn.settings.ui.aboutApp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.fragments.BaseComposeFragment
import com.torleno.islearn.coreui.extensions.email
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.extensions.packageInfo
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import com.torleno.islearn.settings.R
import com.torleno.islearn.settings.di.ISettingsComponent
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppEvent
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppViewModel
import com.torleno.islearn.settings.presentation.aboutApp.DebugAppEvent
import com.torleno.islearn.settings.presentation.aboutApp.DebugAppViewModel
import com.torleno.islearn.settings.presentation.aboutApp.DebugMenuItem
import javax.inject.Inject

/**
 * About the app: its icon and version, an e-mail to support, the terms of use, and, for the
 * account that remote config names, a debug menu on a long press of the icon.
 */
class AboutAppFragment : BaseComposeFragment(), IAboutAppScreenUserInterface {

    companion object {
        fun newInstance() = AboutAppFragment()
    }

    @Inject
    lateinit var mLauncherIconProvider: ILauncherIconProvider

    @Inject
    lateinit var stringProvider: ITermsOfUseStringProvider

    /**
     * viewModels scopes both view models to this fragment, and the settings component's shared
     * factory creates them.
     */
    private val mViewModel: AboutAppViewModel by viewModels { ISettingsComponent.get().viewModelFactory }
    private val mDebugViewModel: DebugAppViewModel by viewModels { ISettingsComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything
        // reads them; createContent reading them unset would throw.
        ISettingsComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is AboutAppEvent.OpenEmail ->
                    requireContext().email(event.email.to, event.email.subject, event.email.contacts)
            }
        }
        mDebugViewModel.event.viewObserveWith { event ->
            when (event) {
                // The toast names the finished action by its menu label followed by ": OK".
                DebugAppEvent.ShowDownloadCompleted -> toast(DebugMenuItem.DOWNLOAD_WEBVIEW_LOGS.label() + ": OK")
            }
        }
    }

    override fun createContent(): @Composable () -> Unit {
        val appIcon = mLauncherIconProvider.provide().toBitmap().asImageBitmap()
        // packageInfo may be null; then the version name becomes empty and the code 0, so the
        // template still expands.
        val packageInfo = requireContext().packageInfo()
        val versionText = expandTemplate(getString(R.string.app_version_info_template)) {
            replaceTo("version_name", packageInfo?.versionName.orEmpty())
            replaceToNumber("version_code", packageInfo?.let(PackageInfoCompat::getLongVersionCode) ?: 0)
        }.toString()
        val termsOfUseName = stringProvider.getName()
        // The debug flag is read once, when the content is built, and is not observed afterwards.
        val isDebug = mDebugViewModel.isDebugEnabled()
        return { AboutAppScreen(mViewModel, appIcon, versionText, termsOfUseName, isDebug, this) }
    }

    override fun back() = mViewModel.back()

    override fun openEmailToSupport() = mViewModel.onSendEmailToSupport()

    override fun openTermsOfUse() = mViewModel.openTermsOfUse()

    override fun showDebugDialog() {
        // The labels are made from this same list in the same order, so the tapped index which
        // picks the matching entry.
        val items = DebugMenuItem.entries
        AlertDialog.Builder(requireContext())
            .setItems(items.map { it.label() }.toTypedArray()) { _, which -> mDebugViewModel.execute(items[which]) }
            .show()
    }

    /**
     * Lower-cases the entry name, turns underscores into spaces and capitalises the first letter:
     * DOWNLOAD_WEBVIEW_LOGS becomes "Download webview logs".
     */
    private fun DebugMenuItem.label() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
