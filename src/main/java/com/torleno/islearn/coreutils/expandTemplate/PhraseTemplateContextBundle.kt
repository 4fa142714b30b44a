/*
 * Lets a template key be filled from a string resource; every other bundle call goes to a
 * PhraseTemplateBundle that shares the same Phrase.
 */
package com.torleno.islearn.coreutils.expandTemplate

import android.content.res.Resources
import androidx.annotation.StringRes
import com.squareup.phrase.Phrase

class PhraseTemplateContextBundle(private val phrase: Phrase, private val resources: Resources)
    : ITemplateContextBundle, ITemplateBundle by PhraseTemplateBundle(phrase) {

    override fun String.replaceTo(@StringRes valueRes: Int) {
        phrase.putOptional(this, resources.getString(valueRes))
    }
}
