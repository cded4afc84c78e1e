/*
 * Event payload describing user-filter choices as strings: a type and sex, plus tag ids, area id,
 * orientation and emotion. Values are set only through the constructors and read through getters.
 */
package com.obvovia.fifdeg.business.event;

public class FilterUserEvent {
    private String type = "";
    private String sex = "";
    private String tag_ids = "";
    private String area_id = "";
    private String orientation = "";
    private String emotion = "";

    /**
     * The short form leaves the other four filters at their empty-string defaults.
     */
    public FilterUserEvent(String type, String sex) {
        this.type = type;
        this.sex = sex;
    }

    public FilterUserEvent(String type, String sex, String tag_ids, String area_id, String orientation, String emotion) {
        this.type = type;
        this.sex = sex;
        this.tag_ids = tag_ids;
        this.area_id = area_id;
        this.orientation = orientation;
        this.emotion = emotion;
    }

    public String getType() {
        return type;
    }

    public String getSex() {
        return sex;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getEmotion() {
        return emotion;
    }
}
