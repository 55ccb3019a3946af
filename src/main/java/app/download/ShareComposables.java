/*
 * Holds composable lambdas for the address label, the clear icon and the paste and parse button
 * labels, each built once from a shared content instance under a fixed key.
 */
package app.download;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ShareComposables {

    public static final Function2 shareAddressLabelLambda = ComposableLambdaKt.composableLambdaInstance(541713755, false, ShareInputContent.shareAddressLabel);

    /**
     * Its body draws the icon only while the URL state is non-empty.
     */
    public static final Function2 closeIconLambda = ComposableLambdaKt.composableLambdaInstance(582312158, false, ShareInputContent.closeIconButton);

    public static final Function3 pasteButtonLambda = ComposableLambdaKt.composableLambdaInstance(146067871, false, ShareActionContent.pasteButton);

    public static final Function3 parseButtonLambda = ComposableLambdaKt.composableLambdaInstance(868454113, false, ShareActionContent.parseButton);

}
