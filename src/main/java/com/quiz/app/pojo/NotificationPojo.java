package com.quiz.app.pojo;

/**
 * One notification from the server: its text and its date.
 */
public class NotificationPojo {
    /**
     * The getters return these fields as they were set, null included.
     */
    public String name;
    public String date;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
