/*
 * Pairs a file on disk with a name and the isTmp flag.
 */
package com.torleno.islearn.corecontent.domain.homework

import java.io.File

data class MediaFile(val file: File, val name: String, val isTmp: Boolean)
