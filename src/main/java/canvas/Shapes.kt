/*
 * Static Java entry points for DrawScope.drawCircle and DrawTransform.clipRect, with the receiver
 * passed first. drawCircle uses the scope's default center and fill, and clipRect forwards all
 * four edges and clipOp.
 */
package canvas

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

object Shapes {
    @JvmStatic
    @JvmName("drawCircle")
    fun drawCircle(scope: DrawScope, color: Color, radius: Float) = scope.drawCircle(color, radius)

    @JvmStatic
    @JvmName("clipRect")
    fun clipRect(transform: DrawTransform, left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) =
        transform.clipRect(left, top, right, bottom, clipOp)
}
