package com.nornerel.event;

/**
 * Base of the app's EventBus events; subscribers take a MessageEvent and check its type.
 */
public class MessageEvent {
}
