/*
 * The suppression lets this file call the ripple library's internal getRippleEndRadius. forBounds
 * forwards to it, and toPixels converts a Dp radius to pixels with the given density.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package geometry

import androidx.compose.material.ripple.getRippleEndRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object Radius {
    @JvmStatic
    @JvmName("forBounds")
    fun forBounds(density: Density, bounded: Boolean, size: Size): Float = density.getRippleEndRadius(bounded, size)

    @JvmStatic
    @JvmName("toPixels")
    fun toPixels(density: Density, radius: Dp): Float = with(density) { radius.toPx() }
}
