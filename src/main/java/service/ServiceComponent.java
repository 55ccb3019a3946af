/*
 * A getter-only interface that gathers the dependencies a service needs, with no state or call
 * order of its own.
 */
package service;

import android.content.Context;

import guards.Settings;

import timing.TimeSource;

public interface ServiceComponent {
    TimeSource getTimeSource();

    Context getContext();

    EventLog getEventLog();

    Settings getSettings();

    Worker getWorker();
}
