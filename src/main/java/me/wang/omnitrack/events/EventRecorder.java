/*
 * Wraps the handling of one Bukkit event. A listener passes its logic to runnable, which runs it
 * at once and hands any Throwable to a new ExceptionHandler. Inside that logic, record sends a row
 * to the database manager and trigger appends a line to the shared OmniTrack.log. The identity
 * string is the namespace for both.
 */
package me.wang.omnitrack.events;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.impl.ExceptionHandler;

import org.bukkit.event.Event;

public class EventRecorder implements Runnable {

    private final String identity;

    private final Event event;

    private String message;

    private Runnable runnable;

    public EventRecorder(String identity, Event event) {
        this.identity = identity;
        this.event = event;

    }

    /**
     * Stores the task before running it, so a later run() call repeats the same work instead of
     * throwing.
     */
    public void runnable(Runnable runnable) {
        this.runnable = runnable;
        try {
            this.runnable.run();
        } catch (Throwable e) {
            new ExceptionHandler(e);
        }

    }

    @Override
    public void run() {
        if (this.runnable != null) {
            this.runnable.run();
        } else {
            throw new NullPointerException();
        }
    }

    public void record(String message, boolean cancelled) {
        OmniTrack.databaseManager.insertActionAsync(identity, message, cancelled);
    }

    public void trigger(String message) {
        this.message = message;
        OmniTrack.log.add(this.message);
    }

    public Event getEvent() {
        return event;
    }

    public String getMessage() {
        return message;
    }

    public String getNamespace() {
        return identity;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
