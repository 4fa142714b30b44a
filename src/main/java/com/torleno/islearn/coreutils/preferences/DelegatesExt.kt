package com.torleno.islearn.coreutils.preferences

import android.content.Context
import com.torleno.islearn.coreutils.Preference

object DelegatesExt {

    fun <T> preference(context: Context, name: String, default: T) = Preference(context, name, default)

    /**
     * A preference kept in the preferences file that the receiver names.
     */
    fun <T> String.preference(context: Context, name: String, default: T) = Preference(context, name, default, this)
}
