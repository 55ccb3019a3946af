package app.download;

import A.s0_2;

import S.G_2;

import androidx.compose.foundation.layout.FillElement;

import app.theme.ThemeColors;
import app.ui.media.TypefaceProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y.C_2;
import y.G0_2;
import y.o0_2;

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
        A.q_2 composer;
        switch (this.kind) {
            case 0:
                composer = (A.q_2) obj;
                // With the changed flags masked by 3 equal to 2 and composer.x() true, no label
                // text is emitted. For example 2 or 6 skip, but 0 or 3 do not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    G0_2.b("输入分享地址", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (A.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else if (DownloadPage.getUrlState().length() > 0) {
                    W.d_2 imageData = TypefaceProvider.defaultFactory;
                    // Builds the Outlined.Close icon once and caches it.
                    if (imageData == null) {
                        long defaultTint = S.q_2.g;
                        ArrayList groups = new ArrayList<>();
                        int pathBlend = W.o_2.a;
                        EmptyList clipPathData = EmptyList.INSTANCE;
                        ArrayList children = new ArrayList<>();
                        W.c_2 root = new W.c_2();
                        root.a = clipPathData;
                        root.b = children;
                        groups.add(root);
                        int fillBlend = W.o_2.a;
                        long black = S.q_2.b;
                        G_2 fill = new G_2(black);
                        s0_2 pathBuilder = new s0_2(3);
                        ArrayList nodes = pathBuilder.r;
                        nodes.add(new W.i_2());
                        // These points trace a cross inside the 24×24 viewport, spanning 5 to 19
                        // on each axis, with arms offset by 1.41 from the corners.
                        pathBuilder.i(17.59F, 5.0F);
                        pathBuilder.i(12.0F, 10.59F);
                        pathBuilder.i(6.41F, 5.0F);
                        pathBuilder.i(5.0F, 6.41F);
                        pathBuilder.i(10.59F, 12.0F);
                        pathBuilder.i(5.0F, 17.59F);
                        pathBuilder.i(6.41F, 19.0F);
                        pathBuilder.i(12.0F, 13.41F);
                        pathBuilder.i(17.59F, 19.0F);
                        pathBuilder.i(19.0F, 17.59F);
                        pathBuilder.i(13.41F, 12.0F);
                        pathBuilder.i(19.0F, 6.41F);
                        nodes.add(W.g_2.a);
                        ((W.c_2) groups.get(groups.size() - 1)).b.add(new W.r_2(nodes, fill));
                        // Only the root is ever added to groups, so this loop never runs here. It
                        // would fold deeper groups into their parents.
                        while (groups.size() > 1) {
                            W.c_2 group = (W.c_2) groups.remove(groups.size() - 1);
                            ArrayList parentChildren = ((W.c_2) groups.get(groups.size() - 1)).b;
                            List groupClipPath = group.a;
                            ArrayList groupChildren = group.b;
                            parentChildren.add(new W.n_2(groupClipPath, groupChildren));
                        }
                        int defaultTintBlend = W.d_2.k;
                        List rootClipPath = root.a;
                        ArrayList rootChildren = root.b;
                        W.n_2 rootGroup = new W.n_2(rootClipPath, rootChildren);
                        imageData = TypefaceProvider.defaultFactory = new W.d_2("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, rootGroup, defaultTint, 5);
                    }
                    M.j_2 modifier2 = M.j_2.a;
                    long icon = ThemeColors.palette.icon;
                    composer.Q(1849434622);
                    Object nextSlot = composer.G();
                    // A new interaction source is created only when the slot holds A.m_2.a.
                    // Otherwise the earlier instance is reused.
                    if (nextSlot == A.m_2.a) {
                        nextSlot = new o.l_2();
                        composer.Z(nextSlot);
                    }
                    o.l_2 mutableInteractionSource = (o.l_2) nextSlot;
                    composer.p(false);
                    composer.Q(1849434622);
                    Object nextSlot2 = composer.G();
                    if (nextSlot2 == A.m_2.a) {
                        // Kind 0 of ShareStateSetup clears the URL state, so tapping the icon
                        // empties the input field.
                        nextSlot2 = new ShareStateSetup(0);
                        composer.Z(nextSlot2);
                    }
                    Function0 onClear = (Function0) nextSlot2;
                    composer.p(false);

                    C_2.a(imageData, androidx.compose.foundation.a_2.c(modifier2, mutableInteractionSource, null, false, onClear, 28), icon, composer, 48);
                }
                return Unit.INSTANCE;
            case 2:
                composer = (A.q_2) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer.x()) {
                    composer.L();
                }
                // The placeholder body emits nothing in either branch.
                return Unit.INSTANCE;
            case 3:
                composer = (A.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    G0_2.b("请输入文件名称", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            default:
                composer = (A.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {

                    FillElement fillWidthModifier = androidx.compose.foundation.layout.c_2.b;

                    I.c_2 emptyPlaceholderLambda = ShareBottomComposables.emptyPlaceholderLambda;
                    // This row is laid out at full width.
                    o0_2.b(fillWidthModifier, null, null, null, null, 0, 0L, 0L, null, composer, 805306374);
                }
                return Unit.INSTANCE;
        }
    }
}
