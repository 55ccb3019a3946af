/*
 * Restart lambda that Compose keeps for a fullScreenPlayer scope: it stores every argument of that
 * call and, when invoked for a recomposition, repeats the call with the composer it is given. The
 * int Compose passes in is ignored; the stored changed flags are ORed with 1 and passed through
 * updateChangedFlags instead. Because the fields are fixed at construction, a restart always
 * repeats the arguments of the composition that created this object.
 */
package playerui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.ui.media.TypefaceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import preview.PreviewState;

/** Recomposes fullScreenPlayer with the same arguments. */
public final class FullScreenPlayerRestart implements Function2<Composer, Integer, Unit> {
    public final ExoPlayer player;
    public final PlayerView holder;
    public final Function1<? super PlayerView, Unit> callback;
    public final PreviewState state;
    public final Function0<Unit> dismiss;
    public final int changed;

    public FullScreenPlayerRestart(ExoPlayer player, PlayerView holder, Function1<? super PlayerView, Unit> callback, PreviewState state, Function0<Unit> dismiss, int changed) {
        this.player = player;
        this.holder = holder;
        this.callback = callback;
        this.state = state;
        this.dismiss = dismiss;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        TypefaceProvider.fullScreenPlayer(player, holder, callback, state, dismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
