/*
 * Declares an empty interface, so implementers take on no methods.
 */
package timing;

public interface TimeSource {
}
