/*
 * Static accessors that let Java read Compose Size dimensions and read or replace the size of a
 * draw scope or draw context. JvmStatic and JvmName give every member a fixed static name, and the
 * two getSize overloads share that name because their parameter types differ.
 */
package size

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

object Sizes {
    @JvmStatic
    @JvmName("width")
    fun width(size: Size): Float = size.width

    @JvmStatic
    @JvmName("height")
    fun height(size: Size): Float = size.height

    @JvmStatic
    @JvmName("getSize")
    fun getSize(scope: DrawScope): Size = scope.size

    @JvmStatic
    @JvmName("getSize")
    fun getSize(context: DrawContext): Size = context.size

    @JvmStatic
    @JvmName("setSize")
    fun setSize(context: DrawContext, size: Size) {
        // Replacing the context size changes the size that later drawing through this context
        // sees.
        context.size = size
    }
}
