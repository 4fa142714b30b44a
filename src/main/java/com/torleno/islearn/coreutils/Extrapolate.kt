package com.torleno.islearn.coreutils

/**
 * Maps [value] from the range [fromStart]..[fromEnd] onto [toStart]..[toEnd] in a straight line, as
 * 50 of 0..100 gives 127 of 0..255; the arguments are given as (value, toStart, toEnd, fromStart,
 * fromEnd).
 */
fun extrapolate(value: Int, toStart: Int, toEnd: Int, fromStart: Int, fromEnd: Int): Int =
    if (fromEnd == fromStart) toEnd else toStart + (value - fromStart) * (toEnd - toStart) / (fromEnd - fromStart)

fun Float.extrapolate(toStart: Float, toEnd: Float, fromStart: Float, fromEnd: Float): Float =
    if (fromEnd == fromStart) toEnd else toStart + (this - fromStart) * (toEnd - toStart) / (fromEnd - fromStart)
