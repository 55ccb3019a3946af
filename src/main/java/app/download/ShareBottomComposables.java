package app.download;

import I.c_2;

/**
 * Each field pairs a fixed integer key with one shared content instance. Two of these fields reuse
 * kinds from ShareActionContent.
 */
public abstract class ShareBottomComposables {

    public static final c_2 emptyPlaceholderLambda = new c_2(-1922257587, ShareInputContent.emptyPlaceholder, false);

    public static final c_2 missingNameHintLambda = new c_2(-776925512, ShareInputContent.missingNameHint, false);

    public static final c_2 actionRowLambda = new c_2(1221149042, ShareInputContent.actionRow, false);

    public static final c_2 contentLayoutLambda = new c_2(-1671785855, ShareActionContent.contentLayout, false);

    public static final c_2 downloadButtonLambda = new c_2(-2042913552, ShareActionContent.downloadButton, false);

}
