/*
 * Holds one customer file row. The document name and file are readable through getters, while id,
 * remark and customer_id are stored by setters only, with no getter in this class.
 */
package com.rallerel.vermaassociates.models;

public class ListDocModel {
    String id, document, file, remark, customer_id;

    public void setId(String id) {
        this.id = id;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
