package app.download;

import Q3.B_2;

import R3.w;

import S4.b0_2;
import S4.j0_2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import link.LinkComposables;

/**
 * The meaning of p1, p2 and captured depends on caseIndex. The cases cover a link view, header
 * forwarding, delimiter searches and a flow emission check.
 */
public final class HttpHeaderLambda implements G4.e {
  public final int caseIndex;
  public final Object captured;

  public HttpHeaderLambda(int caseIndex, Object captured) {
    this.caseIndex = caseIndex;
    this.captured = captured;
  }

  /**
   * This constructor ignores its caseIndex argument and always selects case 0.
   */
  public HttpHeaderLambda(int caseIndex, String captured) {
    this.caseIndex = 0;
    this.captured = captured;
  }

  @Override
  public final Object k(Object p1, Object p2) {
    int index = 0;
    Object result = null;
    s4.s_2 unit = s4.s_2.a;
    Object captured = this.captured;
    switch(this.caseIndex) {
      case 0: {
        A.q_2 composer = (A.q_2) p1;
        int changed = A.d_2.Q(1);
        LinkComposables.LinkView((String) captured, composer, changed);
        return unit;
      }
      case 1: {
        String key = (String) p1;
        Iterable values = (List) p2;
        H4.j_2.e(key, "key");
        H4.j_2.e(values, "values");
        List headers = Q3.q_2.a;
        // Content-Length and Content-Type are never forwarded.
        if(!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
          boolean contains = E3.l_2.a.contains(key);
          HttpHeaderLambda consumer = (HttpHeaderLambda) captured;
          // Keys listed in E3.l_2.a get one call per value. Other keys get a single joined value.
          // Cookie ["a=1","b=2"] becomes "a=1; b=2", and any other key's ["x","y"] becomes "x,y".
          if(contains) {
            for(String value : (Iterable<String>) values) {
              consumer.k(key, value);
            }
          }
          else {
            consumer.k(key, t4.k_2.R(values, "Cookie".equals(key) ? "; " : ",", null, null, null, 62));
          }
        }
        return unit;
      }
      case 2: {
        CharSequence sequence = (CharSequence) p1;
        int startIndex = (Integer) p2;
        H4.j_2.e(sequence, "$this$DelimitedRangesSequence");
        int found = P4.g_2.L(sequence, (char[]) captured, startIndex, false);
        // Each delimiter is one character, so the range length is always 1. The result is null
        // when no delimiter is found.
        if(found >= 0) {
          Integer position = found;
          Integer length = 1;
          result = new s4.e(position, length);
        }
        return result;
      }
      case 3: {
        CharSequence sequence = (CharSequence) p1;
        int startIndex = (Integer) p2;
        H4.j_2.e(sequence, "$this$DelimitedRangesSequence");
        List delimiters = (List) captured;
        s4.e found;
        search: {
          // The size checks below cannot fail under this guard, since the list holds exactly one
          // element.
          if(delimiters.size() == 1) {
            int size = delimiters.size();
            if(size == 0) {
              throw new NoSuchElementException("List is empty.");
            }
            if(size != 1) {
              throw new IllegalArgumentException("List has more than one element.");
            }
            String delimiter = (String) delimiters.get(0);
            int position = P4.g_2.K(sequence, delimiter, startIndex, 4);
            if(position >= 0) {
              Integer boxedPosition = position;
              found = new s4.e(boxedPosition, delimiter);
            }
            else {
              found = null;
            }
          }
          else {
            // A negative start is clamped to 0.
            M4.e progression = new M4.g_2(index = startIndex >= 0 ? startIndex : index, sequence.length(), 1);
            boolean isString = sequence instanceof String;
            int step = progression.t;
            int last = progression.s;
            if(isString) {
              // At each position the first delimiter in list order that matches wins, not the
              // longest. With ["a","ab"], the text "ab" matches "a".
              if(step > 0 && index <= last || step < 0 && last <= index) {
                while(true) {
                  Iterator iterator = delimiters.iterator();
                  Object candidate;
                  String needle;
                  String text;
                  do {
                    if(!iterator.hasNext()) {
                      candidate = null;
                      break;
                    }
                    candidate = iterator.next();
                    needle = (String) candidate;
                    text = (String) sequence;
                  } while(!P4.n_2.B(0, index, needle.length(), needle, text, false));
                  String match = (String) candidate;
                  if(match != null) {
                    Integer position = index;
                    found = new s4.e(position, match);
                    break search;
                  }
                  if(index == last) {
                    break;
                  }
                  index += step;
                }
                found = null;
              }
              else {
                found = null;
              }
            }
            else if(step > 0 && index <= last || step < 0 && last <= index) {
              while(true) {
                Iterator iterator = delimiters.iterator();
                Object candidate;
                String needle;
                do {
                  if(!iterator.hasNext()) {
                    candidate = null;
                    break;
                  }
                  candidate = iterator.next();
                  needle = (String) candidate;
                } while(!P4.g_2.P(needle, 0, sequence, index, needle.length(), false));
                String match = (String) candidate;
                if(match != null) {
                  Integer position = index;
                  found = new s4.e(position, match);
                  break search;
                }
                if(index == last) {
                  break;
                }
                index += step;
              }
              found = null;
            }
            else {
              found = null;
            }
          }
        }
        // The result pairs the match position with the length of the matched delimiter.
        if(found != null) {
          Integer length = ((String) found.s).length();
          result = new s4.e(found.r, length);
        }
        return result;
      }
      case 4: {
        String key = (String) p1;
        List values = (List) p2;
        H4.j_2.e(key, "key");
        H4.j_2.e(values, "values");
        ((B_2) captured).i.b0(key, values);
        return unit;
      }
      case 5: {
        int count = (Integer) p1;
        w4.f_2 element = (w4.f_2) p2;
        w4.g_2 key = element.getKey();
        w4.f_2 collectElement = ((W4.s_2) captured).v.i(key);
        // For the Job element, the emitting job must resolve to the collector's job, or emission
        // is rejected.
        if(key == S4.u_2.s) {
          b0_2 collectJob = (b0_2) collectElement;
          b0_2 emissionJob = (b0_2) element;
          // Walk up through scope coroutines to the job that actually emits
          while(emissionJob != null) {
            // The walk stops at the collector's job or at the first job that is not a scope
            // coroutine. A missing parent handle ends it with null.
            if(emissionJob == collectJob || !(emissionJob instanceof X4.p_2)) {
              result = emissionJob;
              break;
            }
            X4.p_2 scopeCoroutine = (X4.p_2) emissionJob;
            S4.k_2 parentHandle = (S4.k_2) j0_2.s.get(scopeCoroutine);
            if(parentHandle != null) {
              emissionJob = parentHandle.getParent();
              continue;
            }
            emissionJob = null;
          }
          // An emission from any other coroutine throws, even when the elements are otherwise
          // equal.
          if(result != collectJob) {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                + result + ", expected child of " + collectJob
                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                .toString());
          }
          // A null collector job does not add to the count.
          if(collectJob != null) {
            count++;
          }
        }
        else if(element != collectElement) {
          // This is a mismatch sentinel. Later increments keep it negative for any realistic
          // number of elements.
          count = Integer.MIN_VALUE;
        }
        else {
          count++;
        }
        return count;
      }
      case 6: {
        String name = (String) p1;
        List values = (List) p2;
        H4.j_2.e(name, "name");
        H4.j_2.e(values, "values");
        ((G1.e) captured).b0(name, values);
        return unit;
      }
      default: {
        String key = (String) p1;
        String value = (String) p2;
        H4.j_2.e(key, "key");
        H4.j_2.e(value, "value");
        List headers = Q3.q_2.a;
        // Content-Length and Expect are dropped, and every other pair is forwarded unchanged.
        if(!key.equals("Content-Length") && !key.equals("Expect")) {
          ((w) captured).a(key, value);
        }
        return unit;
      }
    }
  }
}
