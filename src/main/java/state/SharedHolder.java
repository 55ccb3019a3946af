package state;

/** Type of TypefaceProvider.sharedHolder; no member of it is used. */
public final class SharedHolder {
}
