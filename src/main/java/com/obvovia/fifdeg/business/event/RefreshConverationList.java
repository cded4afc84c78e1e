/*
 * Empty marker class whose only meaning is its type; it has no fields.
 */
package com.obvovia.fifdeg.business.event;

public class RefreshConverationList {
    public RefreshConverationList() {
    }
}
