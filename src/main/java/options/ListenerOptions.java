/*
 * An empty final class that PlayerEngine takes when registering listeners.
 */
package options;

public final class ListenerOptions {
}
