package com.obvovia.fifdeg.business.userinfo.address.add;

/**
 * A city of assets/address.json with its region id and counties (null when it has none).
 */
public class CityModel {

    private int id;
    private String name;
    private CountyModel[] county;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CountyModel[] getCounty() {
        return county;
    }
}
