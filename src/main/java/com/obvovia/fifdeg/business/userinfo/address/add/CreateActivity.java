/*
 * Lets the user create or edit a shipping address from a name, a phone, a province-city-area
 * choice taken from a bundled JSON region tree, and a street line, then posts it as JSON. The tree
 * is loaded once in onCreate into datas, from which proArray is built; cityArray and countryArray
 * are rebuilt from the current proIndex and cityIndex as each dialog choice is made. Picking a
 * province clears the lower levels and regionId, and picking a city clears the area. regionId ends
 * as the chosen area's id or, for a city with no areas, the city's id, and submit checks it with
 * the text fields before picking the add or edit endpoint.
 */
package com.obvovia.fifdeg.business.userinfo.address.add;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;
import com.obvovia.fifdeg.databinding.ActivityCreateBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CreateActivity extends BaseActivity implements View.OnClickListener {

    private int proIndex = 0;    //默认省位置
    private int cityIndex = 0;   //默认城市位置
    private int countryIndex = 0;   //默认区域位置
    /**
     * Set only when a model extra arrives; it makes submit use the edit endpoint and send the
     * address id.
     */
    private boolean isEditor = false;

    private String[] proArray;
    private String[] cityArray;
    private String[] countryArray;

    private ProvenceModel[] datas;
    /**
     * Zero means no region is chosen yet, and submit will not send while it is zero.
     */
    private int regionId;
    private String addId;

    ActivityCreateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create);
        // setListener and loadTask both run before the edit prefill below, which searches proArray
        // and indexes into datas.
        setListener();
        loadTask();
        if (getIntent().getExtras() != null) {
            // An address passed under the key model puts the screen into edit mode and fills in
            // the fields.
            AddressModel model = (AddressModel) getIntent().getExtras().getSerializable("model");
            if (model != null) {
                isEditor = true;
                addId = model.getId();
                binding.etAddressName.setText(model.getShipTo());
                binding.etAddressPhone.setText(model.getPhone());
                // The full region name is split on single spaces into up to three parts: province,
                // city, area. For example a two-part name sets the province and city labels,
                // resolves proIndex and cityIndex, and shows the no-area text in the area label.
                String[] add = model.getRegionFullName().split(" ");
                if (add.length == 1) {
                    binding.tvAddressProvence.setText(add[0]);
                    proIndex = getModeIndex(proArray, add[0]);
                }
                if (add.length == 2) {
                    binding.tvAddressProvence.setText(add[0]);
                    binding.tvAddressCity.setText(add[1]);
                    binding.tvAddressEara.setText("暂无可选区域");
                    proIndex = getModeIndex(proArray, add[0]);
                    getCityArrayAt(proIndex);
                    cityIndex = getModeIndex(cityArray, add[1]);
                }
                if (add.length == 3) {
                    binding.tvAddressProvence.setText(add[0]);
                    binding.tvAddressCity.setText(add[1]);
                    binding.tvAddressEara.setText(add[2]);
                    proIndex = getModeIndex(proArray, add[0]);
                    getCityArrayAt(proIndex);
                    cityIndex = getModeIndex(cityArray, add[1]);
                }
                binding.etAddressDetial.setText(model.getAddress());
                // Keeps the saved region id so an unchanged region can be submitted again;
                // Integer.valueOf throws NumberFormatException if the stored id is not numeric.
                regionId = Integer.valueOf(model.getRegionId());
                LogUtils.i("reedit", proIndex + "-" + cityIndex + "-" + countryIndex);
                // Builds the area list for the resolved indices so the area dialog can open
                // without picking the city again; with a one-part name cityIndex stays 0, so the
                // first city's areas are listed.
                getCountryArrayAt(proIndex, cityIndex);

            }
        }
    }

    // 找不到时返回 0
    private int getModeIndex(String[] array, String name) {
        int i = 0;
        // Linear scan comparing with equals, so with duplicate names the earliest index wins, and
        // a null name throws.
        for (i = 0; i < array.length; i++) {
            if (name.equals(array[i])) {
                return i;
            }
        }
        return 0;
    }

    private void loadTask() {
        InputStreamReader isr = null;
        try {
            AssetManager am = getAssets();
            // Reads the bundled asset address.json as a JSON array of provinces, each holding its
            // cities and their areas.
            InputStream is = am.open("address.json");
            isr = new InputStreamReader(is);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the array type so Gson can build a
            // ProvenceModel array directly.
            datas = gson.fromJson(isr, new TypeToken<ProvenceModel[]>() {
            }.getType());
            // proArray is built only when at least one province was read.
            if (datas.length > 0) {
                getProArray();
            }
        } catch (IOException e) {
            // Only IOException is caught here; the finally block closes the reader, which also
            // closes the asset stream under it.
            e.printStackTrace();
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void getProArray() {
        proArray = new String[datas.length];
        for (int j = 0; j < datas.length; j++) {
            proArray[j] = datas[j].getName();
        }
    }

    private void getCityArrayAt(int proIndex) {
        // Names at each level are copied into String arrays because AlertDialog.setItems takes a
        // CharSequence array for its entries.
        CityModel[] cityModelArr = datas[proIndex].getCity();
        cityArray = new String[cityModelArr.length];
        for (int k = 0; k < cityModelArr.length; k++) {
            cityArray[k] = cityModelArr[k].getName();
        }
    }

    private void getCountryArrayAt(int proPos, int cityPos) {
        CountyModel[] countyModeArr = datas[proPos].getCity()[cityPos].getCounty();
        // A city without areas yields an empty array rather than null, and the city dialog relies
        // on that to fall back to the city's own id.
        if (countyModeArr != null) {
            countryArray = new String[countyModeArr.length];
            for (int l = 0; l < countyModeArr.length; l++) {
                countryArray[l] = countyModeArr[l].getName();
            }
        } else {
            countryArray = new String[0];
        }
    }

    private void setListener() {
        binding.tvAddressProvence.setOnClickListener(this);
        binding.tvAddressCity.setOnClickListener(this);
        binding.tvAddressEara.setOnClickListener(this);
        binding.btnCreateAddressSubmit.setOnClickListener(this);
        binding.tlCreatAddress.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address_provence:
                // Choosing a province voids everything below it: both lower arrays, regionId and
                // the labels are reset before the new city list is built.
                new AlertDialog.Builder(mContext).setItems(proArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cityArray = null;
                        countryArray = null;
                        regionId = 0;
                        binding.tvAddressCity.setText("请选择");
                        binding.tvAddressEara.setText("请选择");
                        proIndex = which;
                        binding.tvAddressProvence.setText(proArray[which]);
                        getCityArrayAt(which);
                    }
                }).show();
                break;
            case R.id.tv_address_city:
                new AlertDialog.Builder(mContext).setItems(cityArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        countryArray = null;
                        regionId = 0;
                        cityIndex = which;
                        binding.tvAddressEara.setText("请选择");
                        binding.tvAddressCity.setText(cityArray[which]);
                        getCountryArrayAt(proIndex, cityIndex);
                        // With no areas the city itself is the region, so its id becomes regionId;
                        // otherwise regionId stays 0 until an area is picked.
                        if (countryArray.length == 0) {
                            regionId = datas[proIndex].getCity()[cityIndex].getId();
                            binding.tvAddressEara.setText("暂无区信息");
                        }
                    }
                }).show();
                break;
            case R.id.tv_address_eara:
                new AlertDialog.Builder(mContext).setItems(countryArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        countryIndex = which;
                        binding.tvAddressEara.setText(countryArray[which]);
                        LogUtils.i("eaar", proIndex + "--" + cityIndex + "--" + countryIndex);
                        // The area id is found through the stored proIndex and cityIndex, so it
                        // matches the list countryArray was built from.
                        regionId = datas[proIndex].getCity()[cityIndex].getCounty()[which].getId();
                        LogUtils.i("eaar", proIndex + "--" + cityIndex + "--" + countryIndex + "--" + regionId);
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.btn_create_address_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in the order name, phone, street, region, and only the first missing value is
        // reported.
        String name = binding.etAddressName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.toast("请输入收货人姓名！");
        } else {
            String phone = binding.etAddressPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.toast("请输入收货人电话！");
            } else {
                String detial = binding.etAddressDetial.getText().toString().trim();
                if (TextUtils.isEmpty(detial)) {
                    ToastUtils.toast("请输入详细地址！");
                } else {
                    // regionId is 0 after any province or city change until an area, or a city
                    // without areas, has been picked.
                    if (regionId == 0) {
                        ToastUtils.toast("请选择地区！");
                    } else {
                        JSONObject obj = new JSONObject();
                        obj.put("regionId", regionId);
                        obj.put("address", detial);
                        obj.put("phone", phone);
                        obj.put("shipTo", name);
                        // The user id comes from the shared AppConfig rather than from the form.
                        obj.put("UserId", AppConfig.userId);
                        String url;
                        if (isEditor) {
                            url = "https://api.shop.example/ShippingAddress/PostEditShippingAddress";
                            // An edit sends the same body plus the id of the address that was
                            // passed in.
                            obj.put("id", addId);
                        } else {
                            url = "https://api.shop.example/ShippingAddress/PostAddShippingAddress";
                        }
                        RequestParams params = new RequestParams();
                        // Sends the object as a JSON request body.
                        params.applicationJson(obj);
                        LogUtils.i("address", params.toString());
                        HttpRequest.post(url, params, new JsonHttpRequestCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            protected void onSuccess(JSONObject jsonObject) {
                                // The reply's Success flag decides the outcome; on success the
                                // screen closes through onBackPressed, with the same message shown
                                // for edits and additions.
                                if (jsonObject.getBoolean("Success")) {
                                    ToastUtils.toast("地址添加成功！");
                                    onBackPressed();
                                } else {
                                    ToastUtils.toast("添加失败，请重试！");
                                }
                                LogUtils.i("addadddress", jsonObject);
                            }

                            @Override
                            public void onFailure(int errorCode, String msg) {
                                // On a failed request the screen stays open with the form intact,
                                // so the user can submit again.
                                LogUtils.i("addaddressfaile", errorCode + msg);
                                ToastUtils.toast("添加失败，请重试！");
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                }
            }

        }
    }
}
