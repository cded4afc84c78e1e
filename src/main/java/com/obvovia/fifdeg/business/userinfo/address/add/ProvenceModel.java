package com.obvovia.fifdeg.business.userinfo.address.add;

/**
 * A province of assets/address.json with its cities.
 */
public class ProvenceModel {

    private String name;
    private CityModel[] city;

    public String getName() {
        return name;
    }

    public CityModel[] getCity() {
        return city;
    }
}
