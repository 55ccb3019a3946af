package app.download;

import A.K0_2;
import A.m0_2;
import A.r0_2;

import androidx.compose.foundation.layout.FillElement;

import com.google.android.gms.internal.measurement.D1_2;

import dialog.DialogComposables;
import dialog.DialogLambda;

import e0.G_2;

import m.k0_2;

import y.G0_2;
import y.U_2;

/**
 * Several composable bodies share this class and are chosen by caseIndex. The type of captured
 * depends on the case: 0 takes an m0_2 state, 1 a String, 2 an I.c_2 content lambda, 3 a G4.a_2
 * callback, and any other value a Throwable. A mismatched pair fails with a ClassCastException.
 */
public final class ComposeLambda implements G4.e {
  public final int caseIndex;
  public final Object captured;

  public ComposeLambda(int caseIndex, Object captured) {
    this.caseIndex = caseIndex;
    this.captured = captured;
  }

  @Override
  public final Object k(Object composerArg, Object changedArg) {
    switch (this.caseIndex) {
      case 0: {
        A.q_2 composer = (A.q_2) composerArg;
        // Skip when the composer reports that nothing changed
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          m0_2 state = (m0_2) this.captured;
          String value = (String) state.getValue();
          composer.Q(5004770);
          boolean changed = composer.f(state);
          Object remembered = composer.G();
          // A new setter is built only when the state instance changed or the slot is still empty.
          // Otherwise the same setter is reused on every recomposition.
          if (changed || remembered == A.m_2.a) {
            remembered = new StateSetterLambda(0, state);
            composer.Z(remembered);
          }
          G4.c_2 onValueChange = (G4.c_2) remembered;
          // This closes the group opened by Q(5004770) above. The two calls must stay paired.
          composer.p(false);
          U_2.a(value, onValueChange, androidx.compose.foundation.layout.c_2.a, false, null, ShareBottomComposables.missingNameHintLambda, null, null, null, null, 0, 0, null, null, null, composer, 1573248, 8388536);
        }
        return s4.s_2.a;
      }
      case 1: {
        A.q_2 composer = (A.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          t0.j_2 fontWeight = t0.j_2.v;
          FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
          G0_2.b((String) this.captured, fillModifier, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196656, 131036);
        }
        return s4.s_2.a;
      }
      case 2: {
        A.q_2 composer = (A.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          M.m_2 modifier = android.support.v4.media.session.b_2.w(M.j_2.a, android.support.v4.media.session.b_2.n(composer));
          composer.R(-483455358);
          G_2 measurePolicy = p.s_2.a(p.i_2.c, M.a_2.v, composer);
          composer.R(-1323940314);
          int compositeKeyHash = composer.P;
          r0_2 localMap = composer.m();
          g0.j_2.m.getClass();
          g0.n_2 nodeFactory = g0.i_2.b;
          I.c_2 content = e0.U_2.h(modifier);
          composer.T();
          // While inserting, a new layout node is created from the factory. Otherwise the existing
          // node is reused.
          if (composer.O) {
            composer.l(nodeFactory);
          }
          else {
            composer.c0();
          }
          A.d_2.N(composer, g0.i_2.f, measurePolicy);
          A.d_2.N(composer, g0.i_2.e, localMap);
          g0.h_2 setKeyHash = g0.i_2.i;
          // The key hash is written only on insert, or when the stored value differs from the
          // current one.
          if (composer.O || !H4.j_2.a(composer.G(), compositeKeyHash)) {
            k0_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
          }
          k0_2.j(0, content, new K0_2(composer), composer, 2058660585);
          ((I.c_2) this.captured).k(composer, 0);
          // These end calls balance, in reverse order, the groups and node opened above. Dropping
          // or reordering one leaves the composer unbalanced.
          composer.p(false);
          composer.p(true);
          composer.p(false);
          composer.p(false);
        }
        return s4.s_2.a;
      }
      case 3: {
        A.q_2 composer = (A.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          composer.Q(5004770);
          G4.a_2 onClick = (G4.a_2) this.captured;
          boolean changed = composer.f(onClick);
          Object remembered = composer.G();
          // The click wrapper is rebuilt only when the callback instance changes or the slot is
          // empty.
          if (changed || remembered == A.m_2.a) {
            remembered = new DialogLambda(onClick, 1);
            composer.Z(remembered);
          }
          G4.a_2 clickHandler = (G4.a_2) remembered;
          // This closes the group opened by Q(5004770) in this case.
          composer.p(false);
          y.G_2.e(clickHandler, null, false, null, null, null, null, DialogComposables.buttonContent, composer, 805306368);
        }
        return s4.s_2.a;
      }
      default: {
        A.q_2 composer = (A.q_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
          composer.L();
        } else {
          M.m_2 modifier = android.support.v4.media.session.b_2.w(androidx.compose.foundation.layout.c_2.b(M.j_2.a, 0, 400), android.support.v4.media.session.b_2.n(composer));
          composer.R(-483455358);
          G_2 measurePolicy = p.s_2.a(p.i_2.c, M.a_2.v, composer);
          composer.R(-1323940314);
          int compositeKeyHash = composer.P;
          r0_2 localMap = composer.m();
          g0.j_2.m.getClass();
          g0.n_2 nodeFactory = g0.i_2.b;
          I.c_2 content = e0.U_2.h(modifier);
          composer.T();
          if (composer.O) {
            composer.l(nodeFactory);
          }
          else {
            composer.c0();
          }
          A.d_2.N(composer, g0.i_2.f, measurePolicy);
          A.d_2.N(composer, g0.i_2.e, localMap);
          g0.h_2 setKeyHash = g0.i_2.i;
          if (composer.O || !H4.j_2.a(composer.G(), compositeKeyHash)) {
            k0_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
          }
          k0_2.j(0, content, new K0_2(composer), composer, 2058660585);
          Throwable error = (Throwable) this.captured;
          String message = error.getMessage();
          // getMessage() may return null, so a fixed text is shown in its place.
          String text = message == null ? "\u672A\u77E5\u9519\u8BEF" : message;
          G0_2.b(text, null, S.q_2.d, i3.b_2.x(20), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 131058);
          G0_2.b(D1_2.A(error), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
          k0_2.l(composer, false, true, false, false);
        }
        return s4.s_2.a;
      }
    }
  }
}
