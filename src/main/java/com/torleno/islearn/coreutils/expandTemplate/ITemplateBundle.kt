package com.torleno.islearn.coreutils.expandTemplate

/**
 * Receives the values of a template's keys.
 */
interface ITemplateBundle {

    fun replaceTo(key: String, value: CharSequence)

    fun String.replaceTo(value: String) = replaceTo(this, value)

    fun replaceToNumber(key: String, value: Number) = replaceTo(key, value.toString())
}
