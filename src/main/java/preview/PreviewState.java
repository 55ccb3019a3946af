/*
 * An empty final class with no members; FullScreenPlayerTest passes a fresh instance to
 * fullScreenPlayer.
 */
package preview;

public final class PreviewState {
}
