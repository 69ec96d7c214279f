/*
 * Defines OTEvent, an empty class with no fields or methods.
 */
package me.wang.omnitrack.events;

public class OTEvent {
}
