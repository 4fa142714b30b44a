/*
 * Wraps an edit success flag as a Serializable so that it can travel through an Android Bundle
 * under one fixed key.
 */
package com.torleno.islearn.corecontent.domain.model

import android.os.Bundle

import java.io.Serializable

import org.jetbrains.anko.bundleOf

class HomeworkAttemptEditResultData(val isSuccess: Boolean) : Serializable {

    companion object {
        private val BUNDLE_KEY = HomeworkAttemptEditResultData::class.java.canonicalName + "_key"

        fun fromBundle(bundle: Bundle): HomeworkAttemptEditResultData? {
            // Returns null when the key is missing or holds another type.
            return bundle.getSerializable(BUNDLE_KEY) as? HomeworkAttemptEditResultData
        }
    }

    fun toBundle(): Bundle = bundleOf(BUNDLE_KEY to this)
}
