package app.download;

import A.m0_2;

import com.google.android.gms.internal.measurement.t1_2;

import dialog.DialogState;

public final class SaveActionHandler implements G4.c_2 {
  public final S4.h_2 downloader;
  public final DialogState callback;
  public final m0_2 fileNameState;

  public SaveActionHandler(S4.h_2 downloader, DialogState callback, m0_2 fileNameState) {
    this.downloader = downloader;
    this.callback = callback;
    this.fileNameState = fileNameState;
  }

  @Override
  public final Object c(Object p1) {
    H4.j_2.e(((G4.a_2)p1), "it");
    // A name that is empty after P4.g_2.W is rejected with a message, and the dialog stays open.
    // Otherwise the raw state value, not the processed one, is passed to the downloader before the
    // dialog is dismissed.
    if(P4.g_2.W(((String)this.fileNameState.getValue())).toString().length() == 0) {
      t1_2.x("\u6587\u4EF6\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
    }
    else {
      String v1 = (String)this.fileNameState.getValue();
      this.downloader.v(v1);
      this.callback.dismiss();
    }
    return s4.s_2.a;
  }
}
