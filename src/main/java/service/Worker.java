/*
 * A single-method callback interface; ServiceComponent returns one and ServiceHost holds one.
 */
package service;

public interface Worker {
    void run();
}
