/*
 * Returns a copy of color with only alpha replaced; color itself is unchanged.
 */
package color

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmStatic
    @JvmName("withAlpha")
    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
