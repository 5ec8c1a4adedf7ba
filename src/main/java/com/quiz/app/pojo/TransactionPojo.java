/*
 * Gson fills the private fields by reflection from the JSON keys status, msg and data, and each
 * Data entry gets title, created_date and amount; any key missing from the JSON leaves its field
 * null.
 */
package com.quiz.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's transaction history answer, read by Gson.
 */
public class TransactionPojo {
    private String status;
    private String msg;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One credit or debit.
     */
    public static class Data {
        private String title;
        /**
         * Without this annotation Gson would look for the key "createdDate" instead.
         */
        @SerializedName("created_date")
        private String createdDate;
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getAmount() {
            return amount;
        }
    }
}
