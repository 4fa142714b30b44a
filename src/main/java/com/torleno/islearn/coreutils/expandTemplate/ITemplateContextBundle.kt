package com.torleno.islearn.coreutils.expandTemplate

import androidx.annotation.StringRes

/**
 * A template bundle that also takes string resources as values.
 */
interface ITemplateContextBundle : ITemplateBundle {

    fun String.replaceTo(@StringRes valueRes: Int)
}
