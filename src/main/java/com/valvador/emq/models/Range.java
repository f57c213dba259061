/*
 * A range entry with a name, a title and an image, given either as an Integer resource id or as a
 * drawable path.
 */
package com.valvador.emq.models;

/**
 * A wiring-device range as shown in the range picker.
 */
public class Range {
    private String name;
    private String title;
    /**
     * This is an Integer, not an int, so it can be null when only the path is set; unboxing a null
     * into an int throws.
     */
    private Integer imageId;
    /**
     * The path is stored beside imageId, and nothing here keeps the two consistent.
     */
    private String imageDrawablePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getImageDrawablePath() {
        return imageDrawablePath;
    }

    public void setImageDrawablePath(String imageDrawablePath) {
        this.imageDrawablePath = imageDrawablePath;
    }
}
