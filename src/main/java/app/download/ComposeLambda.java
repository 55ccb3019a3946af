/*
 * Holds five small composable bodies behind one Function2 that Compose calls with a Composer and a
 * changed mask. Each case first checks the mask and skips when no recomposition is needed.
 * Otherwise it emits its UI: a full-width text field bound to a string state, a bold full-width
 * label, a vertically scrolling column hosting other content, a text button around a callback, or
 * a height-limited scrolling panel with a throwable's message and stack trace. Callbacks are
 * cached in the composer's remembered slots, so they are rebuilt only when their captured input
 * changes.
 */
package app.download;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.media.ComposeHelpers;

import dialog.DialogComposables;
import dialog.DialogLambda;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.TextViews;

import misc.SharedHelpers;

import runtime.Updaters;

/**
 * Several composable bodies share this class and are chosen by caseIndex. The type of captured
 * depends on the case: 0 takes a MutableState, 1 a String, 2 a composable content lambda, 3 a
 * Function0 callback, and any other value a Throwable. A mismatched pair fails with a ClassCastException.
 */
public final class ComposeLambda implements Function2 {
  /**
   * Values other than 0 to 3 all fall through to the error panel.
   */
  public final int caseIndex;
  public final Object captured;

  public ComposeLambda(int caseIndex, Object captured) {
    this.caseIndex = caseIndex;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.caseIndex) {
      case 0: {
        Composer composer = (Composer) composerArg;
        // Skip when the composer reports that nothing changed
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MutableState state = (MutableState) this.captured;
          // The value is read from the state on every composition, so a new value shows up after
          // the next recomposition.
          String value = (String) state.getValue();
          composer.startReplaceGroup(5004770);
          boolean changed = composer.changed(state);
          Object remembered = composer.rememberedValue();
          // The setter is rebuilt only on first composition, when the slot is empty, or when a
          // different state object is captured. Otherwise the same instance is reused, which keeps
          // the field's callback stable across recompositions.
          if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateSetterLambda(0, state);
            composer.updateRememberedValue(remembered);
          }
          Function1 onValueChange = (Function1) remembered;
          // This closes the group opened by startReplaceGroup(5004770) above. The two calls must
          // stay paired.
          composer.endReplaceGroup();
          // Fills the parent's width. The trailing integers are Compose's packed changed and
          // default masks and must stay aligned with the argument positions.
          OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, SizeKt.fillMaxWidth(Modifier.Companion, 1f), false, false, null, ShareBottomComposables.missingNameHintLambda, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 0, 8388536);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          FontWeight fontWeight = FontWeight.Companion.getBold();
          Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
          // Bold and full width. Every other styling argument is left at its default, as the final
          // default mask signals.
          TextViews.text((String) this.captured, fillModifier, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131036);
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // The scroll state is remembered, so the scroll position survives recomposition.
          // Scrolling is enabled and not reversed.
          Modifier modifier = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
          composer.startReplaceableGroup(-483455358);
          MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
          composer.startReplaceableGroup(-1323940314);
          int compositeKeyHash = composer.getCompoundKeyHash();
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          ComposeUiNode.Companion.getClass();
          Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
          Function3 content = LayoutKt.modifierMaterializerOf(modifier);
          // On the first composition a new layout node is created from the factory. Later
          // compositions reuse the existing node.
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          }
          else {
            composer.useNode();
          }
          Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
          Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
          Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          // The key hash is written only when inserting or when the remembered copy differs from
          // the current one, which avoids redundant node updates.
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            SharedHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
          }
          SharedHelpers.runContent(0, content, Updaters.nodeUpdater(composer), composer, 2058660585);
          ((Function2) this.captured).invoke(composer, 0);
          // These closing calls unwind the groups and the node in reverse order of opening.
          // Reordering or dropping one breaks the composer's group structure.
          composer.endReplaceableGroup();
          composer.endNode();
          composer.endReplaceableGroup();
          composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          composer.startReplaceGroup(5004770);
          Function0 onClick = (Function0) this.captured;
          // Rebuilding the wrapper only when a different callback instance arrives keeps the
          // button's onClick stable across recompositions.
          boolean changed = composer.changed(onClick);
          Object remembered = composer.rememberedValue();
          if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new DialogLambda(onClick, 1);
            composer.updateRememberedValue(remembered);
          }
          Function0 clickHandler = (Function0) remembered;
          // This closes the group opened by startReplaceGroup(5004770) in this case.
          composer.endReplaceGroup();
          // The button body is the shared DialogComposables.buttonContent, so every button built
          // here shows the same content.
          ButtonKt.TextButton(clickHandler, null, false, null, null, null, null, null, null, DialogComposables.buttonContent, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Unlike case 2, the column is bounded by heightIn(0, 400) before scrolling, so a long
          // stack trace scrolls inside a limited area.
          Modifier modifier = ScrollKt.verticalScroll(ComposeHelpers.heightIn(Modifier.Companion, 0, 400), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
          composer.startReplaceableGroup(-483455358);
          MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
          composer.startReplaceableGroup(-1323940314);
          int compositeKeyHash = composer.getCompoundKeyHash();
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          ComposeUiNode.Companion.getClass();
          Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
          Function3 content = LayoutKt.modifierMaterializerOf(modifier);
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeFactory);
          }
          else {
            composer.useNode();
          }
          Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
          Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
          Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
          if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
            SharedHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
          }
          SharedHelpers.runContent(0, content, Updaters.nodeUpdater(composer), composer, 2058660585);
          Throwable error = (Throwable) this.captured;
          String message = error.getMessage();
          // A throwable with a null message shows a fixed fallback string instead.
          String text = message == null ? "\u672A\u77E5\u9519\u8BEF" : message;
          // The message is drawn in opaque red at 20sp. The stack trace below it uses default
          // styling.
          TextViews.text(text, null, ColorKt.Color(0xFFFF0000L), TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
          TextViews.text(ExceptionsKt.stackTraceToString(error), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
          SharedHelpers.closeRow(composer, false, true, false, false);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
