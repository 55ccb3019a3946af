/*
 * Wraps shared content instances in composable lambdas, each created once as a static field under
 * a fixed key, so the share screen can pass them to slots such as the scaffold content.
 */
package app.download;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ShareBottomComposables {

    public static final Function2 emptyPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-1922257587, false, ShareInputContent.emptyPlaceholder);

    public static final Function2 missingNameHintLambda = ComposableLambdaKt.composableLambdaInstance(-776925512, false, ShareInputContent.missingNameHint);

    public static final Function2 actionRowLambda = ComposableLambdaKt.composableLambdaInstance(1221149042, false, ShareInputContent.actionRow);

    /**
     * This is the content slot that ShareInputContent's default branch passes to the scaffold.
     */
    public static final Function3 contentLayoutLambda = ComposableLambdaKt.composableLambdaInstance(-1671785855, false, ShareActionContent.contentLayout);

    public static final Function3 downloadButtonLambda = ComposableLambdaKt.composableLambdaInstance(-2042913552, false, ShareActionContent.downloadButton);

}
