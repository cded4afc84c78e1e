/*
 * Registers itself with the given home view on construction and creates a Gson instance; start and
 * loadData have empty bodies.
 */
package com.obvovia.fifdeg.business.home;

import com.google.gson.Gson;

public class HomePresenter implements HomeContract.HomePresenter {
    private HomeContract.HomeUI mUI;
    private Gson mGson;

    public HomePresenter(HomeContract.HomeUI ui) {
        mUI = ui;
        ui.setPresenter(this);
        mGson = new Gson();
    }


    @Override
    public void start() {

    }


    @Override
    public void loadData() {

    }
}
