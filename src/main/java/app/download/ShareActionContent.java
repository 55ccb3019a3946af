/*
 * Supplies the composable bodies that take a scope, a Composer and changed flags. Four shared
 * instances differ only in kind, and invoke switches on that value. Kinds 0, 1 and the default
 * branch receive a RowScope and each emit one fixed text label, which the button lambdas in
 * ShareComposables and ShareBottomComposables wrap. Kind 2 receives the scaffold's inner
 * PaddingValues and emits a scrollable, centered, evenly spaced column whose children come from
 * TypefaceProvider.parseScreen. Every branch returns Unit and may skip its body when the composer
 * reports nothing changed.
 */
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

    /**
     * Shared instances, one per branch of invoke. Each is wrapped once by ComposableLambdaKt in
     * ShareComposables or ShareBottomComposables, so these objects carry no state beyond kind.
     */
    public static final ShareActionContent pasteButton = new ShareActionContent(0);
    public static final ShareActionContent parseButton = new ShareActionContent(1);
    public static final ShareActionContent contentLayout = new ShareActionContent(2);
    public static final ShareActionContent downloadButton = new ShareActionContent(3);
    /**
     * Chooses the branch in invoke. Values 0, 1 and 2 have their own cases, and every other value,
     * including 3, takes the default branch.
     */
    public final int kind;

    public ShareActionContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // The casts assume the caller passes the scope type of the branch (RowScope for label
        // kinds, PaddingValues for kind 2), a Composer and a Number. Any other type throws
        // ClassCastException before anything is emitted.
        switch (kind) {
            case 0:
                RowScope pasteScope = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                // A null scope makes this throw before the skip test, so skipping never hides a
                // null argument.
                Intrinsics.checkNotNullParameter(pasteScope, "$this$OutlinedButton");
                // The text call is skipped only when the changed flags masked with 0x11 equal 16
                // (for example 16 or 48, but not 17) and composer.getSkipping() is true.
                if ((((Number) changedArg).intValue() & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextViews.text("粘贴地址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                RowScope parseScope = (RowScope) scope;
                Composer parseComposer = (Composer) composerArg;
                Intrinsics.checkNotNullParameter(parseScope, "$this$Button");
                if ((((Number) changedArg).intValue() & 0x11) == 16 && parseComposer.getSkipping()) {
                    parseComposer.skipToGroupEnd();
                } else {
                    TextViews.text("解析", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, parseComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                PaddingValues paddingValues = (PaddingValues) scope;
                Composer layoutComposer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
                // When bits 2–3 of changedFlags are clear, they are filled with 4 or 2 depending on
                // composer.changed(paddingValues). For example, changedFlags 16 with changed false
                // gives 18, which matches 18 after & 0x13, so the body is skipped. With changed
                // true it gives 20, so the body is emitted.
                if ((((changedFlags & 6) == 0 ? changedFlags | (layoutComposer.changed(paddingValues) ? 4 : 2) : changedFlags) & 0x13) == 18 && layoutComposer.getSkipping()) {
                    layoutComposer.skipToGroupEnd();
                } else {
                    // Modifiers apply from outer to inner: IME padding, fill the whole size, then
                    // vertical scroll with a remembered ScrollState so the position survives
                    // recomposition, then the scaffold's inner padding. ComposeHelpers.padding
                    // with the spacing is applied on top of that.
                    Modifier paddingModifier = PaddingKt.padding(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(
                            Modifier.Companion).then(SizeKt.fillMaxSize(Modifier.Companion, 1f)),
                            ScrollKt.rememberScrollState(0, layoutComposer, 0, 1), true, null, false), paddingValues);
                    // The same 10f is used for the outer padding call and for the gap between
                    // column children, so changing it moves both.
                    final float spacing = 10f;
                    Modifier contentModifier = ComposeHelpers.padding(paddingModifier, spacing);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    Arrangement.HorizontalOrVertical spacedBy = ComposeHelpers.spacedBy(spacing);

                    // Emits the layout node that hosts the screen content.
                    layoutComposer.startReplaceableGroup(-483455358);
                    // The measure policy lays children out vertically with the 10f gap and centers
                    // each one horizontally. It is stored on the node through Updaters.set below.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, centerHorizontally, layoutComposer, 0);
                    layoutComposer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = layoutComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = layoutComposer.getCurrentCompositionLocalMap();
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Function3 content = LayoutKt.modifierMaterializerOf(contentModifier);
                    layoutComposer.startReusableNode();
                    // layoutComposer.getInserting() selects which call is made, createNode(nodeFactory) or
                    // useNode(). Both the measure policy and the scope below are set either way.
                    if (layoutComposer.getInserting()) {
                        layoutComposer.createNode(nodeFactory);
                    } else {
                        layoutComposer.useNode();
                    }
                    Updaters.set(layoutComposer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    Updaters.set(layoutComposer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or when the remembered
                    // value differs from the current hash. For example, a reused node whose stored
                    // hash still equals compositeKeyHash gets no update.
                    if (layoutComposer.getInserting() || !Intrinsics.areEqual(layoutComposer.rememberedValue(), compositeKeyHash)) {
                        SharedHelpers.updateKeyHash(compositeKeyHash, layoutComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    // Hands the modifier materializer and this node's updater to
                    // SharedHelpers.runContent before any children are emitted.
                    SharedHelpers.runContent(0, content, Updaters.nodeUpdater(layoutComposer), layoutComposer, 2058660585);
                    // Everything parseScreen emits lands between startReusableNode and endNode, so
                    // it becomes the column's children.
                    TypefaceProvider.parseScreen(0, layoutComposer);
                    // These four end calls close this branch. Keep their order and count matched to
                    // the start calls above.
                    layoutComposer.endReplaceableGroup();
                    layoutComposer.endNode();
                    layoutComposer.endReplaceableGroup();
                    layoutComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            // Reached by downloadButton (kind 3) and any unlisted kind. Like kinds 0 and 1, it
            // only emits a label when not skipped.
            default:
                RowScope downloadScope = (RowScope) scope;
                Composer downloadComposer = (Composer) composerArg;
                Intrinsics.checkNotNullParameter(downloadScope, "$this$OutlinedButton");
                if ((((Number) changedArg).intValue() & 0x11) == 16 && downloadComposer.getSkipping()) {
                    downloadComposer.skipToGroupEnd();
                } else {
                    TextViews.text("下载视频", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, downloadComposer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
