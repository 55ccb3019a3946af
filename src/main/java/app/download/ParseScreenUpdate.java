/*
 * Restart lambda that Compose keeps for parseScreen's scope. Each invoke calls
 * TypefaceProvider.parseScreen again with the stored changed flags, ORed with 1 and passed through
 * updateChangedFlags, and ignores the int that Compose passes in.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.media.TypefaceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart block of TypefaceProvider.parseScreen.
public final class ParseScreenUpdate implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;

    public ParseScreenUpdate(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        TypefaceProvider.parseScreen(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
