/*
 * Shows six task rows, each with three star icons, and opens the quiz round screen for a level
 * only when the progress saved through StoreUserData allows it. Rows 1 and 2 are gated by integer
 * flags stored under the literal keys "Click_1date" and "Click_2date". Rows 3 to 6 each require
 * every round of the level before them to be set in boolean keys. Those keys are built from
 * Constant.Round, the round index, the level number, "_" and the stored "date" string. Each launch
 * uses LEVEL_FLAG, and when that request returns, checkCompletion re-reads the same boolean keys
 * and fills the stars of fully finished levels.
 */
package com.quiz.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quiz.app.R;
import com.quiz.app.utils.Constant;
import com.quiz.app.utils.StoreUserData;

public class TaskActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout linear_layout1, linear_layout2, linear_layout3, linear_layout4, linear_layout5,
            linear_layout6;
    private ImageView l1S1, l1S2, l1S3, l2S1, l2S2, l2S3, l3S1, l3S2, l3S3, l4S1, l4S2, l4S3,
            l5S1, l5S2, l5S3, l6S1, l6S2, l6S3;
    /**
     * Request code for every round launch; onActivityResult refreshes the stars only for this
     * code.
     */
    private static final int LEVEL_FLAG = 100;
    StoreUserData storeUserData;
    /**
     * Number of rounds per level; every completion loop checks round indexes 0 to size-1.
     */
    int size = Constant.SIZE;

    /**
     * Each entry is joined with the literal text "date" to form an integer key, so Click[0] yields
     * "Click_1date".
     */
    String Click[] = {"Click_1", "Click_2", "Click_3", "Click_4", "Click_5", "Click_6", "Click_7", "Click_8"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // Created before the listeners are set, because every gate in onClick reads from it.
        storeUserData = new StoreUserData(this);

        linear_layout1 = findViewById(R.id.linear_layout1);
        linear_layout2 = findViewById(R.id.linear_layout2);
        linear_layout3 = findViewById(R.id.linear_layout3);
        linear_layout4 = findViewById(R.id.linear_layout4);
        linear_layout5 = findViewById(R.id.linear_layout5);
        linear_layout6 = findViewById(R.id.linear_layout6);

        l1S1 = findViewById(R.id.l1_s1);
        l1S2 = findViewById(R.id.l1_s2);
        l1S3 = findViewById(R.id.l1_s3);

        l2S1 = findViewById(R.id.l2_s1);
        l2S2 = findViewById(R.id.l2_s2);
        l2S3 = findViewById(R.id.l2_s3);

        l3S1 = findViewById(R.id.l3_s1);
        l3S2 = findViewById(R.id.l3_s2);
        l3S3 = findViewById(R.id.l3_s3);

        l4S1 = findViewById(R.id.l4_s1);
        l4S2 = findViewById(R.id.l4_s2);
        l4S3 = findViewById(R.id.l4_s3);

        l5S1 = findViewById(R.id.l5_s1);
        l5S2 = findViewById(R.id.l5_s2);
        l5S3 = findViewById(R.id.l5_s3);

        l6S1 = findViewById(R.id.l6_s1);
        l6S2 = findViewById(R.id.l6_s2);
        l6S3 = findViewById(R.id.l6_s3);




        // All six rows share this activity as listener, and onClick tells them apart by view id.
        linear_layout1.setOnClickListener(this);
        linear_layout2.setOnClickListener(this);
        linear_layout3.setOnClickListener(this);
        linear_layout4.setOnClickListener(this);
        linear_layout5.setOnClickListener(this);
        linear_layout6.setOnClickListener(this);
    }

    /**
     * For each level i from 1 to 6, walks rounds j upward and stops at the first round whose key
     * is unset. Only reaching j == size-1 proves every round is set, and then that level's three
     * stars get the right-answer icon. With size 3, level 2 checks Constant.Round + "02_" + date,
     * then "12_" and "22_". Stars are only ever set here, never reset to the empty icon.
     */
    private void checkCompletion() {

        for (int i = 1; i < 7; i++) {

            for (int j = 0; j < size; j++) {

                // String concatenation puts j before i, so round 1 of level 2 reads the key part
                // "12".
                if (storeUserData.getBoolean(Constant.Round + j + i + "_" + storeUserData.getString("date"))) {

                    // Reaching the last index means no earlier round broke out of the loop.
                    if (j == size-1) {
                        switch (i) {
                            case 1:
                                l1S1.setImageResource(R.drawable.ic_action_rightans);
                                l1S2.setImageResource(R.drawable.ic_action_rightans);
                                l1S3.setImageResource(R.drawable.ic_action_rightans);
                                break;

                            case 2:
                                l2S1.setImageResource(R.drawable.ic_action_rightans);
                                l2S2.setImageResource(R.drawable.ic_action_rightans);
                                l2S3.setImageResource(R.drawable.ic_action_rightans);
                                break;

                            case 3:
                                l3S1.setImageResource(R.drawable.ic_action_rightans);
                                l3S2.setImageResource(R.drawable.ic_action_rightans);
                                l3S3.setImageResource(R.drawable.ic_action_rightans);
                                break;

                            case 4:
                                l4S1.setImageResource(R.drawable.ic_action_rightans);
                                l4S2.setImageResource(R.drawable.ic_action_rightans);
                                l4S3.setImageResource(R.drawable.ic_action_rightans);
                                break;

                            case 5:
                                l5S1.setImageResource(R.drawable.ic_action_rightans);
                                l5S2.setImageResource(R.drawable.ic_action_rightans);
                                l5S3.setImageResource(R.drawable.ic_action_rightans);
                                break;

                            case 6:
                                l6S1.setImageResource(R.drawable.ic_action_rightans);
                                l6S2.setImageResource(R.drawable.ic_action_rightans);
                                l6S3.setImageResource(R.drawable.ic_action_rightans);
                                break;

                        }
                    }

                } else
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_layout1:
                // Level 1 opens unless its flag is exactly 1. The flag's key name goes along as
                // the "task_clicked" extra.
                if (storeUserData.getInt(Click[0] + "date") != 1) {
                    startActivityForResult(new Intent(TaskActivity.this, QuizRoundActivity.class).putExtra("level", "1")
                            .putExtra("task_clicked", Click[0] + "date"), LEVEL_FLAG);
                } else {
                    Toast.makeText(this, "Task 1 is completed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linear_layout2:
                // Level 2 needs level 1's flag to be at least 1. The break inside this branch
                // leaves the switch at once.
                if (storeUserData.getInt(Click[0]+"date") < 1 ) {
                    Toast.makeText(this, "Complete Level 1 first", Toast.LENGTH_SHORT).show();
                    break;
                } else if (storeUserData.getInt(Click[1] + "date") != 1){
                    startActivityForResult(new Intent(TaskActivity.this, QuizRoundActivity.class).putExtra("level", "2")
                            .putExtra("task_clicked", Click[1] + "date"), LEVEL_FLAG);
                } else {
                    Toast.makeText(this, "Level 2 is completed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linear_layout3:

                // Level 3 needs every round of level 2, and the key here ("i" + "2_") has the same
                // shape as in checkCompletion. The first missing round shows the toast and ends
                // the loop, and only the last index launches. If size were 0 the loop would not
                // run and nothing would happen.
                for (int i = 0; i < size; i++) {
                    if (!storeUserData.getBoolean(Constant.Round + i + "2_" + storeUserData.getString("date"))) {
                        Toast.makeText(this, "Complete previous level first.", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (i == size-1) {
                        startActivityForResult(new Intent(TaskActivity.this, QuizRoundActivity.class).putExtra("level", "3"), LEVEL_FLAG);
                    }
                }

                break;
            case R.id.linear_layout4:
                // Same gate as row 3, one level higher: every round of level 3 must be set before
                // level 4 opens.
                for (int i = 0; i < size; i++) {
                    if (!storeUserData.getBoolean(Constant.Round + i + "3_" + storeUserData.getString("date"))) {
                        Toast.makeText(this, "Complete previous level first.", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (i == size-1) {
                        startActivityForResult(new Intent(TaskActivity.this, QuizRoundActivity.class).putExtra("level", "4"), LEVEL_FLAG);
                    }
                }
                break;
            case R.id.linear_layout5:
                // Level 5 opens only after all rounds of level 4 are set.
                for (int i = 0; i < size; i++) {
                    if (!storeUserData.getBoolean(Constant.Round + i + "4_" + storeUserData.getString("date"))) {
                        Toast.makeText(this, "Complete previous level first.", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (i == size-1) {
                        startActivityForResult(new Intent(TaskActivity.this, QuizRoundActivity.class).putExtra("level", "5"), LEVEL_FLAG);
                    }
                }
                break;
            case R.id.linear_layout6:
                // Level 6 opens only after all rounds of level 5 are set.
                for (int i = 0; i < size; i++) {
                    if (!storeUserData.getBoolean(Constant.Round + i + "5_" + storeUserData.getString("date"))) {
                        Toast.makeText(this, "Complete previous level first.", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (i == size-1) {
                        startActivityForResult(new Intent(TaskActivity.this, QuizRoundActivity.class).putExtra("level", "6"), LEVEL_FLAG);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the stars refresh even when the round screen was left
        // without a result.
        if (requestCode == LEVEL_FLAG) {
            checkCompletion();
        }
    }
}
