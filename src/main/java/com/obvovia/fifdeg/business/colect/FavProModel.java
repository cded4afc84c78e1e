package com.obvovia.fifdeg.business.colect;

import com.google.gson.annotations.SerializedName;

/**
 * A favourite product in the Data array of GetUserCollectionProduct (read with Gson; keys as the reply
 * writes them).
 */
public class FavProModel {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Price")
    private String price;
    @SerializedName("Img")
    private String img;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getImg() { return img; }
}
