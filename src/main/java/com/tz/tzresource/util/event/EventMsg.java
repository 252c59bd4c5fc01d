/*
 * Pairs an event name with a payload of any type, to be posted through the event bus.
 */
package com.tz.tzresource.util.event;

/**
 * EventBus 传递的事件
 */
public class EventMsg<T> {

    private String event;
    private T data;

    public EventMsg(String event, T data) {
        this.event = event;
        this.data = data;
    }

    public String getEvent() {
        return event;
    }
}
