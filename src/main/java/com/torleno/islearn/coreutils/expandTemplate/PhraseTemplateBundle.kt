package com.torleno.islearn.coreutils.expandTemplate

import com.squareup.phrase.Phrase

class PhraseTemplateBundle(private val phrase: Phrase) : ITemplateBundle {

    /**
     * Keys absent from the pattern are skipped instead of throwing.
     */
    override fun replaceTo(key: String, value: CharSequence) {
        phrase.putOptional(key, value)
    }
}
