/*
 * Holds the state of one quiz entry as plain fields: an int image, a rounds text, and two flags
 * for whether the quiz is complete and whether the answer was right. The constructor sets all four
 * at once, and each field then has its own getter and setter.
 */
package com.quiz.app.pojo;

public class QuizModel {

  int image;
  String txtrounds;
  /**
   * The two flags are independent booleans, and nothing in this class keeps them consistent with
   * each other or with the other fields.
   */
  boolean is_quiz_complete,is_ans_right;

  /*Quiz model constructor*/
    public QuizModel(int image, String txtrounds, boolean is_quiz_complete, boolean is_ans_right) {
        this.image = image;
        this.txtrounds = txtrounds;
        this.is_quiz_complete = is_quiz_complete;
        this.is_ans_right = is_ans_right;
    }

    public boolean getIs_quiz_complete() {
        return is_quiz_complete;
    }

    public void setIs_quiz_complete(boolean is_quiz_complete) {
        this.is_quiz_complete = is_quiz_complete;
    }

    public boolean getIs_ans_right() {
        return is_ans_right;
    }

    public void setIs_ans_right(boolean is_ans_right) {
        this.is_ans_right = is_ans_right;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTxtrounds() {
        return txtrounds;
    }

    public void setTxtrounds(String txtrounds) {
        this.txtrounds = txtrounds;
    }
}
