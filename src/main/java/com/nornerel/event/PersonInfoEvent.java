package com.nornerel.event;

/**
 * The user's profile was changed; the personal page reloads it.
 */
public class PersonInfoEvent extends MessageEvent {
}
