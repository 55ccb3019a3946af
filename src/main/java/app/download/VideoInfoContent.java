/*
 * Renders a video's details as a spaced column: a heading, copyable rows for the id, the formatted
 * size and the play URL, a full-width button, and a link view of the same URL. Clicking the button
 * runs BackgroundTask case 0, which launches a PromptNameCoroutine for the URL in a coroutine
 * scope tied to this composition. Leaving the composition cancels that scope and any coroutine
 * still running in it. Remembered slots keep the scope and the click handler stable across
 * recompositions.
 */
package app.download;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.media.ComposeHelpers;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import link.LinkComposables;

import material.TextViews;

import misc.SharedHelpers;

import runtime.Updaters;

import util.FormatUtils;

public final class VideoInfoContent implements Function2 {
  public final String videoId;
  public final long sizeBytes;
  public final String playUrl;

  /**
   * The size comes first in the argument list, before the id and the URL, unlike the field order.
   */
  public VideoInfoContent(long sizeBytes, String videoId, String playUrl) {
    this.videoId = videoId;
    this.sizeBytes = sizeBytes;
    this.playUrl = playUrl;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Skips only when the mask reports nothing changed and the composer allows skipping.
    if((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    }
    else {
      // Used both as the gap between column children and in the padding.
      float spacing = 10;
      Arrangement.HorizontalOrVertical spacedArrangement = ComposeHelpers.spacedBy(spacing);
      Modifier modifier = ComposeHelpers.padding(Modifier.Companion, 0, spacing);
      composer.startReplaceableGroup(-483455358);
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacedArrangement, Alignment.Companion.getStart(), composer, 0);
      composer.startReplaceableGroup(-1323940314);
      int compositeKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion.getClass();
      Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
      Function3 content = LayoutKt.modifierMaterializerOf(modifier);
      composer.startReusableNode();
      if(composer.getInserting()) {
        composer.createNode(nodeFactory);
      }
      else {
        composer.useNode();
      }
      Updaters.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
      Updaters.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
      Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
        SharedHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
      }
      SharedHelpers.runContent(0, content, Updaters.nodeUpdater(composer), composer, 2058660585);
      TextViews.text("\u89C6\u9891\u4FE1\u606F: ", null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
      DownloadPage.CopyableText("\u89C6\u9891id: ", this.videoId, composer, 0);
      // The byte count goes through FormatUtils.formatSize before display.
      DownloadPage.CopyableText("\u5927\u5C0F: ", FormatUtils.formatSize(this.sizeBytes), composer, 0);
      String url = this.playUrl;
      DownloadPage.CopyableText("\u6C38\u4E45\u76F4\u94FE\u64AD\u653E\u5730\u5740: ", url, composer, 0);
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The scope is created only on the first composition, while the slot is still empty. Later
      // passes reuse the same holder.
      if(remembered == empty) {
        CoroutineScope newScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
        CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(newScope);
        composer.updateRememberedValue(scopeHolder);
        remembered = scopeHolder;
      }
      CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
      composer.startReplaceGroup(-1633490746);
      // The non-short-circuit | makes both changed checks run, so each input is recorded in its
      // slot even when the first one already changed.
      boolean changed = composer.changedInstance(scope) | composer.changed(url);
      Object onClick = composer.rememberedValue();
      if(changed || onClick == empty) {
        // Captures the scope and the current URL, so a new URL yields a handler that prompts for
        // that URL.
        onClick = new BackgroundTask(0, scope, url);
        composer.updateRememberedValue(onClick);
      }
      Function0 clickHandler = (Function0) onClick;
      // This closes the group opened by startReplaceGroup(-1633490746).
      composer.endReplaceGroup();
      ButtonKt.OutlinedButton(clickHandler, SizeKt.fillMaxWidth(Modifier.Companion, 1f), false, null, null, null, null, null, null, ShareBottomComposables.downloadButtonLambda, composer, 805306416, 508);
      LinkComposables.LinkView(url, composer, 0);
      // These closing calls mirror the openings in reverse order and must stay after every child
      // emitted into the column.
      composer.endReplaceableGroup();
      composer.endNode();
      composer.endReplaceableGroup();
      composer.endReplaceableGroup();
    }
    return Unit.INSTANCE;
  }
}
