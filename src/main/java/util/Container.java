/*
 * An immutable holder of one integer capacity set at construction; any int is accepted, including
 * zero or negative.
 */
package util;

public final class Container {
    public final int capacity;

    public Container(int capacity) {
        this.capacity = capacity;
    }
}
