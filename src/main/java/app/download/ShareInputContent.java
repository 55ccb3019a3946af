/*
 * Supplies the two-argument composable bodies: five shared instances differ only in kind, and
 * invoke switches on it with a Composer and changed flags. Kinds 0 and 3 emit a fixed label. Kind
 * 1 emits a clickable close icon that clears the URL state through ShareStateSetup(0), and kind 2
 * emits nothing. The default branch builds a full-size scaffold whose content is
 * ShareActionContent kind 2. ShareComposables and ShareBottomComposables wrap these instances in
 * composable lambdas.
 */
package app.download;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.ThemeColors;
import app.ui.media.ComposeHelpers;
import app.ui.media.TypefaceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.TextViews;

// Two-argument composable bodies of the share screen, selected by kind.
public final class ShareInputContent implements Function2 {

    public static final ShareInputContent shareAddressLabel = new ShareInputContent(0);
    public static final ShareInputContent closeIconButton = new ShareInputContent(1);
    public static final ShareInputContent emptyPlaceholder = new ShareInputContent(2);
    public static final ShareInputContent missingNameHint = new ShareInputContent(3);
    public static final ShareInputContent actionRow = new ShareInputContent(4);
    /**
     * Picks the branch in invoke. Values 0 to 3 have their own cases, and every other value,
     * including 4, runs the scaffold branch.
     */
    public final int kind;

    public ShareInputContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts composerArg to Composer and changedArg to Number; other types throw
        // ClassCastException.
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                // With the changed flags masked by 3 equal to 2 and composer.getSkipping() true, no
                // label text is emitted. For example 2 or 6 skip, but 0 or 3 do not.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextViews.text("输入分享地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (DownloadPage.getUrlState().length() > 0) {
                    ImageVector closeIcon = TypefaceProvider.closeIcon;
                    // Looks up the Outlined.Close icon once and caches it.
                    if (closeIcon == null) {
                        closeIcon = TypefaceProvider.closeIcon = CloseKt.getClose(Icons.Outlined.INSTANCE);
                    }
                    Modifier modifier2 = Modifier.Companion;
                    long icon = ThemeColors.palette.icon;
                    // The two groups share a key but run one after the other, each holding one
                    // remembered slot. Their order must stay fixed so each slot returns the value
                    // it stored.
                    composer.startReplaceGroup(1849434622);
                    Object interactionSlot = composer.rememberedValue();
                    // A new interaction source is created only when the slot is still empty.
                    // Otherwise the earlier instance is reused.
                    if (interactionSlot == Composer.Companion.getEmpty()) {
                        interactionSlot = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(interactionSlot);
                    }
                    MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object onClearSlot = composer.rememberedValue();
                    if (onClearSlot == Composer.Companion.getEmpty()) {
                        // The remembered click action is ShareStateSetup kind 0, which sets the
                        // URL state to an empty string. Once that state is empty, the length check
                        // above stops drawing the icon.
                        onClearSlot = new ShareStateSetup(0);
                        composer.updateRememberedValue(onClearSlot);
                    }
                    Function0 onClear = (Function0) onClearSlot;
                    composer.endReplaceGroup();

                    ComposeHelpers.icon(closeIcon, null, ComposeHelpers.clickable(modifier2, interactionSource, null, true, null, null, onClear), icon, composer, 48);
                }
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                // Whether skipped or not, this branch emits nothing, so it acts as an empty
                // placeholder body.
                if ((3 & ((Number) changedArg).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextViews.text("请输入文件名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The scaffold's content slot is contentLayoutLambda, whose body receives the
                    // scaffold's inner padding as PaddingValues and lays out the screen column.
                    Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    // The scaffold fills the whole screen.
                    ComposeHelpers.scaffold(fillModifier, null, null, null, null, 0, 0L, 0L, null, ShareBottomComposables.contentLayoutLambda, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
