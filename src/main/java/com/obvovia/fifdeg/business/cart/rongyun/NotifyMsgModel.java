package com.obvovia.fifdeg.business.cart.rongyun;

/**
 * The extra of a push (JSON, read with Gson): type "card" with the card id, or "message".
 */
public class NotifyMsgModel {
    private String type;
    private String id;

    public String getType() { return type; }
    public String getId() { return id; }
}
