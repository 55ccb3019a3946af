/*
 * An empty interface in the guards package; it declares no members.
 */
package guards;

public interface Settings {
}
