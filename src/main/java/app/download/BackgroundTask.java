/*
 * Runs one of five unrelated zero-argument actions chosen by caseIndex, casting target and
 * argument to whatever that case needs. Depending on the case it launches a PromptNameCoroutine,
 * passes a dialog's onDismiss to a handler, runs a regex search, extracts a URL path, or returns
 * an enum serializer's descriptor.
 */
package app.download;

import app.dialog.AppDialog;

import io.ktor.http.Url;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.internal.EnumSerializer;

import java.util.ArrayList;

public final class BackgroundTask implements Function0 {
  public final int caseIndex;
  public final Object target;
  public final Object argument;

  public BackgroundTask(int caseIndex, Object target, Object argument) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch(this.caseIndex) {
      case 0: {
        PromptNameCoroutine coroutine = new PromptNameCoroutine((String) argument);
        // The Job returned by launch is discarded, so invoke returns Unit before the coroutine has
        // run.
        BuildersKt.launch((CoroutineScope) target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return unit;
      }
      case 1: {
        Function0 dismiss = ((AppDialog) argument).onDismiss;
        ((Function1) target).invoke(dismiss);
        return unit;
      }
      case 2: {
        Regex regex = (Regex) target;
        String input = (String) argument;
        Intrinsics.checkNotNullParameter(input, "input");
        // Searches from index 0 and returns the first MatchResult, or null when nothing matches.
        return regex.find(input, 0);
      }
      case 3: {
        // An empty target list returns the empty string without reading the URL.
        if(!((ArrayList) target).isEmpty()) {
          Url url = (Url) argument;
          // Path starts at the first '/' after "<protocol>://"
          int pathStart = StringsKt.indexOf(url.toString(), '/', url.getProtocol().getName().length() + 3, false);
          if(pathStart != -1) {
            String urlString = url.toString();
            int pathEnd = StringsKt.indexOfAny(urlString, new char[]{'?', '#'}, pathStart, false);
            String path;
            if(pathEnd == -1) {
              path = urlString.substring(pathStart);
              Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
              return path;
            }
            path = urlString.substring(pathStart, pathEnd);
            Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
            return path;
          }
        }
        return "";
      }
      case 4: {
        EnumSerializer serializer = (EnumSerializer) target;
        return serializer.getDescriptor();
      }
      default: {
        return unit;
      }
    }
  }
}
