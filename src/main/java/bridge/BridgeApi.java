/*
 * An empty interface in the bridge package; it declares no members.
 */
package bridge;

public interface BridgeApi {
}
