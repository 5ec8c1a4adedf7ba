/*
 * Shows six quiz levels as tappable rows, each with three status icons, and opens
 * QuizRoundActivity for the level chosen. A level opens only when the previous level's flag in
 * StoreUserData is at least 1, and it is refused when its own flag equals 1; level 1 needs no
 * earlier flag. At creation, and after each return from a round, checkCompletion marks a level's
 * three icons as done once every round flag for that level and the stored date is true. This
 * screen only reads StoreUserData and never writes it.
 */
package com.quiz.app.activity;

import android.content.Context;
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
import com.quiz.app.utils.Util;

public class QuizLevelsActivity extends AppCompatActivity implements View.OnClickListener {
    //All views
    private ImageView l1S1,l1S2,l1S3;
    private ImageView l2S1,l2S2,l2S3;
    private ImageView l3S1,l3S2,l3S3;
    private ImageView l4S1,l4S2,l4S3;
    private ImageView l5S1,l5S2,l5S3;
    private ImageView l6S1,l6S2,l6S3;
    //All layouts
    LinearLayout linear_layout1,linear_layout2, linear_layout3,linear_layout4, linear_layout5, linear_layout6;
    Context context;
    StoreUserData storeUserData;

    /**
     * Request code for the round screen; onActivityResult refreshes the icons only for this code.
     */
    private static final int LEVEL_FLAG = 100;
    LinearLayout adView;
    /**
     * Key prefixes for the per-level flags. Each key appends the literal text "date", so level 2
     * reads "Click_2date". Index k belongs to level k+1, and only indexes 0 to 5 are read below.
     */
    String[] Click = {"Click_1", "Click_2", "Click_3", "Click_4", "Click_5", "Click_6", "Click_7", "Click_8"};
    /**
     * Rounds per level; checkCompletion needs all of them true before it marks a level.
     */
    int size = Constant.SIZE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_levels);
        context = this;
        storeUserData = new StoreUserData(this);

        //All Layouts
        linear_layout1 = findViewById(R.id.linear_layout1);
        linear_layout2 = findViewById(R.id.linear_layout2);
        linear_layout3 = findViewById(R.id.linear_layout3);
        linear_layout4 = findViewById(R.id.linear_layout4);
        linear_layout5 = findViewById(R.id.linear_layout5);
        linear_layout6 = findViewById(R.id.linear_layout6);

        //All Images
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

        linear_layout1.setOnClickListener(this);
        linear_layout2.setOnClickListener(this);
        linear_layout3.setOnClickListener(this);
        linear_layout4.setOnClickListener(this);
        linear_layout5.setOnClickListener(this);
        linear_layout6.setOnClickListener(this);
        adView = findViewById(R.id.adView);
        // The container receives the ad view that Util builds for this activity.
        adView.addView(Util.getAdmobAd(this));
        // Initial pass, so levels already finished for the stored date show as done on opening.
        checkCompletion();
    }

    /**
     * Scans levels 1 to 6 in turn, and for each level walks rounds 0 to size-1 until a flag is
     * false. For example, with size 3, a level whose rounds 0, 1 and 2 are all true reaches j == 2
     * and is marked. A level with round 1 false stops at j == 1 and stays unmarked. If size is 0
     * the inner loop never runs and no level is marked. Icons are only ever set to the done image
     * here, never cleared.
     */
    private void checkCompletion() {
        for (int i = 1; i < 7; i++){
            for (int j = 0; j< size; j++){
                // The key is built from Constant.Round, the round index j, the level i, an
                // underscore and the stored "date" string. A new date value therefore points at a
                // fresh set of keys, and those start out false.
                if(storeUserData.getBoolean(Constant.Round+j+i+"_"+storeUserData.getString("date"))){
                    // Marking waits for the last round, so a level is marked only if no earlier
                    // round broke out of the loop.
                    if (j == size -1){
                        switch (i){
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
                }else {
                    // The first unfinished round ends the scan for this level; the outer loop
                    // moves on to the next level.
                    break;
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case after level 1 follows one pattern. It checks the previous level's flag first,
        // then the level's own flag, and only then starts the round screen.
        switch (view.getId()) {
            case R.id.linear_layout1:
                // Level 1 has no earlier level to wait for, so only its own completion flag is
                // checked.
                if (storeUserData.getInt(Click[0]+"date") == 1) {
                    Toast.makeText(this, "Task 1 is completed", Toast.LENGTH_SHORT).show();
                } else {

                    // The level number goes as a string, and "task_clicked" carries the exact flag
                    // key this level is judged by.
                    startActivityForResult(new Intent(this, QuizRoundActivity.class).
                            putExtra("level", "1").
                            putExtra("task_clicked",Click[0]+"date" ),LEVEL_FLAG);
                }

                break;
            case R.id.linear_layout2:
                // An unset key reads below 1 here, and a level with any flag value of 1 or more
                // counts as unlocking the next one.
                if (storeUserData.getInt(Click[0]+"date") < 1){
                    Toast.makeText(context, "Complete Level 1 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[1] + "date") == 1) {
                        Toast.makeText(context, "Level 2 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(new Intent(context, QuizRoundActivity.class).
                                putExtra("level", "2").
                                putExtra("task_clicked", Click[1] + "date"),LEVEL_FLAG);
                    }
                }
                break;
            case R.id.linear_layout3:
                if (storeUserData.getInt(Click[1]+"date") < 1){
                    Toast.makeText(context, "Complete Level 2 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[2] + "date") == 1) {
                        Toast.makeText(context, "Level 3 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(new Intent(this, QuizRoundActivity.class).
                                putExtra("level", "3").
                                putExtra("task_clicked", Click[2] + "date"), LEVEL_FLAG);
                    }
                }
                break;
            case R.id.linear_layout4:
                if (storeUserData.getInt(Click[2]+"date") < 1){
                    Toast.makeText(context, "Complete Level 3 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[3] + "date") == 1) {
                        Toast.makeText(context, "Level 4 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(new Intent(this, QuizRoundActivity.class).
                                putExtra("level", "4").
                                putExtra("task_clicked", Click[3] + "date"), LEVEL_FLAG);
                    }
                }
                break;
            case R.id.linear_layout5:
                if (storeUserData.getInt(Click[3]+"date") < 1){
                    Toast.makeText(context, "Complete Level 4 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[4] + "date") == 1) {
                        Toast.makeText(context, "Level 5 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(new Intent(this, QuizRoundActivity.class).
                                putExtra("level", "5").
                                putExtra("task_clicked", Click[4] + "date"), LEVEL_FLAG);
                    }
                }
                break;
            case R.id.linear_layout6:
                if (storeUserData.getInt(Click[4]+"date") < 1){
                    Toast.makeText(context, "Complete task 5 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[5] + "date") == 1) {
                        Toast.makeText(context, "Task 6 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(new Intent(this, QuizRoundActivity.class).
                                putExtra("level", "6").
                                putExtra("task_clicked", Click[5] + "date"), LEVEL_FLAG);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked, so the icons are rescanned on every return from the round
        // screen, including a cancelled one.
        if (requestCode == LEVEL_FLAG){
            checkCompletion();
        }
    }
}
