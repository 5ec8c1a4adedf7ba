/*
 * Displays an arithmetic question from a QuizPojo and places its right and wrong answers on two
 * buttons in random order. When either button is pressed, both buttons are disabled and the
 * QuizResult listener is told whether the pressed button held the right answer. The pojo and the
 * listener are set from outside, then read during view creation and on clicks.
 */
package com.quiz.app.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quiz.app.R;
import com.quiz.app.databinding.FragmentQuizBinding;
import com.quiz.app.pojo.QuizPojo;

import java.util.Arrays;
import java.util.Random;

/**
 * Shows one question with two answer buttons. setQuestion and setListner must both be called
 * before the view is created, because the click handlers call quizResult and quizPojo directly.
 */
public class QuizFragment extends Fragment {

    FragmentQuizBinding binding;
    Activity activity;
    private QuizPojo quizPojo;
    QuizResult quizResult;
    Handler handler;
    Runnable runnable;
    /**
     * btnTwoValue starts at 0.0 and btnOneValue at null. Both are assigned only when a question is
     * present at view creation.
     */
    private Double btnOneValue , btnTwoValue = 0.0;

    public QuizFragment() {
        /*Required empty public constructor*/
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding  = DataBindingUtil.inflate(inflater,R.layout.fragment_quiz, container, false);
        activity = getActivity();

       if(quizPojo !=null) {

           Double answers [] = {quizPojo.getRightAns(),quizPojo.getWrongAns()};
           // Picks index 0 or 1 at random, so the right answer lands on the first button about
           // half the time.
           btnOneValue = answers[new Random().nextInt(answers.length)];
           Log.d("QuizAns","ADouble1 : "+btnOneValue);
           Log.d("QuizAns","aDouble : "+Arrays.toString(answers));
           // Button two gets whichever of the two answers button one did not get.
           if(btnOneValue == quizPojo.getWrongAns()) {
               btnTwoValue = quizPojo.getRightAns();
               Log.d("QuizAns","aDouble1: "+btnOneValue);
               Log.d("QuizAns","aDouble2: "+btnTwoValue);

           }else {
               btnTwoValue = quizPojo.getWrongAns();
           }
           binding.btnOne.setText(String.format("%.2f", btnOneValue));
           binding.btnTwo.setText(String.format("%.2f", btnTwoValue));
           // Operands are shown without decimals while answers keep two. For example, 7, "+" and 3
           // give "Q. )  7 + 3 = ?" with buttons such as 10.00 and 12.00.
           binding.txtQuestion.setText("Q. )  " + String.format("%.0f", quizPojo.getVal1()) +" "+quizPojo.getSign()+" "+ String.format("%.0f", quizPojo.getVal2()) + " = ?");
       }
        binding.btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons are locked before reporting, so each question yields one answer
                // callback.
                binding.btnOne.setEnabled(false);
                binding.btnTwo.setEnabled(false);
                binding.btnOne.setClickable(false);
                binding.btnTwo.setClickable(false);
                // Reports false when the pressed button's value matches the wrong answer, and true
                // in every other case.
                if(btnOneValue == quizPojo.getWrongAns()) {
                    quizResult.ans(false);
                }else {
                    quizResult.ans(true);
                }
            }
        });

        binding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnOne.setEnabled(false);
                binding.btnTwo.setEnabled(false);
                binding.btnOne.setClickable(false);
                binding.btnTwo.setClickable(false);
                // Same check as for button one, made against the value shown on button two.
                if(btnTwoValue == quizPojo.getWrongAns()) {
                    quizResult.ans(false);
                }else {
                    quizResult.ans(true);
                }
            }
        });

        return binding.getRoot();
    }

    public void setListner(QuizResult quizResult) {
        this.quizResult = quizResult;
    }

    public void setQuestion(QuizPojo question) {
        quizPojo = question;
    }

    /**
     * Callback through which the fragment reports each answer; isRight is true for the right one.
     */
    public interface QuizResult {
        public void ans(boolean isRight);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending runnable so it cannot run after the fragment is gone.
        if(handler !=null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }
}
