/*
 * Holds one notification row for the alerts list. Title, description and date have getters, while
 * id, admin_id and customer_id can only be set, as nothing in this class reads them back.
 */
package com.rallerel.vermaassociates.models;

public class AlertModel {
    String id, admin_id, customer_id, title, description, date;

    public void setId(String id) {
        this.id = id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
