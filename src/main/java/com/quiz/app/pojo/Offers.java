/*
 * Holds one install offer as nine strings that are set once in the constructor and never change;
 * the getters expose only the title, detail, link, amount and image.
 */
package com.quiz.app.pojo;

/**
 * One install offer as the server lists it.
 */
public class Offers {
    private final String id, title, detail, link, amount, flag, createdDate, image, packageName;

    /**
     * Every parameter is a String, so the arguments must follow this exact order; swapping two of
     * them still compiles.
     */
    public Offers(String id, String title, String detail, String link, String amount, String flag,
                  String createdDate, String image, String packageName) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.link = link;
        this.amount = amount;
        this.flag = flag;
        this.createdDate = createdDate;
        this.image = image;
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getLink() {
        return link;
    }

    public String getAmount() {
        return amount;
    }

    public String getImage() {
        return image;
    }
}
