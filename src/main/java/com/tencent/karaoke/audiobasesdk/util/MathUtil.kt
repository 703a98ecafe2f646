/*
 * Basic statistics over float arrays. normalizedArray standardizes the values in place using the
 * mean and the sample standard deviation, and those are built from sum and the variance helpers.
 */
package com.tencent.karaoke.audiobasesdk.util

import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sqrt

fun normalizedArray(data: FloatArray): FloatArray {
    val mean = mean(data)
    val stddev = sampleSTDdev(data)

    for (i in data.indices) {
        // The small constant 10/e^10 is added to the deviation, so a constant array (stddev 0) is
        // divided by a tiny positive number instead of zero. Each value becomes 0.
        data[i] = (data[i] - mean)/(10f/ exp(10f)+ stddev)
    }

    return data
}

fun mean(data: FloatArray): Float {
    // An empty array gives 0f/0, which is NaN.
    return sum(data)/data.size
}

fun sum(data: FloatArray): Float {
    var sum = 0.0f

    for (value in data) {
        sum += value
    }

    return sum
}

fun popVariance(data: FloatArray): Float {
    var sum = 0.0f

    for (value in data) {
        sum += (value - mean(data)).pow(2f)
    }

    return sum / data.size //data.size -1 for sample variance
}

fun popSTDdev(data: FloatArray): Float {
    return sqrt(popVariance(data))
}

fun sampleVariance(data: FloatArray): Float {
    var sum = 0.0f

    for (value in data) {
        sum += (value - mean(data)).pow(2f)
    }

    // maxOf keeps the divisor at least 1. A single-element array therefore gives 0 instead of
    // dividing by zero.
    return sum / maxOf(data.size - 1, 1)
}

fun sampleSTDdev(data: FloatArray): Float {
    return sqrt(sampleVariance(data))
}
