/*
 * Holds one shipping address for data binding. The text fields have getters only, so the shown
 * code never changes them after creation, while isDefault can change and tells bound views to
 * refresh.
 */
package com.obvovia.fifdeg.business.userinfo.address;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.obvovia.fifdeg.BR;

import java.io.Serializable;

/**
 * One shipping address of ShippingAddress/GetShippingAddressList; the default mark notifies item_address.
 */
public class AddressModel extends BaseObservable implements Serializable {

    private String id;
    private String shipTo;
    private String phone;
    private String regionFullName;
    private String address;
    private String regionId;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public String getAddress() {
        return address;
    }

    public String getRegionId() {
        return regionId;
    }

    @Bindable
    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
        // Without this notification a bound view keeps showing the old default mark; BR.isDefault
        // exists because getIsDefault is @Bindable.
        notifyPropertyChanged(BR.isDefault);
    }
}
