/*
 * Carries a phone number as an event payload, set once at construction.
 */
package com.obvovia.fifdeg.business.event;

public class BindEvent {
    private String bindPhone;
    public BindEvent(String phone) {
        bindPhone=phone;
    }

    public String getBindPhone() {
        return bindPhone;
    }
}
