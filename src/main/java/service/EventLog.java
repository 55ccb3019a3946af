/*
 * An empty interface; ServiceComponent hands out an instance through getEventLog.
 */
package service;

public interface EventLog {
}
