/*
 * Carries one result of the add/edit merchant form back to its screen. Each constructor sets type
 * and only that result's fields, leaving the rest at null or zero. AddMerchantModelImpl posts the
 * picture, time, category and both submit variants.
 */
package com.caldetra.fastcharge.event;

import java.util.Date;

/**
 * 添加/编辑商户
 * 0：门头照片，1：营业时间，2：行业类型，3：地图位置，4：提交成功（添加时带新商户 id）
 */
public final class LocationEvent {

    public int type;
    public String picture;
    public Date startTime;
    public Date endTime;
    public String cateName;
    public int cateId;
    public double lat;
    public double lon;
    public String address;
    /**
     * Set only by the int constructor, so the no-argument type 4 leaves it at 0.
     */
    public int id;

    /**
     * Type 4 without an id: the merchant was updated.
     */
    public LocationEvent() {
        this.type = 4;
    }

    public LocationEvent(String picture) {
        this.type = 0;
        this.picture = picture;
    }

    public LocationEvent(Date startTime, Date endTime) {
        this.type = 1;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * This constructor and the picture one both take a String first. The extra int is what selects
     * a category over a picture.
     */
    public LocationEvent(String cateName, int cateId) {
        this.type = 2;
        this.cateName = cateName;
        this.cateId = cateId;
    }

    /**
     * The order is latitude first, then longitude.
     */
    public LocationEvent(double lat, double lon, String address) {
        this.type = 3;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }

    /**
     * Type 4 with the id of the merchant just added.
     */
    public LocationEvent(int id) {
        this.type = 4;
        this.id = id;
    }
}
