/*
 * Holds a public worker and offers a static guard that throws IllegalStateException when the
 * worker it is given is null.
 */
package service;

public class ServiceHost {
    public Worker worker;

    public static void ensureInitialized(Worker worker) {
        if (worker == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
