/*
 * Holds one compile-time int constant, which the compiler inlines into Java callers.
 */
package constants;

public final class Constants {
    public static final int DEFAULT = 10;
}
