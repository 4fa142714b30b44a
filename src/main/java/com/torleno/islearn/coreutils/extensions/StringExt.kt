/*
 * Swaps every "http:" in a string, not only a leading one, for "https:".
 */
package com.torleno.islearn.coreutils.extensions

fun String.forceHttps(): String = replace(oldValue = "http:", newValue = "https:")
