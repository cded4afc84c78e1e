package com.obvovia.fifdeg.business.userinfo.address.add;

/**
 * A county of assets/address.json with its region id.
 */
public class CountyModel {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
