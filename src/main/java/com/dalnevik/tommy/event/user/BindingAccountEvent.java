/*
 * Empty marker event: no fields, so its type is the message.
 */
package com.dalnevik.tommy.event.user;

public class BindingAccountEvent {
    public BindingAccountEvent() {
    }
}
