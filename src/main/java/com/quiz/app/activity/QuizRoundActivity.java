/*
 * Shows the day's quiz rounds for one level in a three-column grid and keeps that grid up to date.
 * Each of the Constant.SIZE entries reads two StoreUserData flags, played and answered right,
 * keyed by round index, level and the stored date. While this screen is alive, a round_refresh
 * broadcast from QuizQuestionActivity marks one entry as right.
 */
package com.quiz.app.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.quiz.app.R;
import com.quiz.app.adapter.QuizRecyclerViewAdapter;
import com.quiz.app.pojo.QuizModel;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuizRoundActivity extends AppCompatActivity {

    ImageView iv_back;
    StoreUserData storeUserData;
    String date,level, task_clicked;
    List<QuizModel> modelList;
    RecyclerView recyclerView;
    QuizRecyclerViewAdapter adapter;
    HashMap<String, String> map = new HashMap<>();
    int wrong_answer, right_answer;
    ProgressDialog progressDialog;

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("round_refresh")) {
                // round_level indexes modelList directly; a missing extra defaults to 0, and a
                // value at or past the list size throws.
                modelList.get(intent.getIntExtra("round_level", 0)).setIs_ans_right(true);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizlevel);
        iv_back=findViewById(R.id.iv_back);

        storeUserData=new StoreUserData(this);
        date = storeUserData.getString("date");
        level = getIntent().getStringExtra("level");
        task_clicked = getIntent().getStringExtra("task_clicked");
        recyclerView = findViewById(R.id.recycler_view);
        modelList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets level and task_clicked along with the list, which is filled below
        // before setAdapter.
        adapter = new QuizRecyclerViewAdapter(modelList, this, level, task_clicked);

        for (int i = 0; i < Constant.SIZE; i++) {
            // Keys follow QuizQuestionActivity's format: for i = 2 the played key is
            // Constant.Round, then 2, the level, an underscore and the date read once above.
            QuizModel model = new QuizModel(R.mipmap.ic_launcher, "Round " + (i + 1), storeUserData.getBoolean(Constant.Round + i + level + "_" + date), storeUserData.getBoolean(Constant.Round_right + i + level + "_" + date));
            modelList.add(model);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("round_refresh");
        // Registered here and unregistered in onDestroy. The two calls must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(broadcastReceiver, intentFilter);

        recyclerView.setAdapter(adapter);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);

    }
}
