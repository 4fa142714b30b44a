/*
 * Names two ranks request kinds, ALL and DEFAULT, which carry no data.
 */
package com.torleno.islearn.achievements.repository

internal enum class RanksRequestType {
    ALL, DEFAULT
}
