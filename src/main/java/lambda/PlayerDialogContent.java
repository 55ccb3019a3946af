/*
 * Composable lambda body for the full-screen player dialog, written directly against the Compose
 * runtime. invoke skips its group when the composer allows it and the flags report no change.
 * Otherwise it registers a DisposableEffect keyed on playerView and embeds that view through
 * AndroidView, filling the available size.
 */
package lambda;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import preview.PreviewState;

/**
 * The full-screen dialog body: the player moves from holder onto playerView while the body is
 * shown, and back to holder when the dialog is dismissed.
 */
public final class PlayerDialogContent implements Function2<Composer, Integer, Unit> {
    public final PreviewState previewState;
    public final int changed;
    public final ExoPlayer player;
    public final PlayerView holder;
    public final PlayerView playerView;
    public final Context context;
    public final Function0<Unit> dismiss;

    public PlayerDialogContent(PreviewState previewState, int changed, ExoPlayer player, PlayerView holder, PlayerView playerView, Context context, Function0<Unit> dismiss) {
        this.previewState = previewState;
        this.changed = changed;
        this.player = player;
        this.holder = holder;
        this.playerView = playerView;
        this.context = context;
        this.dismiss = dismiss;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        // Skipping leaves the previous effect and view in place, so the player stays on
        // playerView.
        if ((changedArg & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Keyed on playerView: a new view disposes the old effect, which returns the player to
        // holder, before the player is attached again. The same view stays attached across
        // recompositions.
        EffectsKt.DisposableEffect(playerView, scope -> {
            PlayerView.switchTargetView(player, holder, playerView);
            return (DisposableEffectResult) () -> PlayerView.switchTargetView(player, playerView, holder);
        }, composer, 0);
        // The factory returns the existing playerView instead of creating one, so the view that
        // now holds the player is the one placed on screen.
        AndroidView_androidKt.AndroidView(ignored -> playerView, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
