package app.download;

import A.A_2;
import A.K0_2;
import A.Z_2;
import A.r0_2;

import e0.G_2;
import e0.U_2;

import link.LinkComposables;

import m.k0_2;

import util.FormatUtils;

import y.G0_2;

/**
 * This lays out a spaced column with the video id, the formatted size, the play URL, a download
 * button and a link view for the same URL.
 */
public final class VideoInfoContent implements G4.e {
  public final String videoId;
  public final long sizeBytes;
  public final String playUrl;

  public VideoInfoContent(long sizeBytes, String videoId, String playUrl) {
    this.videoId = videoId;
    this.sizeBytes = sizeBytes;
    this.playUrl = playUrl;
  }

  @Override
  public final Object k(Object p1, Object p2) {
    A.q_2 composer = (A.q_2) p1;
    if((((Number) p2).intValue() & 3) == 2 && composer.x()) {
      composer.L();
    }
    else {
      p.c_2 arrangement = p.i_2.a;
      // The same value is used for the gap between children and for the modifier, so changing one
      // does not change the other.
      float spacing = 10;
      p.e spacedArrangement = new p.e(spacing);
      M.m_2 modifier = androidx.compose.foundation.layout.b_2.f(M.j_2.a, 0, spacing);
      composer.R(-483455358);
      G_2 measurePolicy = p.s_2.a(spacedArrangement, M.a_2.v, composer);
      composer.R(-1323940314);
      int compositeKeyHash = composer.P;
      r0_2 localMap = composer.m();
      g0.j_2.m.getClass();
      g0.n_2 nodeFactory = g0.i_2.b;
      I.c_2 content = U_2.h(modifier);
      composer.T();
      if(composer.O) {
        composer.l(nodeFactory);
      }
      else {
        composer.c0();
      }
      A.d_2.N(composer, g0.i_2.f, measurePolicy);
      A.d_2.N(composer, g0.i_2.e, localMap);
      g0.h_2 setKeyHash = g0.i_2.i;
      if(composer.O || !H4.j_2.a(composer.G(), compositeKeyHash)) {
        k0_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
      }
      k0_2.j(0, content, new K0_2(composer), composer, 2058660585);
      G0_2.b("\u89C6\u9891\u4FE1\u606F: ", null, 0L, i3.b_2.x(20), t0.j_2.v, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 131030);
      DownloadPage.DownloadItemView("\u89C6\u9891id: ", this.videoId, composer);
      DownloadPage.DownloadItemView("\u5927\u5C0F: ", FormatUtils.formatSize(this.sizeBytes), composer);
      String url = this.playUrl;
      DownloadPage.DownloadItemView("\u6C38\u4E45\u76F4\u94FE\u64AD\u653E\u5730\u5740: ", url, composer);
      Object remembered = composer.G();
      Z_2 empty = A.m_2.a;
      // The scope is created once and kept in the slot. Later recompositions reuse it, so a
      // launched coroutine outlives a single recomposition.
      if(remembered == empty) {
        R3.a_2 newScope = A.d_2.v(composer);
        A_2 scopeHolder = new A_2(newScope);
        composer.Z(scopeHolder);
        remembered = scopeHolder;
      }
      R3.a_2 scope = ((A_2) remembered).r;
      composer.Q(-1633490746);
      // The non-short-circuit | makes both the scope check and the URL check run on every pass.
      boolean changed = composer.h(scope) | composer.f(url);
      Object onClick = composer.G();
      if(changed || onClick == empty) {
        // On click this launches PromptNameCoroutine with this URL on the remembered scope.
        onClick = new BackgroundTask(0, scope, url);
        composer.Z(onClick);
      }
      G4.a_2 clickHandler = (G4.a_2) onClick;
      // This closes the group opened by Q(-1633490746).
      composer.p(false);
      y.G_2.c(clickHandler, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null, null, ShareBottomComposables.downloadButtonLambda, composer, 805306416);
      LinkComposables.LinkView(url, composer, 0);
      composer.p(false);
      composer.p(true);
      composer.p(false);
      composer.p(false);
    }
    return s4.s_2.a;
  }
}
