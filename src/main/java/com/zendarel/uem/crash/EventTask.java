/*
 * Runnable that carries one event's reporter, context, name and value so EventReporter.report can
 * run on another thread; it adds no logic of its own.
 */
package com.zendarel.uem.crash;

import android.content.Context;

/**
 * Reports one custom event in the background.
 */
final class EventTask implements Runnable {
    private final EventReporter reporter;
    private final Context context;
    private final String event;
    private final String value;

    EventTask(EventReporter reporter, Context context, String event, String value) {
        this.reporter = reporter;
        this.context = context;
        this.event = event;
        this.value = value;
    }

    @Override
    public void run() {
        reporter.report(context, event, value);
    }
}
