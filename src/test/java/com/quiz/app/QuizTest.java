/*
 * Drives the quiz screens offline and checks their unlock rules and round results through stored
 * flags. Each test stores a fixed date, and every round flag and task counter key is built from it
 * or tested against it. flagRounds seeds completed rounds, the screens read those flags when they
 * are built, and the tests check drawables, toasts and started intents. The question tests parse
 * the question on screen to pick the right or wrong button, then step through the interstitial and
 * result dialog with tapAd, resultOk and idleFor. Only the last test needs the server, for its
 * bonus.
 */
package com.quiz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.quiz.app.activity.QuizLevelsActivity;
import com.quiz.app.activity.QuizQuestionActivity;
import com.quiz.app.activity.QuizRoundActivity;
import com.quiz.app.activity.TaskActivity;
import com.quiz.app.utils.Constant;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuizTest extends AppTest {
    /**
     * Stored as "date" before each test; the round keys written by the app and by flagRounds end
     * in "_" plus this value.
     */
    private static final String DATE = "2026-12-12";

    @Before
    public void storeDate() {
        store.setString("date", DATE);
    }

    private void flagRounds(int level, int rounds) {
        for (int j = 0; j < rounds; j++) {
            // The key joins the round index, level and date; for example, level 2, round 0 gives
            // Round + "02_2026-12-12".
            store.setBoolean(Constant.Round + j + level + "_" + DATE, true);
        }
    }

    /**
     * Returns the resource id the drawable was created from, which tells a star from a tick.
     */
    private static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void levelsOpenInOrderByClickCountersAndMarkCompletedLevels() {
        // All 21 rounds of level 1 are flagged but only 20 of level 2, so level 1 shows ticks and
        // level 2 keeps its stars.
        flagRounds(1, 21);
        flagRounds(2, 20);
        QuizLevelsActivity activity = Robolectric.buildActivity(QuizLevelsActivity.class).setup().get();
        assertEquals(R.drawable.ic_action_rightans, drawn(activity.findViewById(R.id.l1_s3)));
        assertEquals(R.drawable.star, drawn(activity.findViewById(R.id.l2_s1)));

        // Level 2 stays locked until the Click_1date counter is set, even though all level 1
        // rounds are flagged.
        click(activity, R.id.linear_layout2);
        assertEquals("Complete Level 1 first", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.linear_layout1);
        Intent level1 = started(activity, QuizRoundActivity.class);
        assertEquals("1", level1.getStringExtra("level"));
        assertEquals("Click_1date", level1.getStringExtra("task_clicked"));

        // Setting task 1's counter to 1 closes level 1 and opens level 2.
        store.setInt("Click_1date", 1);
        click(activity, R.id.linear_layout1);
        assertEquals("Task 1 is completed", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.linear_layout2);
        assertEquals("Click_2date", started(activity, QuizRoundActivity.class).getStringExtra("task_clicked"));
        // Level 6 asks for task 5, whose counter is unset.
        click(activity, R.id.linear_layout6);
        assertEquals("Complete task 5 first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taskScreenOpensLevelsAfterThePreviousLevelsRounds() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        click(activity, R.id.linear_layout1);
        assertEquals("Click_1date", started(activity, QuizRoundActivity.class).getStringExtra("task_clicked"));
        // This screen checks round flags instead: 20 flagged rounds of level 2 are not enough, and
        // all 21 (indices 0 to 20) unlock level 3.
        flagRounds(2, 20);
        click(activity, R.id.linear_layout3);
        assertEquals("Complete previous level first.", ShadowToast.getTextOfLatestToast());
        flagRounds(2, 21);
        click(activity, R.id.linear_layout3);
        assertEquals("3", started(activity, QuizRoundActivity.class).getStringExtra("level"));
    }

    @Test
    public void roundsOpenInOrderAndShowStarsOnRefresh() {
        QuizRoundActivity activity = Robolectric.buildActivity(QuizRoundActivity.class, new Intent()
                .putExtra("level", "2").putExtra("task_clicked", "Click_2date")).setup().get();
        RecyclerView rounds = activity.findViewById(R.id.recycler_view);
        // Each level has 21 rounds.
        assertEquals(21, rounds.getAdapter().getItemCount());
        View first = rounds.getChildAt(0);
        assertEquals("Round 1", ((TextView) first.findViewById(R.id.txtrounds)).getText().toString());
        assertEquals(R.drawable.star, drawn(first.findViewById(R.id.star_1)));

        // The second round refuses to open until the first is done.
        rounds.getChildAt(1).performClick();
        assertEquals("complete previous level first", ShadowToast.getTextOfLatestToast());
        first.performClick();
        Intent question = started(activity, QuizQuestionActivity.class);
        // The round extra is the zero-based index, so "Round 1" sends "0".
        assertEquals("0", question.getStringExtra("round"));
        assertEquals("Click_2date", question.getStringExtra("task_clicked"));

        // After the refresh broadcast and 100 ms of looper time, the first row must show the tick.
        activity.sendBroadcast(new Intent("round_refresh").putExtra("round_level", 0));
        idleFor(100);
        assertEquals(R.drawable.ic_action_rightans, drawn(rounds.getChildAt(0).findViewById(R.id.star_1)));
    }

    /**
     * Opens the question screen for level 1 at the given zero-based round, under task key
     * Click_1date.
     */
    private ActivityController<QuizQuestionActivity> question(String round) {
        return Robolectric.buildActivity(QuizQuestionActivity.class, new Intent(context, QuizQuestionActivity.class)
                .putExtra("level", "1").putExtra("round", round).putExtra("task_clicked", "Click_1date")).setup();
    }

    /** Taps the right or the wrong answer of the question on screen. */
    private static void answer(Activity activity, boolean right) {
        String question = ((TextView) activity.findViewById(R.id.txt_question)).getText().toString();
        // The expected format is "Q. )  a op b = ?", with two spaces after the bracket; anything
        // else fails the assertion with the question text.
        Matcher m = Pattern.compile("Q\\. \\)  (\\d+) ([+-]) (\\d+) = \\?").matcher(question);
        assertTrue(question, m.matches());
        int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(3));
        // The answer is formatted with two decimals to match the button text; for example, 7 - 9
        // gives "-2.00".
        String sum = String.format("%.2f", (double) (m.group(2).equals("+") ? a + b : a - b));
        Button one = activity.findViewById(R.id.btn_one), two = activity.findViewById(R.id.btn_two);
        // The inequality acts as exclusive or, so exactly one of the two buttons holds the right
        // answer.
        assertTrue(one.getText().toString().equals(sum) != two.getText().toString().equals(sum));
        (one.getText().toString().equals(sum) == right ? one : two).performClick();
    }

    private static View resultOk() {
        // Waits for either result dialog and returns its OK button.
        await(() -> dialogTexts().contains("next time") || dialogTexts().contains("Well Done"));
        return ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok);
    }

    @Test
    public void rightAnswerShowsAdThenWellDoneThenNextRoundWithItsLevelKey() {
        QuizQuestionActivity activity = question("3").get();
        answer(activity, true);
        tapAd(true);
        View ok = resultOk();
        assertTrue(dialogTexts().contains("Well Done.!!"));
        // OK starts hidden and appears only after 3000 ms of looper time.
        assertEquals(View.GONE, ok.getVisibility());
        idleFor(3000);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        tapAd(true);
        // Round "3" of level 1 is stored under "31_" plus the date, in both the round and
        // right-answer flags.
        assertTrue(store.getBoolean(Constant.Round + "31_" + DATE));
        assertTrue(store.getBoolean(Constant.Round_right + "31_" + DATE));
        Intent next = started(activity, QuizQuestionActivity.class);
        // The next question is the following round, and it keeps the same task key.
        assertEquals("4", next.getStringExtra("round"));
        assertEquals("Click_1date", next.getStringExtra("task_clicked"));
    }

    @Test
    public void wrongAnswerAndTimeoutShowBetterLuck() {
        QuizQuestionActivity activity = question("0").get();
        answer(activity, false);
        tapAd(true);
        assertTrue(dialogTexts().contains("Better luck next time."));
        // After a wrong answer, OK is visible at once with no 3 s delay.
        assertEquals(View.VISIBLE, resultOk().getVisibility());

        ShadowDialog.getLatestDialog().dismiss();
        question("1");
        // A fresh question left unanswered for 60000 ms of looper time times out into the ad and
        // then "Better luck".
        idleFor(60000);
        tapAd(true);
        assertTrue(dialogTexts().contains("Better luck next time."));
    }

    @Test
    public void lastRoundAdClickAndFifteenSecondsAwayGiveBonusAndOpenNextLevel() throws Exception {
        String me = login("quiz-user");
        // Round "20" is the last of the 21 rounds.
        QuizQuestionActivity activity = question("20").get();
        answer(activity, true);
        tapAd(true);
        idleFor(3000);
        resultOk().performClick();
        // This time the ad body is tapped, and 15000 ms of looper time then pass.
        tapAd(false);
        idleFor(15000);
        // The bonus raises the server balance to 200; task 1's counter becomes 1, the last round's
        // flag "201_" is set, and the screen finishes.
        await(() -> server.balance(me) == 200);
        assertEquals(1, store.getInt("Click_1date"));
        assertTrue(store.getBoolean(Constant.Round + "201_" + DATE));
        assertTrue(activity.isFinishing());
    }
}
