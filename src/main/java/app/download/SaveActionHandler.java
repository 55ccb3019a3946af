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
  public final CancellableContinuation continuation;
  public final AppDialog dialog;
  public final MutableState fileNameState;

  public SaveActionHandler(CancellableContinuation continuation, AppDialog dialog, MutableState fileNameState) {
    this.continuation = continuation;
    this.dialog = dialog;
    this.fileNameState = fileNameState;
  }

  @Override
  public final Unit invoke(Function0<Unit> dismiss) {
    Intrinsics.checkNotNullParameter(dismiss, "it");
    // A name that is empty after trimming is rejected with a message, and the dialog stays open.
    // Otherwise the raw state value, not the processed one, is passed to the continuation before the
    // dialog is dismissed.
    if(StringsKt.trim(((String)this.fileNameState.getValue())).toString().length() == 0) {
      Toasts.show("\u6587\u4EF6\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
    }
    else {
      String fileName = (String)this.fileNameState.getValue();
      this.continuation.resumeWith(fileName);
      this.dialog.dismiss();
    }
    return Unit.INSTANCE;
  }
}
