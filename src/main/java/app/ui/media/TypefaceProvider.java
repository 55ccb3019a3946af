/*
 * Combines an abstract typeface factory with a set of standalone static helpers. Subclasses supply
 * createFromResources, createFromFontInfo and the two state setters. The base class picks the font
 * nearest regular weight and builds a typeface by copying a font resource to a temporary file. The
 * static members include two Compose screens written directly against the Composer group API: a
 * link-parsing page and a full-screen player dialog. The remaining helpers cover list checks,
 * lenient formatting, overflow-checked addition, HMAC key expansion and text layout. The only
 * state they share is the static last-cache slot on LinesConstraintCache.
 */
package app.ui.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import runtime.Updaters;

import app.download.UrlFieldCallback;
import app.download.ParseScreenUpdate;
import app.download.DownloadPage;
import app.download.ShareComposables;
import app.download.ShareStateSetup;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import state.SharedHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.ui.text.TextStyleKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import lambda.PlayerDialogContent;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import misc.SharedHelpers;

import androidx.media3.ui.PlayerView;

import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import material.TextViews;

import app.theme.ThemeColors;

import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.text.style.TextDecoration;

import textfield.LinesConstraintCache;

import androidx.compose.ui.text.font.FontFamily;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

import filter.AllOf;
import filter.AnyOf;
import filter.Condition;

import android.graphics.Rect;

import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;

import androidx.core.provider.FontsContractCompat.FontInfo;

import androidx.core.graphics.TypefaceCompatUtil;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import playerui.FullScreenPlayerRestart;

import preview.PreviewState;

/**
 * Base for creating typefaces from resources, font infos and cached files; also holds
 * static helpers used across the app.
 */
public abstract class TypefaceProvider {
    public static SharedHolder sharedHolder;
    public static ImageVector closeIcon;

    public TypefaceProvider() {
        new ConcurrentHashMap<>();
    }

    public TypefaceProvider(int ignored) {}

