package app.download;

import I.c_2;

/**
 * Each field pairs a fixed integer key with one ShareInputContent or ShareActionContent instance.
 */
public abstract class ShareComposables {

    public static final c_2 shareAddressLabelLambda = new c_2(541713755, ShareInputContent.shareAddressLabel, false);

    public static final c_2 closeIconLambda = new c_2(582312158, ShareInputContent.closeIconButton, false);

    public static final c_2 pasteButtonLambda = new c_2(146067871, ShareActionContent.pasteButton, false);

    public static final c_2 parseButtonLambda = new c_2(868454113, ShareActionContent.parseButton, false);

}
