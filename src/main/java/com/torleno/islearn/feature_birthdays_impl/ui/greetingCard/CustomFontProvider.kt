/*
 * Chooses the greeting card typeface: a bundled font when the current app language's key appears
 * in a resource string array, and the default typeface otherwise.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.greetingCard

import android.content.res.Resources
import android.graphics.Typeface
import com.torleno.islearn.corefeature.IAppLanguageProvider
import com.torleno.islearn.feature_birthdays_impl.R
import javax.inject.Inject

internal class CustomFontProvider @Inject constructor(
    private val appLanguageProvider: IAppLanguageProvider
) {

    fun provide(resources: Resources): Typeface {
        val nickainleyLocales = resources.getStringArray(R.array.font_nickainley_locales)
        // Reads the language flow's value at call time only, so a later language change needs
        // another call to take effect.
        return if (nickainleyLocales.contains(appLanguageProvider.currentLanguageFlow.value.key)) {
            resources.getFont(R.font.font_nickainley)
        } else Typeface.DEFAULT
    }
}
