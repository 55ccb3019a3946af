package app.download;

import Q3.G_2;

import S4.A_2;

import dialog.DialogState;

import g5.B_2;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * caseIndex selects the action, and the types of target and argument depend on it. Case 0 launches
 * a coroutine on a scope, case 2 runs a regex search, case 3 extracts a URL path, and case 4
 * builds an enum descriptor.
 */
public final class BackgroundTask implements G4.a_2 {
  public final int caseIndex;
  public final Object target;
  public final Object argument;

  public BackgroundTask(int caseIndex, Object target, Object argument) {
    this.caseIndex = caseIndex;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object b() {
    P4.d_2 noMatch = null;
    int index = 0;
    s4.s_2 unit = s4.s_2.a;
    Object argument = this.argument;
    Object target = this.target;
    switch(this.caseIndex) {
      case 0: {
        PromptNameCoroutine coroutine = new PromptNameCoroutine((String) argument, null);
        A_2.v((R3.a_2) target, null, null, coroutine, 3);
        return unit;
      }
      case 1: {
        G4.a_2 dismiss = ((DialogState) argument).onDismiss;
        ((G4.c_2) target).c(dismiss);
        return unit;
      }
      case 2: {
        P4.f_2 regex = (P4.f_2) target;
        String input = (String) argument;
        H4.j_2.e(input, "input");
        Matcher matcher = regex.r.matcher(input);
        H4.j_2.d(matcher, "matcher(...)");
        // The search always starts at index 0. The result is null when nothing matches.
        return matcher.find(0) ? new P4.d_2(matcher, input) : noMatch;
      }
      case 3: {
        // An empty list yields "" without looking at the URL.
        if(!((ArrayList) target).isEmpty()) {
          G_2 url = (G_2) argument;
          // Path starts at the first '/' after "<protocol>://"
          int pathStart = P4.g_2.J(url.w, '/', url.z.r.length() + 3, 4);
          if(pathStart != -1) {
            String urlString = url.w;
            // The path ends at whichever of '?' or '#' comes first. If neither appears, it runs to
            // the end, so the example above gives "/a".
            int pathEnd = P4.g_2.L(urlString, new char[]{'?', '#'}, pathStart, false);
            String path;
            if(pathEnd == -1) {
              path = urlString.substring(pathStart);
              H4.j_2.d(path, "substring(...)");
              return path;
            }
            path = urlString.substring(pathStart, pathEnd);
            H4.j_2.d(path, "substring(...)");
            return path;
          }
        }
        return "";
      }
      case 4: {
        g5.m_2 serializer = (g5.m_2) target;
        Enum[] values;
        B_2 descriptor = new g5.l_2((values = serializer.a).length, (String) argument);
        int length = values.length;
        // Names are added in the array's order, one per constant.
        for(; index < length; index++) {
          descriptor.g(values[index].name());
        }
        return descriptor;
      }
      default: {
        ((io.ktor.client.engine.cio.d_2) target).w.remove((String) argument);
        return unit;
      }
    }
  }
}
