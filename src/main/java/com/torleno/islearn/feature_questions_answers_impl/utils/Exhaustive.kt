/*
 * Returns its receiver unchanged, so a when used with it must cover every case.
 */
package com.torleno.islearn.feature_questions_answers_impl.utils

val <T> T.exhaustive: T
        get() = this
