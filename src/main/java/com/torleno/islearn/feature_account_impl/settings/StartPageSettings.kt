/*
 * Stores the chosen StartPage as its enum name string through a preference delegate and turns it
 * back into the enum on each read. The getter always recomputes from mStartPage, and reset writes
 * StartPage.DEFAULT through the setter.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.account.StartPage
import com.torleno.islearn.feature_account_api.domain.settings.IStartPageSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class StartPageSettings @Inject constructor(context: Context) : IStartPageSettings {

    override var startPage: StartPage = StartPage.DEFAULT
        get() = StartPage.values().find { it.name == mStartPage } ?: StartPage.DEFAULT
        set(value) {
            mStartPage = value.name
            field = value
        }

    private var mStartPage: String by DelegatesExt.preference(context, KEY, DEFAULT)

    override fun reset() {
        startPage = StartPage.DEFAULT
    }

    companion object {
        private const val KEY = "start_page"
        /**
         * Equals StartPage.DEFAULT.name, so an unset preference reads back as StartPage.DEFAULT.
         */
        private val DEFAULT = "DEFAULT"
    }
}
