/*
 * Event wrapping a single Jpush object, given at construction, readable through getJpush and
 * replaceable through setJpush.
 */
package com.dalnevik.tommy.event.Jpush;

import com.dalnevik.tommy.entity.jpush.Jpush;

public class JpushMessageEvent {
    private Jpush jpush;

    public JpushMessageEvent(Jpush jpush) {
        this.jpush = jpush;
    }

    public Jpush getJpush() {
        return jpush;
    }

    public void setJpush(Jpush jpush) {
        this.jpush = jpush;
    }
}
