/*
 * A restartable composable built by hand against the Composer. It draws a URL as tappable
 * underlined text through the Java-callable TextViews and ComposeHelpers wrappers.
 */
package link;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import app.App;
import app.download.HttpHeaderLambda;
import app.theme.ThemeColors;
import app.ui.media.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import material.TextViews;

public final class LinkComposables {

  private LinkComposables() {
  }

  // The address as an underlined link; a tap opens it.
  public static final void LinkView(String url, Composer composer, int changed) {
    composer = composer.startRestartGroup(-1154374557);
    int dirty = changed;
    // When the caller leaves the url change bits unset, they come from comparing url with the
    // value the composer remembered, so an unchanged url lets the group skip.
    if ((changed & 6) == 0) {
      dirty |= composer.changed(url) ? 4 : 2;
    }
    if ((dirty & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Started from the application context, the view intent needs FLAG_ACTIVITY_NEW_TASK; this
      // lambda is rebuilt on every run of the group.
      Function0<Unit> open = () -> {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        App.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
      };
      TextViews.text(url, ComposeHelpers.clickable(Modifier.Companion, true, null, null, open), ThemeColors.palette.primary, 0L,
          null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, 0L,
          0, false, 0, 0,
          null, null, composer, 100663296 | (dirty & 14), 0, 130808);
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    // When Compose returns a scope, HttpHeaderLambda is registered so a recomposition can run
    // LinkView again with the same url.
    if (scope != null) {
      scope.updateScope(new HttpHeaderLambda(0, url));
    }
  }
}
