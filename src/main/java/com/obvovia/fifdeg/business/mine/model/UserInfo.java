/*
 * Observable user profile for data binding: it holds identity fields, order counts per state and
 * account totals, and it can report change events to bound views. Only userName takes part in
 * binding: its getter is @Bindable and its setter raises a property-change event. Every other
 * setter just stores the value, so a view bound to those properties does not refresh when they
 * change.
 */
package com.obvovia.fifdeg.business.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class UserInfo extends BaseObservable {

    /**
     * Read through getSuccess rather than isSuccess, so a mapper that expects the is-prefix for
     * booleans would not match this property.
     */
    private boolean Success;
    private String UserName;
    private String UserId;
    private String Photo;

    /**
     * Order counts split by state. They are plain ints that default to 0, and they are not checked
     * against AllOrders.
     */
    private int AllOrders;
    private int WaitingForPay;
    private int WaitingForRecieve;
    private int WaitingForDelivery;
    private int WaitingForComments;
    private int RefundOrders;
    /**
     * Typed as Object, so the stored value may have any type, and callers must cast or convert it
     * before use.
     */
    private Object CellPhone;
    private int FavoriteShop;
    /**
     * FavoriteProduct, Counpon and Integral are Strings even though FavoriteShop is an int, so
     * numeric use requires parsing and a failure check.
     */
    private String FavoriteProduct;
    private String Counpon;
    private String Integral;

    public boolean getSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    @Bindable
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
        // generated binding id of the userName property
        notifyPropertyChanged(25);
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Unlike setUserName, this setter and the later ones fire no change notification.
     */
    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public int getAllOrders() {
        return AllOrders;
    }

    public void setAllOrders(int AllOrders) {
        this.AllOrders = AllOrders;
    }

    public int getWaitingForPay() {
        return WaitingForPay;
    }

    public void setWaitingForPay(int WaitingForPay) {
        this.WaitingForPay = WaitingForPay;
    }

    public int getWaitingForRecieve() {
        return WaitingForRecieve;
    }

    public void setWaitingForRecieve(int WaitingForRecieve) {
        this.WaitingForRecieve = WaitingForRecieve;
    }

    public int getWaitingForDelivery() {
        return WaitingForDelivery;
    }

    public void setWaitingForDelivery(int WaitingForDelivery) {
        this.WaitingForDelivery = WaitingForDelivery;
    }

    public int getWaitingForComments() {
        return WaitingForComments;
    }

    public void setWaitingForComments(int WaitingForComments) {
        this.WaitingForComments = WaitingForComments;
    }

    public int getRefundOrders() {
        return RefundOrders;
    }

    public void setRefundOrders(int RefundOrders) {
        this.RefundOrders = RefundOrders;
    }

    public Object getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(Object CellPhone) {
        this.CellPhone = CellPhone;
    }

    public int getFavoriteShop() {
        return FavoriteShop;
    }

    public void setFavoriteShop(int FavoriteShop) {
        this.FavoriteShop = FavoriteShop;
    }

    public String getFavoriteProduct() {
        return FavoriteProduct;
    }

    public void setFavoriteProduct(String FavoriteProduct) {
        this.FavoriteProduct = FavoriteProduct;
    }

    public String getCounpon() {
        return Counpon;
    }

    public void setCounpon(String Counpon) {
        this.Counpon = Counpon;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String Integral) {
        this.Integral = Integral;
    }

    @Override
    public String toString() {
        // Several int counts, such as AllOrders through WaitingForComments, are written inside
        // single quotes, so 3 appears as AllOrders='3'. RefundOrders and FavoriteShop appear
        // without quotes.
        return "UserInfo{" +
                "Success=" + Success +
                ", UserName='" + UserName + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Photo='" + Photo + '\'' +
                ", AllOrders='" + AllOrders + '\'' +
                ", WaitingForPay='" + WaitingForPay + '\'' +
                ", WaitingForRecieve='" + WaitingForRecieve + '\'' +
                ", WaitingForDelivery='" + WaitingForDelivery + '\'' +
                ", WaitingForComments='" + WaitingForComments + '\'' +
                ", RefundOrders=" + RefundOrders +
                ", CellPhone=" + CellPhone +
                ", FavoriteShop=" + FavoriteShop +
                ", FavoriteProduct='" + FavoriteProduct + '\'' +
                ", Counpon='" + Counpon + '\'' +
                ", Integral='" + Integral + '\'' +
                '}';
    }
}
