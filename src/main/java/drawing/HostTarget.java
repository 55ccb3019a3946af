/*
 * An empty interface in the drawing package; it declares no members.
 */
package drawing;

public interface HostTarget {
}
