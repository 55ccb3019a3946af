/*
 * An interface for a store that maps names to lists of strings, readable by name or as entries and
 * writable per name, plus a seekable flag.
 */
package values;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ValueStore {
    Set<String> names();

    List<String> getHeaderValues(String name);

    Set<Map.Entry<String, List<String>>> entries();

    void putHeaderValues(String name, List<String> values);

    boolean isSeekable();
}
