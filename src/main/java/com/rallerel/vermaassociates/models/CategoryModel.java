package com.rallerel.vermaassociates.models;

/**
 * Holds one category row: id, name and image, where HomeFragment stores the image as a full URL
 * built from ApiUrl.image_url.
 */
public class CategoryModel {
    String id, category, image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