    // Picks the font closest to regular weight (400), preferring non-italic on ties.
    public FontInfo findClosestWeight(FontInfo[] fonts) {
        // An empty array leaves this null, so the method returns null. The strict comparison below
        // keeps the first font among equal scores.
        FontInfo bestFont = null;
        int bestWeightDifference = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            // Distance is doubled so italic only adds a tie-breaking 1. Weight 400 italic scores
            // 1, weight 500 upright scores 200, and weight 300 upright also scores 200, so between
            // those last two the earlier one in the array wins.
            int diff = (Math.abs(font.getWeight() - 400) * 2) + (font.isItalic() ? 1 : 0);
            if (bestFont == null || bestWeightDifference > diff) {
                bestFont = font;
                bestWeightDifference = diff;
            }
        }
        return bestFont;
    }

    /**
     * Builds the link-parsing screen in order: a title, a full-width URL field, a row of two
     * equally weighted buttons, an underlined clickable text in the primary colour, and then
     * whatever composable DownloadPage.contentState holds. When $changed is 0 and the composer is
     * skipping, the body is skipped and the previous output stays.
     */
    public static final void parseScreen(int $changed, Composer $composer) {
        $composer.startRestartGroup(1819242421);
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            long titleSize = TextUnitKt.getSp(20);
            Modifier modifier = Modifier.Companion;
            float padding = 10;
            TextViews.text("抖音视频解析", ComposeHelpers.padding(modifier, padding), 0L,
                    titleSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0,
                    0, null, null, $composer, 3126, 0, 131060);

            String urlState = DownloadPage.getUrlState();
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            // The composer returns its empty marker only while this slot holds nothing. The
            // callback is therefore created once, stored, and the same instance is reused on every
            // later recomposition, which keeps the text field's inputs stable.
            $composer.startReplaceGroup(1849434622);
            Object onUrlChangeSlot = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (onUrlChangeSlot == empty) {
                onUrlChangeSlot = new UrlFieldCallback(0);
                $composer.updateRememberedValue(onUrlChangeSlot);
            }
            Function1 onUrlChange = (Function1) onUrlChangeSlot;
            $composer.endReplaceGroup();
            OutlinedTextFieldKt.OutlinedTextField(urlState, onUrlChange, fillWidth, false, false, null, ShareComposables.shareAddressLabelLambda, null, null, ShareComposables.closeIconLambda, null, null,
             null, false, null, null, null, false, 0, 0, null, null, null, $composer, 806879664, 0, 0, 8388024);

            // Opens the row by hand with a start-arranged, top-aligned measure policy. The layout
            // node is created while inserting for the first time and reused on later passes.
            $composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(fillWidth);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Node properties are written after the node is created or reused and before the row
            // content runs.
            Updaters.set($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            Updaters.set($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMap);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, so
            // unchanged recompositions skip the update.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                SharedHelpers.updateKeyHash(compoundKeyHash, $composer, compoundKeyHash, setKeyHash);
            }
            SharedHelpers.runContent(0, content, Updaters.nodeUpdater($composer), $composer, 2058660585);

            // Same remember pattern as the URL callback; the instance built with 1 becomes the
            // first button's action.
            $composer.startReplaceGroup(1849434622);
            Object onPasteSlot = $composer.rememberedValue();
            if (onPasteSlot == empty) {
                onPasteSlot = new ShareStateSetup(1);
                $composer.updateRememberedValue(onPasteSlot);
            }
            Function0 onPaste = (Function0) onPasteSlot;
            $composer.endReplaceGroup();
            double weight = 1.0F;
            int weightSign = weight > 0.0 ? 1 : weight == 0.0 ? 0 : -1;
            if (weightSign <= 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Both buttons get weight 1.0 with fill true, so they split the row width equally and
            // each fills its share.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            float vertical = 0;
            ButtonKt.OutlinedButton(onPaste, ComposeHelpers.padding(weightModifier, padding, vertical), false, null, null, null, null, null, null,
                    ShareComposables.pasteButtonLambda, $composer, 805306374, 508);

            // Same remember pattern; the instance built with 2 becomes the second button's action.
            $composer.startReplaceGroup(1849434622);
            Object onParseSlot = $composer.rememberedValue();
            if (onParseSlot == empty) {
                onParseSlot = new ShareStateSetup(2);
                $composer.updateRememberedValue(onParseSlot);
            }
            Function0 onParse = (Function0) onParseSlot;
            $composer.endReplaceGroup();
            if (weightSign <= 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            ButtonKt.Button(onParse, ComposeHelpers.padding(new LayoutWeightElement(1.0F, true), padding, vertical), false,
                    null, null, null, null, null, null, ShareComposables.parseButtonLambda, $composer, 805306374, 508);
            // Closes the groups and node opened for the row, so the text that follows is not
            // placed inside the row.
            SharedHelpers.closeRow($composer, false, true, false, false);
            long primary = ThemeColors.palette.primary;
            TextDecoration underline = TextDecoration.Companion.getUnderline();

            // Same remember pattern; the instance built with 3 runs when the underlined text is
            // tapped.
            $composer.startReplaceGroup(1849434622);
            Object onOpenLinkSlot = $composer.rememberedValue();
            if (onOpenLinkSlot == empty) {
                onOpenLinkSlot = new ShareStateSetup(3);
                $composer.updateRememberedValue(onOpenLinkSlot);
            }
            Function0 onOpenLink = (Function0) onOpenLinkSlot;
            $composer.endReplaceGroup();
            TextViews.text("", ComposeHelpers.clickable(Modifier.Companion, true, null, null, onOpenLink), primary, 0L,
                    null, null, null, 0L, underline, null, 0L,
                    0, false, 0, 0,
                    null, null, $composer, 100663302, 0, 130808);

            ((Function2) DownloadPage.contentState.getValue()).invoke($composer, 0);
        }
        // endRestartGroup returns null when the group needs no restart scope. Otherwise
        // ParseScreenUpdate lets the runtime recompose this function on its own with the same
        // $changed.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ParseScreenUpdate($changed, 0));
        }
    }


    /**
     * Valid indices run from 0 to size - 1. With three elements, index 3 or -1 throws
     * IndexOutOfBoundsException.
     */
    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if ((index < 0) || (index >= size)) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /**
     * Checks a half-open range, so toIndex may equal size, and equal indices pass as an empty
     * range. The order test runs first, so (5, 2) on an empty list reports the order problem
     * rather than the bounds.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, List list) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ')');
        }
    }

    public static String formatWithPlaceholders(String template, Object... args) {
        // Replaces each argument in the caller's array with its string form. A null becomes the
        // text null. A toString that throws is logged at WARNING and replaced by a marker naming
        // the class, identity hash and exception type, so bad arguments do not make formatting
        // fail.
        for (int i = 0; i < args.length; i = i + 1) {
            Object arg = args[i];
            Object value = "null";
            if (arg != null) {
                try {
                    value = arg.toString();
                } catch (Exception e) {
                    String str = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + str, e);
                    value = "<" + str + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = value;
        }

        // The initial capacity assumes about 16 characters per argument.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int templateStart = 0;
        int placeholderStart;
        int argIndex = 0;
        int length = args.length;
        while (true) {
            // The loop stops when either the arguments or the placeholders run out. Placeholders
            // beyond the argument count stay as literal %s in the output.
            if (argIndex >= length) break;
            String placeholder = "%s";
            placeholderStart = template.indexOf(placeholder, templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex++]);
            templateStart = placeholderStart + placeholder.length();
        }
        // Copies the template text that follows the last placeholder that was filled.
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < args.length) {
            // For template "a %s b" with arguments 1 and 2, the first argument fills the
            // placeholder and the result is "a 1 b [2]".
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }




    /**
     * Shifts codes 0 to 4 up by one, giving 1 to 5. Any other code, including negative ones, maps
     * to 0.
     */
    public static int mapCodeValue(int code) {
        if(code == 0) {
            return 1;
        } else if(code == 1) {
            return code + 1;
        } else if(code == 2) {
            return 3;
        } else if(code == 3) {
            return 4;
        } else if(code == 4) {
            return 5;
        } else {
            return 0;
        }
    }

    public abstract Typeface createFromResources(Context context, FamilyResourceEntry family, Resources resources);

    /**
     * Subclasses that support this path override it; the base version always throws.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List list) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Returns null when no temp file is available, when copying the resource fails, or when
     * creating the typeface throws a RuntimeException. Other throwables propagate to the caller.
     */
    public Typeface createFromFileCache(Context context, Resources resources, int id, String origFilePath) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        Typeface createFromFile;
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.copyToFile(tempFile, resources, id)) {
                return null;
            }
            createFromFile = Typeface.createFromFile(tempFile.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every path once a temp file exists, success included, so this method leaves
            // no temp file behind.
            tempFile.delete();
        }
    }

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts);

    public abstract void setErrorState(boolean enabled);

    public abstract void setLoadingState(boolean enabled);

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Adds in long arithmetic, where no pair of ints can overflow, then narrows to int. If the
     * narrowed value differs from the long sum, the int result wrapped. Example: 2147483647 + 1 is
     * 2147483648 as a long but -2147483648 as an int, so it throws an ArithmeticException naming
     * both operands.
     */
    public static int checkedAdd(int a, int b) {
        String str;
        long result = (long) a + b;
        int value = (int) result;

        if (result != value) {
            StringBuilder sb = new StringBuilder();
            sb.append("overflow: checkedAdd(");
            sb.append(a);
            sb.append(", ");
            sb.append(b);
            sb.append(')');
            str = sb.toString();
            throw new ArithmeticException(str);
        }
        return value;
    }



    // Reuses the given or the last created cache when all inputs match; otherwise creates and remembers a new one.
    public static LinesConstraintCache obtainCached(LinesConstraintCache cached, LayoutDirection layoutDirection, TextStyle style, Density density, FontFamily.Resolver fontFamilyResolver) {
        // layoutDirection and fontFamilyResolver are compared by identity, style by equality and density by value; the
        // given cache is tried before the shared last one.
        if (cached != null && layoutDirection == cached.layoutDirection && Intrinsics.areEqual(style, cached.style) && density.getDensity() == cached.density.getDensity() && fontFamilyResolver == cached.fontFamilyResolver) {
            return cached;
        }
        LinesConstraintCache last = LinesConstraintCache.last;
        if (last != null && layoutDirection == last.layoutDirection && Intrinsics.areEqual(style, last.style) && density.getDensity() == last.density.getDensity() && fontFamilyResolver == last.fontFamilyResolver) {
            return last;
        }
        // The new cache stores the style after resolveDefaults for this direction. It then
        // replaces the shared last entry, so the static field only ever holds the most recently
        // created cache.
        LinesConstraintCache newCached = new LinesConstraintCache(layoutDirection, TextStyleKt.resolveDefaults(style, layoutDirection), density, fontFamilyResolver);
        LinesConstraintCache.last = newCached;
        return newCached;
    }

    /**
     * Converts a Kotlin class to its Java class and boxes primitives: int gives Integer.class and
     * void gives Void.class. Reference types are returned unchanged. The KClass must be
     * class-based, because it is cast to ClassBasedDeclarationContainer.
     */
    public static final Class primitiveToWrapper(KClass cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        Class a = ((ClassBasedDeclarationContainer) cls).getJClass();
        if (!a.isPrimitive()) {
            return a;
        }
        String name = a.getName();
        if (!name.equals("boolean")) {
            if (!name.equals("char")) {
                if (!name.equals("byte")) {
                    if (!name.equals("short")) {
                        if (!name.equals("int")) {
                            if (!name.equals("float")) {
                                if (!name.equals("long")) {
                                    if (!name.equals("double")) {
                                        if (!name.equals("void")) {
                                            return a;
                                        }
                                        return Void.class;
                                    }
                                    return Double.class;
                                }
                                return Long.class;
                            }
                            return Float.class;
                        }
                        return Integer.class;
                    }
                    return Short.class;
                }
                return Byte.class;
            }
            return Character.class;
        }
        return Boolean.class;
    }

    /**
     * Wraps exactly the two conditions in a new list, in argument order. Nested combinators are
     * not flattened, and combineOr builds its list the same way.
     */
    public static final AllOf combineAnd(Condition first, Condition second) {
        return new AllOf(CollectionsKt.listOf(new Condition[]{first, second}));
    }

    public static final AnyOf combineOr(Condition first, Condition second) {
        return new AnyOf(CollectionsKt.listOf(new Condition[]{first, second}));
    }

    /**
     * Shows the preview player in a dialog that back press dismisses but a tap outside does not.
     * The dialog uses neither the platform default width nor system-window fitting, and it
     * inherits the secure flag.
     */
    public static final void fullScreenPlayer(ExoPlayer previewPlayer, PlayerView playerViewHolder, Function1 onViewCreated, PreviewState previewState, Function0 onDismiss, Composer composer, int $changed) {

        SecureFlagPolicy securePolicy = SecureFlagPolicy.Inherit;

        Intrinsics.checkNotNullParameter(onViewCreated, "onViewCreated");
        composer.startRestartGroup(1543252182);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(-492369756);
        // The PlayerView is built once with the local context and passed to onViewCreated only at
        // that moment. Later compositions reuse the remembered view without calling onViewCreated
        // again.
        Object playerViewSlot = composer.rememberedValue();
        if (playerViewSlot == Composer.Companion.getEmpty()) {
            playerViewSlot = new PlayerView(context);
            onViewCreated.invoke(playerViewSlot);
            composer.updateRememberedValue(playerViewSlot);
        }
        composer.endReplaceableGroup();
        PlayerView playerView = (PlayerView) playerViewSlot;
        AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, false, securePolicy, false, false), (Function2) ComposableLambdaKt.composableLambda(composer, -1782781153, true, new PlayerDialogContent(previewState, $changed, previewPlayer, playerViewHolder, playerView, context, onDismiss)), composer, ((($changed >> 18) & 14) | 0x180), 0);

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart lambda holding the same arguments, so the runtime can recompose
            // this dialog on its own.
            endRestartGroup.updateScope(new FullScreenPlayerRestart(previewPlayer, playerViewHolder, onViewCreated, previewState, onDismiss, $changed));
        }
    }

    // Sets the span, first removing equal spans with the same range and flags.
    public static void replaceSpan(SpannableStringBuilder ssb, Object span, int start, int end) {
        // With exclusive-exclusive flags, text inserted at either edge is not covered by the span.
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        Object[] spans = ssb.getSpans(start, end, span.getClass());
        for (Object s : spans) {
            // Removes only spans of the same class with identical start, end and flags.
            // Overlapping spans with other bounds stay, and repeated calls on one range do not
            // pile up duplicates.
            if (ssb.getSpanStart(s) == start && ssb.getSpanEnd(s) == end && ssb.getSpanFlags(s) == flags) {
                ssb.removeSpan(s);
            }
        }
        ssb.setSpan(span, start, end, flags);
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long packFloats(float val1, float val2) {
        long high = Float.floatToRawIntBits(val1);
        // Masking the low word stops the bits of a negative val2 from sign-extending over the high
        // half. Example: packFloats(1f, 2f) gives 0x3F80000040000000.
        return Float.floatToRawIntBits(val2) & 0xffffffffL | high << 32;
    }

    // Uses the paragraph direction when the offset is alone on its line, else the bidi run direction.
    public static final ResolvedTextDirection textDirectionForOffset(TextLayoutResult layoutResult, int offset) {
        TextLayoutInput input = layoutResult.getLayoutInput();
        // Empty text has no neighbouring offsets to compare, so the paragraph direction is used.
        if (input.getText().getText().length() != 0) {
            int line = layoutResult.getLineForOffset(offset);
            // A neighbour on the same line means the offset sits inside a run, so the run
            // direction applies. The neighbour is the previous offset unless at the start, or the
            // next offset unless at the end. Example: offset 0 in "ab" on one line matches offset
            // 1 and uses the run direction.
            if (offset != 0 && line == layoutResult.getLineForOffset(offset - 1)
                    || offset != input.getText().getText().length() && line == layoutResult.getLineForOffset(offset + 1)) {
                return layoutResult.getBidiRunDirection(offset);
            }
        }
        return layoutResult.getParagraphDirection(offset);
    }

    // Expands the secret by HMAC chaining over label and seed until size bytes are produced.
    public static final byte[] pHash(SecretKey secret, byte[] label, byte[] seed, int size) {
        try {
            Intrinsics.checkNotNullParameter(secret, "secret");
            Intrinsics.checkNotNullParameter(label, "label");
            byte[] labelAndSeed = ArraysKt.plus(label, seed);

            Mac mac = Mac.getInstance(secret.getAlgorithm());
            Intrinsics.checkNotNullExpressionValue(mac, "getInstance(...)");

            // Requests for fewer than 12 bytes are rejected.
            if (size < 12) {
                throw new IllegalArgumentException("Failed requirement.");
            } else {
                byte[] result = new byte[0];
                byte[] total = labelAndSeed;
                // Each round first chains A = HMAC(secret, previous A), starting from label plus
                // seed. It then appends HMAC(secret, A followed by label plus seed). Output grows
                // by one MAC length per round and is cut to size: with a 32-byte MAC, size 48
                // takes two rounds, 64 bytes in all, trimmed to 48.
                while (result.length < size) {
                    // Both MAC computations in a round start with their own reset and init, so
                    // neither carries input over from the other.
                    mac.reset();
                    mac.init(secret);
                    mac.update(total);
                    total = mac.doFinal();
                    Intrinsics.checkNotNullExpressionValue(total, "doFinal(...)");
                    mac.reset();
                    mac.init(secret);
                    mac.update(total);
                    mac.update(labelAndSeed);
                    byte[] toAppend = mac.doFinal();
                    Intrinsics.checkNotNullExpressionValue(toAppend, "doFinal(...)");
                    result = ArraysKt.plus(result, toAppend);
                }
                byte[] trimmed = Arrays.copyOf(result, size);
                Intrinsics.checkNotNullExpressionValue(trimmed, "copyOf(...)");
                return trimmed;
            }
        } catch (Throwable thrown) {
            // Any failure, including checked ones such as NoSuchAlgorithmException and the size
            // requirement, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * NaN is rejected; otherwise Math.round rounds halves up. So 2.5f gives 3, -2.5f gives -2, and
     * values beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Copies the four edges without normalising, so an inverted Rect stays inverted.
     */
    public static final IntRect toRectInt(Rect rect) {
        int left = rect.left;
        int bottom = rect.bottom;
        int top = rect.top;
        int right = rect.right;
        return new IntRect(left, top, right, bottom);
    }

    public static final boolean isSpecified(long packedSize) {
        // Only the Unspecified sentinel (NaN, NaN) counts as unspecified; any other packed value,
        // zero included, is specified.
        return packedSize != androidx.compose.ui.geometry.SizeKt.Size(Float.NaN, Float.NaN);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and never checked. The original object is
        // thrown as it is, and the declared RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
