package com.example.module_wy_qm.entity;

/**
 * One template: its text image, its background suffix ("1" to "46"), its title and its id1.
 */
public class WyQmListEntity {
    private final String imgUrl;
    private final String bgUrl;
    private final String title;
    private final String value;

    public WyQmListEntity(String imgUrl, String bgUrl, String title, String value) {
        this.imgUrl = imgUrl;
        this.bgUrl = bgUrl;
        this.title = title;
        this.value = value;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
