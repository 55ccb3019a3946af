package app.download;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.media.ComposeHelpers;
import app.ui.media.TypefaceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.TextViews;

import misc.SharedHelpers;

import runtime.Updaters;

// Three-argument composable bodies of the share screen, selected by kind.
public final class ShareActionContent implements Function3 {

    public static final ShareActionContent pasteButton = new ShareActionContent(0);
    public static final ShareActionContent parseButton = new ShareActionContent(1);
    public static final ShareActionContent contentLayout = new ShareActionContent(2);
    public static final ShareActionContent downloadButton = new ShareActionContent(3);
    public final int kind;

    public ShareActionContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The kind is fixed at construction, so each shared instance always renders the same body.
        switch (kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                // The text call is skipped only when the changed flags masked with 0x11 equal 16
                // (for example 16 or 48, but not 17) and composer.getSkipping() is true.
                if ((((Number) obj3).intValue() & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextViews.text("粘贴地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
                if ((((Number) obj3).intValue() & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextViews.text("解析", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
                // When bits 2–3 of intValue are clear, they are filled with 4 or 2 depending on
                // composer.changed(paddingValues). For example, intValue 16 with changed false
                // gives 18, which matches 18 after & 0x13, so the body is skipped. With changed
                // true it gives 20, so the body is emitted.
                if ((((intValue & 6) == 0 ? intValue | (composer3.changed(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier paddingModifier = PaddingKt.padding(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(
                            Modifier.Companion).then(SizeKt.fillMaxSize(Modifier.Companion, 1f)),
                            ScrollKt.rememberScrollState(0, composer3, 0, 1), true, null, false), paddingValues);
                    // One value drives both the outer padding and the gap between children, so
                    // they stay equal.
                    final float spacing = 10f;
                    Modifier contentModifier = ComposeHelpers.padding(paddingModifier, spacing);
                    Alignment.Horizontal centerVertically = Alignment.Companion.getCenterHorizontally();
                    Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    Arrangement.HorizontalOrVertical spacedBy = ComposeHelpers.spacedBy(spacing);

                    // Emits the layout node that hosts the screen content.
                    composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, centerVertically, composer3, 0);
                    composer3.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap localScope = composer3.getCurrentCompositionLocalMap();
                    Function0<ComposeUiNode> newObj = ComposeUiNode.Companion.getConstructor();
                    Function3 mergeable = LayoutKt.modifierMaterializerOf(contentModifier);
                    composer3.startReusableNode();
                    // composer3.getInserting() selects which call is made, createNode(newObj) or
                    // useNode(). Both the measure policy and the scope below are set either way.
                    if (composer3.getInserting()) {
                        composer3.createNode(newObj);
                    } else {
                        composer3.useNode();
                    }
                    Updaters.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    Updaters.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localScope);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only for a new node or when the stored value differs
                    // from compositeKeyHash.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash)) {
                        SharedHelpers.updateKeyHash(compositeKeyHash, composer3, compositeKeyHash, setCompositeKeyHash);
                    }
                    SharedHelpers.runContent(0, mergeable, Updaters.nodeUpdater(composer3), composer3, 2058660585);
                    TypefaceProvider.parseScreen(0, composer3);
                    // These four end calls close this branch. Keep their order and count matched to
                    // the start calls above.
                    composer3.endReplaceableGroup();
                    composer3.endNode();
                    composer3.endReplaceableGroup();
                    composer3.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            // Any kind other than 0–2 renders the download label, not only kind 3.
            default:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                Intrinsics.checkNotNullParameter(rowScope3, "$this$OutlinedButton");
                if ((((Number) obj3).intValue() & 0x11) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    TextViews.text("下载视频", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
