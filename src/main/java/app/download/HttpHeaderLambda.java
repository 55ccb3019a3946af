/*
 * Packs several two-argument callbacks behind one Function2, chosen by caseIndex, and most of them
 * visit HTTP header or parameter maps. They filter and forward header entries, joining multi-value
 * headers and dropping some framing headers before request lines are written. Other cases copy
 * parameters into a URL builder or a value store, locate delimiters for a delimited-range split,
 * render a link composable, or check that flow emissions come from the collecting coroutine. The
 * captured object is cast per case, so the caseIndex and the captured type set at construction
 * must match, or invoke throws ClassCastException.
 */
package app.download;

import io.ktor.http.URLBuilder;
import io.ktor.http.cio.RequestResponseBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import link.LinkComposables;

import values.ValueStore;

public final class HttpHeaderLambda implements Function2 {
  /**
   * Set.contains compares case-sensitively, so "expires" is not treated like "Expires" and its
   * values are joined instead.
   */
  private static final Set<String> DATE_HEADERS = SetsKt.setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since");

  public final int caseIndex;
  public final Object captured;

  public HttpHeaderLambda(int caseIndex, Object captured) {
    this.caseIndex = caseIndex;
    this.captured = captured;
  }

  public HttpHeaderLambda(int caseIndex, String captured) {
    this.caseIndex = 0;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Search position for case 3. A negative startIndex leaves it at 0.
    int index = 0;
    Object result = null;
    Unit unit = Unit.INSTANCE;
    Object captured = this.captured;
    switch(this.caseIndex) {
      case 0: {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        LinkComposables.LinkView((String) captured, composer, changed);
        return unit;
      }
      case 1: {
        String key = (String) p1;
        Iterable values = (List) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        // Content-Length and Content-Type are dropped here. Every other key is forwarded to the
        // captured consumer.
        if(!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
          boolean isDateHeader = DATE_HEADERS.contains(key);
          HttpHeaderLambda consumer = (HttpHeaderLambda) captured;
          // Keys listed in DATE_HEADERS get one call per value. Other keys get a single joined value.
          // Cookie ["a=1","b=2"] becomes "a=1; b=2", and any other key's ["x","y"] becomes "x,y".
          if(isDateHeader) {
            for(String value : (Iterable<String>) values) {
              consumer.invoke(key, value);
            }
          }
          else {
            // A limit of -1 means no truncation, so the "..." marker is never appended.
            consumer.invoke(key, CollectionsKt.joinToString(values, "Cookie".equals(key) ? "; " : ",", "", "", -1, "...", null));
          }
        }
        return unit;
      }
      case 2: {
        CharSequence sequence = (CharSequence) p1;
        int startIndex = (Integer) p2;
        Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
        // Returns (index, 1) for the first captured char found at or after startIndex. For
        // example, chars {',', ';'} in "a;b" from 0 give (1, 1). Null means there are no more
        // delimiters.
        int found = StringsKt.indexOfAny(sequence, (char[]) captured, startIndex, false);
        if(found >= 0) {
          Integer position = found;
          Integer length = 1;
          result = new Pair(position, length);
        }
        return result;
      }
      case 3: {
        CharSequence sequence = (CharSequence) p1;
        int startIndex = (Integer) p2;
        Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
        List delimiters = (List) captured;
        Pair found;
        search: {
          // A single delimiter uses a direct substring search. With several, each position tries
          // the list in order and the first entry matching there wins, so list order decides
          // between overlapping delimiters such as "ab" and "a".
          if(delimiters.size() == 1) {
            int size = delimiters.size();
            if(size == 0) {
              throw new NoSuchElementException("List is empty.");
            }
            if(size != 1) {
              throw new IllegalArgumentException("List has more than one element.");
            }
            String delimiter = (String) delimiters.get(0);
            int position = StringsKt.indexOf(sequence, delimiter, startIndex, false);
            if(position >= 0) {
              Integer boxedPosition = position;
              found = new Pair(boxedPosition, delimiter);
            }
            else {
              found = null;
            }
          }
          else {
            // The range includes sequence.length(), so the last position tried is one past the
            // final char, where only an empty delimiter can match.
            IntProgression progression = new IntRange(index = startIndex >= 0 ? startIndex : index, sequence.length());
            boolean isString = sequence instanceof String;
            int step = progression.getStep();
            int last = progression.getLast();
            // Strings use the String regionMatches overload and other CharSequences use the
            // generic one. Both loops otherwise take the same steps.
            if(isString) {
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
                  } while(!StringsKt.regionMatches(needle, 0, text, index, needle.length(), false));
                  String match = (String) candidate;
                  if(match != null) {
                    Integer position = index;
                    found = new Pair(position, match);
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
                } while(!StringsKt.regionMatchesImpl(needle, 0, sequence, index, needle.length(), false));
                String match = (String) candidate;
                if(match != null) {
                  Integer position = index;
                  found = new Pair(position, match);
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
        if(found != null) {
          // A match is reported as (start, delimiter length). For example, "--" found at 4 gives
          // (4, 2).
          Integer length = ((String) found.getSecond()).length();
          result = new Pair(found.getFirst(), length);
        }
        return result;
      }
      case 4: {
        String key = (String) p1;
        List values = (List) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        ((URLBuilder) captured).getEncodedParameters().appendAll(key, values);
        return unit;
      }
      case 5: {
        int count = (Integer) p1;
        CoroutineContext.Element element = (CoroutineContext.Element) p2;
        CoroutineContext.Key key = element.getKey();
        // This case is folded over each element of the emission context, and count tallies the
        // elements that agree with the collector's context.
        CoroutineContext.Element collectElement = ((SafeCollector) captured).collectContext.get(key);
        // For the Job element, scope coroutines are climbed through, so an emission from inside a
        // coroutineScope still counts as coming from the collector's job.
        if(key == Job.Key) {
          Job collectJob = (Job) collectElement;
          Job emissionJob = (Job) element;
          // Walk up through scope coroutines to the job that actually emits
          while(emissionJob != null) {
            if(emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
              result = emissionJob;
              break;
            }
            ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionJob;
            ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
            if(parentHandle != null) {
              emissionJob = parentHandle.getParent();
              continue;
            }
            emissionJob = null;
          }
          // Reaching any other job, or running off the top of the chain, means the emission came
          // from a different coroutine, and the fold fails at once.
          if(result != collectJob) {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                + result + ", expected child of " + collectJob
                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                .toString());
          }
          // When both jobs are null the element matches, but it adds nothing to the count.
          if(collectJob != null) {
            count++;
          }
        }
        else if(element != collectElement) {
          // Integer.MIN_VALUE marks a mismatched element, so later small increments keep the total
          // far below any valid count.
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
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(values, "values");
        ((ValueStore) captured).putHeaderValues(name, values);
        return unit;
      }
      default: {
        String key = (String) p1;
        String value = (String) p2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Content-Length and Expect are left out of the written header lines. Every other pair
        // becomes one line, so multi-valued headers need one call per value.
        if(!key.equals("Content-Length") && !key.equals("Expect")) {
          ((RequestResponseBuilder) captured).headerLine(key, value);
        }
        return unit;
      }
    }
  }
}
