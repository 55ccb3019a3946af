/*
 * An immutable value of four text layout inputs, with one static mutable slot shared by the whole
 * process. All four fields are set once in the constructor and never change.
 */
package textfield;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Inputs of the last min-lines constraint. */
public final class LinesConstraintCache {
    /**
     * Starts null and is shared by every caller; nothing in this class assigns it, so a reader
     * must handle null before comparing its fields.
     */
    public static LinesConstraintCache last;

    public final LayoutDirection layoutDirection;
    public final TextStyle style;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;

    public LinesConstraintCache(LayoutDirection layoutDirection, TextStyle style, Density density, FontFamily.Resolver fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.style = style;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }
}
