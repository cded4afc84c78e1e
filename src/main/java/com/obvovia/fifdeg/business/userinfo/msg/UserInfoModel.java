/*
 * Holds one user's editable profile as an observable for data binding. The four top-level strings
 * nick_name, birthday, area_name and introduction are @Bindable, and their setters call
 * notifyPropertyChanged with the matching BR id, so bound views refresh on each set. height,
 * weight, orientation and emotion are NameBean subclasses that notify on their own name. The
 * remaining fields have getters only.
 */
package com.obvovia.fifdeg.business.userinfo.msg;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.obvovia.fifdeg.BR;

import java.io.Serializable;
import java.util.List;

/**
 * One user's profile from user/get_user_info, shown by activity_user_info; edited fields notify the binding.
 */
public class UserInfoModel extends BaseObservable {

    private String nick_name;
    private String birthday;
    private String area_name;
    private String introduction;
    private String user_header;
    private String user_bg;
    private int user_tags_num;
    private List<UserTagsBean> user_tags;
    private SexBean sex;
    private HeightBean height;
    private WeightBean weight;
    private OrientationBean orientation;
    private EmotionBean emotion;

    @Bindable
    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
        // Runs after the assignment so listeners read the new value. The BR id exists because the
        // getter is annotated @Bindable.
        notifyPropertyChanged(BR.nick_name);
    }

    @Bindable
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(BR.birthday);
    }

    @Bindable
    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
        notifyPropertyChanged(BR.area_name);
    }

    @Bindable
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        notifyPropertyChanged(BR.introduction);
    }

    /**
     * These fields have no setter, so nothing in this class notifies the binding about them.
     */
    public String getUser_header() {
        return user_header;
    }

    public String getUser_bg() {
        return user_bg;
    }

    public int getUser_tags_num() {
        return user_tags_num;
    }

    public List<UserTagsBean> getUser_tags() {
        return user_tags;
    }

    public SexBean getSex() {
        return sex;
    }

    public HeightBean getHeight() {
        return height;
    }

    public WeightBean getWeight() {
        return weight;
    }

    public OrientationBean getOrientation() {
        return orientation;
    }

    public EmotionBean getEmotion() {
        return emotion;
    }

    /**
     * Plain rather than observable, and without a setter.
     */
    public static class SexBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Observable on its own: setName notifies BR.name on this nested object, so a view has to bind
     * to the nested name, for example that of getHeight(), to see an edit. The outer model sends
     * no notice.
     */
    public static class NameBean extends BaseObservable {
        private String name;

        @Bindable
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
        }
    }

    /**
     * The four subclasses add nothing but a type, so each behaves exactly like NameBean.
     */
    public static class HeightBean extends NameBean {
    }

    public static class WeightBean extends NameBean {
    }

    public static class OrientationBean extends NameBean {
    }

    public static class EmotionBean extends NameBean {
    }

    public static class UserTagsBean implements Serializable {
        private int code;
        private String name;

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
