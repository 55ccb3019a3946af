package app.download;

import A.K0_2;
import A.r0_2;

import app.ui.media.TypefaceProvider;

import e0.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import m.k0_2;

import p.B_2;
import p.L_2;
import p.U_2;

import y.G0_2;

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
                U_2 rowScope = (U_2) obj;
                A.q_2 composer = (A.q_2) obj2;
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                // The text call is skipped only when the changed flags masked with 0x11 equal 16
                // (for example 16 or 48, but not 17) and composer.x() is true.
                if ((((Number) obj3).intValue() & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    G0_2.b("粘贴地址", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                U_2 rowScope2 = (U_2) obj;
                A.q_2 composer2 = (A.q_2) obj2;
                Intrinsics.checkNotNullParameter(rowScope2, "$this$Button");
                if ((((Number) obj3).intValue() & 0x11) == 16 && composer2.x()) {
                    composer2.L();
                } else {
                    G0_2.b("解析", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                L_2 paddingValues = (L_2) obj;
                A.q_2 composer3 = (A.q_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "innerPadding");
                // When bits 2–3 of intValue are clear, they are filled with 4 or 2 depending on
                // composer.f(paddingValues). For example, intValue 16 with f false gives 18, which
                // matches 18 after & 0x13, so the body is skipped. With f true it gives 20, so the
                // body is emitted.
                if ((((intValue & 6) == 0 ? intValue | (composer3.f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18 && composer3.x()) {
                    composer3.L();
                } else {
                    M.m_2 paddingModifier = androidx.compose.foundation.layout.b_2.d(android.support.v4.media.session.b_2.w(Z.c_2.f(M.j_2.a,
                            new B_2(3, 11)).f(androidx.compose.foundation.layout.c_2.b),
                            android.support.v4.media.session.b_2.n(composer3)), paddingValues);
                    // One value drives both the outer padding and the gap between children, so
                    // they stay equal.
                    final float spacing = 10f;
                    M.m_2 contentModifier = androidx.compose.foundation.layout.b_2.e(paddingModifier, spacing);
                    M.b_2 centerVertically = M.a_2.w;
                    p.c_2 defaultArrangement = p.i_2.a;
                    p.e spacedBy = new p.e(spacing);

                    // Emits the layout node that hosts the screen content.
                    composer3.R(-483455358);
                    G_2 measurePolicy = p.s_2.a(spacedBy, centerVertically, composer3);
                    composer3.R(-1323940314);
                    int compositeKeyHash = composer3.P;
                    r0_2 localScope = composer3.m();
                    g0.n_2 newObj = g0.i_2.b;
                    I.c_2 mergeable = e0.U_2.h(contentModifier);
                    composer3.T();
                    // composer3.O selects which call is made, l(newObj) or c0(). Both the measure
                    // policy and the scope below are set either way.
                    if (composer3.O) {
                        composer3.l(newObj);
                    } else {
                        composer3.c0();
                    }
                    A.d_2.N(composer3, g0.i_2.f, measurePolicy);
                    A.d_2.N(composer3, g0.i_2.e, localScope);
                    g0.h_2 setCompositeKeyHash = g0.i_2.i;
                    // The key hash is written only for a new node or when the stored value differs
                    // from compositeKeyHash.
                    if (composer3.O || !Intrinsics.areEqual(composer3.G(), compositeKeyHash)) {
                        k0_2.h(compositeKeyHash, composer3, compositeKeyHash, setCompositeKeyHash);
                    }
                    k0_2.j(0, mergeable, new K0_2(composer3), composer3, 2058660585);
                    TypefaceProvider.parseScreen(0, composer3);
                    // These four p calls close this branch. Keep their order and count matched to
                    // the R and T calls above.
                    composer3.p(false);
                    composer3.p(true);
                    composer3.p(false);
                    composer3.p(false);
                }
                return Unit.INSTANCE;
            // Any kind other than 0–2 renders the download label, not only kind 3.
            default:
                U_2 rowScope3 = (U_2) obj;
                A.q_2 composer4 = (A.q_2) obj2;
                Intrinsics.checkNotNullParameter(rowScope3, "$this$OutlinedButton");
                if ((((Number) obj3).intValue() & 0x11) == 16 && composer4.x()) {
                    composer4.L();
                } else {
                    G0_2.b("下载视频", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
