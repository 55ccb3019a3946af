package textfield;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Inputs of the last min-lines constraint; the density sits in fontFamilyResolver and the resolver in density. */
public final class LinesConstraintCache {
    public static LinesConstraintCache last;

    public final LayoutDirection key;
    public final TextStyle style;
    public final Density fontFamilyResolver;
    public final FontFamily.Resolver density;

    public LinesConstraintCache(LayoutDirection key, TextStyle style, Density fontFamilyResolver, FontFamily.Resolver density) {
        this.key = key;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
    }
}
