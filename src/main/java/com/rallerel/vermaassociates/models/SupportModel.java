/*
 * Holds one chat message with its date, time and text. message_from has a getter, so a reader can
 * tell who sent it, while id and message_to are set but never read back through this class.
 */
package com.rallerel.vermaassociates.models;

public class SupportModel {
    String id, date, message, time, message_to, message_from;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage_to(String message_to) {
        this.message_to = message_to;
    }

    public String getMessage_from() {
        return message_from;
    }

    public void setMessage_from(String message_from) {
        this.message_from = message_from;
    }
}
