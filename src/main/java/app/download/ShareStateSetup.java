/*
 * Packs unrelated zero-argument actions into one Function0 whose kind picks the work. Kinds 0 to 3
 * change the download page's URL state, start link parsing or open a confirm dialog. Other kinds
 * build empty maps and lists, parse the Java version, create enum serializers for ktor date types,
 * or return the current time.
 */
package app.download;

import app.dialog.AppDialog;
import app.util.Clipboard;

import io.ktor.network.tls.platform.PlatformVersion;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.internal.EnumSerializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Zero-argument actions and factories, selected by kind.
public final class ShareStateSetup implements Function0 {

    /**
     * Any kind without a case, such as 5 or 13, falls to the default branch and returns the
     * current time instead of Unit.
     */
    public final int kind;

    public ShareStateSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0–4 act on page state or dialogs and return Unit. Kinds 6–9 and 11–12 build new
        // values on every call.
        switch (kind) {
            case 0:
                DownloadPage.setUrlState("");
                return Unit.INSTANCE;
            case 1:
                // The clipboard text is stored first, so the parse call reads back the value just
                // pasted rather than the old one.
                DownloadPage.setUrlState(Clipboard.readText());
                DownloadPage.parseShareLink(DownloadPage.getUrlState());
                return Unit.INSTANCE;
            case 2:
                DownloadPage.parseShareLink(DownloadPage.getUrlState());
                return Unit.INSTANCE;
            case 3:
                {
                    final String title = "打开链接?";

                    AppDialog dialog = new AppDialog(14, title);
                    // The dialog is prepared before its positive button is set and before show.
                    // The button's DialogAction gets the same dialog instance.
                    AppDialog.prepare(dialog);
                    dialog.positiveButton("打开", new DialogAction(dialog, 0));
                    dialog.show();
                    return Unit.INSTANCE;
                }
            // Kinds 4 and 6 do nothing and return Unit.
            case 4:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Kinds 7, 8 and 9 return a fresh mutable collection on each call, so callers
                // never share one.
                return new LinkedHashMap<>();
            case 8:
                return new ArrayList<>();
            case 9:
                return new ArrayList<>();
            case 10:
                {
                    // Parses the running Java version, falling back to the default on failure.
                    PlatformVersion fallback = new PlatformVersion("1.6.0", 0);
                    String version = System.getProperty("java.version");
                    Intrinsics.checkNotNullExpressionValue(version, "getProperty(...)");
                    PlatformVersion current;
                    try {
                        // Only a result of exactly two parts is parsed. With "1.8.0_292" this
                        // gives minor 292 and "1.8.0". A value such as "17.0.2" keeps -1 with the
                        // whole string.
                        List parts = StringsKt.split(version, new char[]{'-', '_'}, false, 0);
                        if (parts.size() == 2) {
                            String major = (String) parts.get(0);
                            // parseInt throws when the second part is not a number. For example,
                            // "17-ea" splits into "17" and "ea", and the catch then returns the
                            // 1.6.0 fallback with minor 0.
                            int minor = Integer.parseInt((String) parts.get(1));
                            current = new PlatformVersion(major, minor);
                        } else {
                            current = new PlatformVersion(version, -1);
                        }
                    } catch (Throwable e) {
                        current = fallback;
                    }
                    return current;
                }
            case 11:
                {
                    WeekDay[] weekDays = WeekDay.values();
                    Intrinsics.checkNotNullParameter(weekDays, "values");
                    // The serializer is named after the enum's full class name and covers all of
                    // its values in declaration order.
                    return new EnumSerializer("io.ktor.util.date.WeekDay", weekDays);
                }
            case 12:
                {
                    Month[] months = Month.values();
                    Intrinsics.checkNotNullParameter(months, "values");
                    return new EnumSerializer("io.ktor.util.date.Month", months);
                }
            default:
                {
                    // The result is boxed milliseconds since the epoch.
                    return System.currentTimeMillis();
                }
        }
    }
}
