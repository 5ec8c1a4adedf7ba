/*
 * Mutable bean for one arithmetic question: a quiz number, a sign string, two operand values, one
 * right answer and three wrong answers. Callers fill it through the setters and read it back
 * through the getters, with no checks or derived values in between.
 */
package com.quiz.app.pojo;

public class QuizPojo {

  int quizNo;
  String sign;
  /**
   * These are boxed Doubles, so each stays null until its setter runs, and unboxing an unset one
   * into a double throws a NullPointerException; quizNo instead defaults to 0.
   */
  Double val1,val2,rightAns,wrongAns,wrongAns1,wrongAns2;

  public int getQuizNo() {
    return quizNo;
  }

  public void setQuizNo(int quizNo) {
    this.quizNo = quizNo;
  }

  public Double getVal1() {
    return val1;
  }

  public void setVal1(Double val1) {
    this.val1 = val1;
  }

  public Double getVal2() {
    return val2;
  }

  public void setVal2(Double val2) {
    this.val2 = val2;
  }

  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public Double getRightAns() {
    return rightAns;
  }

  public void setRightAns(Double rightAns) {
    this.rightAns = rightAns;
  }

  public Double getWrongAns() {
    return wrongAns;
  }

  public void setWrongAns(Double wrongAns) {
    this.wrongAns = wrongAns;
  }

  public Double getWrongAns1() {
    return wrongAns1;
  }

  public void setWrongAns1(Double wrongAns1) {
    this.wrongAns1 = wrongAns1;
  }

  public Double getWrongAns2() {
    return wrongAns2;
  }

  public void setWrongAns2(Double wrongAns2) {
    this.wrongAns2 = wrongAns2;
  }
}
