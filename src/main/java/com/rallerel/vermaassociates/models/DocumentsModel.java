/*
 * Holds one document row, its id and name, as SubCategoryActivity fills it from the
 * fetch_sub_category reply.
 */
package com.rallerel.vermaassociates.models;

public class DocumentsModel {
    String id, document;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
