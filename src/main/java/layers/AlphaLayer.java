/*
 * Holds one animatable alpha value that starts fully transparent at 0, for callers to animate and
 * read.
 */
package layers;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.State;

public final class AlphaLayer {
    /**
     * The second argument, 0.01, is the visibility threshold at which animations settle.
     */
    public final Animatable<Float, AnimationVector1D> alpha = AnimatableKt.Animatable(0.0F, 0.01F);

    public AlphaLayer(State<RippleAlpha> source) {
    }
}
