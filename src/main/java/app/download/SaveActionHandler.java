package app.download;

import androidx.compose.runtime.MutableState;

import app.dialog.AppDialog;
import app.util.Toasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class SaveActionHandler implements Function1<Function0<Unit>, Unit> {
  public final CancellableContinuation downloader;
  public final AppDialog callback;
  public final MutableState fileNameState;

  public SaveActionHandler(CancellableContinuation downloader, AppDialog callback, MutableState fileNameState) {
    this.downloader = downloader;
    this.callback = callback;
    this.fileNameState = fileNameState;
  }

  @Override
  public final Unit invoke(Function0<Unit> p1) {
    Intrinsics.checkNotNullParameter(((Function0)p1), "it");
    // A name that is empty after trimming is rejected with a message, and the dialog stays open.
    // Otherwise the raw state value, not the processed one, is passed to the downloader before the
    // dialog is dismissed.
    if(StringsKt.trim(((String)this.fileNameState.getValue())).toString().length() == 0) {
      Toasts.show("\u6587\u4EF6\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
    }
    else {
      String v1 = (String)this.fileNameState.getValue();
      this.downloader.resumeWith(v1);
      this.callback.dismiss();
    }
    return Unit.INSTANCE;
  }
}
