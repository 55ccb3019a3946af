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
    public final int kind;

    public ShareInputContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // With the changed flags masked by 3 equal to 2 and composer.getSkipping() true, no
                // label text is emitted. For example 2 or 6 skip, but 0 or 3 do not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextViews.text("输入分享地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (DownloadPage.getUrlState().length() > 0) {
                    ImageVector imageData = TypefaceProvider.closeIcon;
                    // Looks up the Outlined.Close icon once and caches it.
                    if (imageData == null) {
                        imageData = TypefaceProvider.closeIcon = CloseKt.getClose(Icons.Outlined.INSTANCE);
                    }
                    Modifier modifier2 = Modifier.Companion;
                    long icon = ThemeColors.palette.icon;
                    composer.startReplaceGroup(1849434622);
                    Object nextSlot = composer.rememberedValue();
                    // A new interaction source is created only when the slot is still empty.
                    // Otherwise the earlier instance is reused.
                    if (nextSlot == Composer.Companion.getEmpty()) {
                        nextSlot = InteractionSourceKt.MutableInteractionSource();
                        composer.updateRememberedValue(nextSlot);
                    }
                    MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) nextSlot;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object nextSlot2 = composer.rememberedValue();
                    if (nextSlot2 == Composer.Companion.getEmpty()) {
                        // Kind 0 of ShareStateSetup clears the URL state, so tapping the icon
                        // empties the input field.
                        nextSlot2 = new ShareStateSetup(0);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Function0 onClear = (Function0) nextSlot2;
                    composer.endReplaceGroup();

                    ComposeHelpers.icon(imageData, null, ComposeHelpers.clickable(modifier2, mutableInteractionSource, null, true, null, null, onClear), icon, composer, 48);
                }
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                // The placeholder body emits nothing in either branch.
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextViews.text("请输入文件名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {

                    Modifier fillWidthModifier = SizeKt.fillMaxSize(Modifier.Companion, 1f);

                    Function2 emptyPlaceholderLambda = ShareBottomComposables.emptyPlaceholderLambda;
                    // This row is laid out at full width.
                    ComposeHelpers.scaffold(fillWidthModifier, null, null, null, null, 0, 0L, 0L, null, ShareBottomComposables.contentLayoutLambda, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
