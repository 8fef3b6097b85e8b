/*
 * Drives the goals screens end to end under Robolectric against a StandInServer. Each test seeds
 * goals for the logged-in user through GoalApi, opens GoalsActivity and reads the rows of its
 * short-term and long-term tabs. Tests that start another screen take the started intent from the
 * shadow activity and build that screen from it. They then check both the server's stored goals
 * and, after backToGoals replays the list screen's lifecycle, the rows it shows again. Every test
 * starts from the server and log-in made in setUp.
 */
package com.norrano.app.fragments;

import static com.norrano.app.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.AddGoalsActivity;
import com.norrano.app.activities.GoalsActivity;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.UpdateGoalActivity;
import com.norrano.server.GoalApi;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoalsTest {

    /**
     * Server for the whole test; goals saved through goalApi are the ones the screens load.
     */
    private StandInServer server;
    private GoalApi goalApi;
    /**
     * Id of the user logged in by setUp; seeding for userId + 1 makes a goal the screens must not
     * show.
     */
    private int userId;
    /**
     * Set by openGoals or by a test itself, and read by backToGoals and tab, so it must be built
     * before either is called.
     */
    private ActivityController<GoalsActivity> goals;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        goalApi = server.api(GoalApi.class);
        userId = TestSupport.logIn(server, "goals@example.com").getUserId();
    }

    /**
     * Builds a goal whose description is the name plus " every day", lasting 3 Days, and saves it
     * through the API; type 0 belongs on the short-term tab and type 1 on the long-term tab, as
     * the tests show.
     */
    private GoalApi.Goal seed(int user, String name, int type) {
        GoalApi.Goal goal = new GoalApi.Goal();
        goal.UserId = user;
        goal.Goal = name;
        goal.Description = name + " every day";
        goal.TimeDuration = "Days";
        goal.Duration = 3;
        goal.GoalType = type;
        return goalApi.save(goal);
    }

    private GoalsActivity openGoals() {
        goals = Robolectric.buildActivity(GoalsActivity.class).setup();
        return goals.get();
    }

    /**
     * Runs the list screen through pause, stop, restart, start and resume, as when a started form
     * closes, so its resume-time work runs again before the rows are read.
     */
    private void backToGoals() {
        goals.pause().stop().restart().start().resume();
    }

    /**
     * Finds the fragment tagged "GoalsListFragment", then the child fragment of the given class,
     * and returns its view; if no such tab exists it fails with the class name.
     */
    private View tab(Class<? extends Fragment> type) {
        Fragment screen = goals.get().getSupportFragmentManager().findFragmentByTag("GoalsListFragment");
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The goal rows of a tab once loaded (the footer row has no title). */
    private List<View> rows(Class<? extends Fragment> type, int count) {
        // Rows are collected again on each try, because the adapter may still be loading or laying
        // out; the wait ends only once exactly count titled rows are attached.
        RecyclerView rv = tab(type).findViewById(R.id.rv);
        List<View> rows = new ArrayList<>();
        waitUntil(() -> {
            rows.clear();
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (rv.getChildAt(i).findViewById(R.id.txt_goal_title) != null) {
                    rows.add(rv.getChildAt(i));
                }
            }
            return rows.size() == count;
        });
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as starting an
     * activity or showing a dialog.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The h1000dp qualifier gives a tall screen, so three goal rows and the footer can all be laid
     * out at once.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void homeTileOpensBothTabsSplitByTypeNewestFirst() {
        seed(userId, "Alpha", 0);
        seed(userId, "Someday", 1);
        seed(userId, "Beta", 0);
        seed(userId, "Gamma", 0);
        // Belongs to another user, so it must appear on neither tab.
        seed(userId + 1, "Not mine", 0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.txt_goals));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GoalsActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the goals screen from the intent the home tile started, so it gets the same
        // extras a real tap would give it.
        goals = Robolectric.buildActivity(GoalsActivity.class, intent).setup();

        // Seeded order was Alpha, Beta, Gamma for type 0, so newest first gives Gamma, Beta,
        // Alpha.
        List<View> shortRows = rows(ShortTermFragment.class, 3);
        assertEquals("Gamma", text(shortRows.get(0), R.id.txt_goal_title));
        assertEquals("Beta", text(shortRows.get(1), R.id.txt_goal_title));
        assertEquals("Alpha", text(shortRows.get(2), R.id.txt_goal_title));
        assertEquals("Alpha every day", text(shortRows.get(2), R.id.txt_goal_description));
        // Duration unit "Days" becomes the label "Days to complete:" and the count 3 is shown on
        // its own.
        assertEquals("Days to complete:", text(shortRows.get(2), R.id.txt_goal_duration));
        assertEquals("3", text(shortRows.get(2), R.id.txt_goal_duration_count));
        assertTrue(text(shortRows.get(2), R.id.txt_start_date).matches("\\d\\d\\.\\d\\d\\.\\d{4}"));

        // The long-term tab prefixes the title with "- ".
        List<View> longRows = rows(LongTermFragment.class, 1);
        assertEquals("- Someday", text(longRows.get(0), R.id.txt_goal_title));
    }

    @Test
    public void addGoalChecksTheFormThenSavesItWithItsImage() throws Exception {
        // One existing goal, so the new one is expected at index 1 of the user's goals.
        seed(userId, "Old", 0);
        GoalsActivity list = openGoals();
        rows(ShortTermFragment.class, 1);
        click(list.findViewById(R.id.floting_btn));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddGoalsActivity.class.getName(), intent.getComponent().getClassName());
        AddGoalsActivity add = Robolectric.buildActivity(AddGoalsActivity.class, intent).setup().get();

        // Submitting the empty form shows the name, description and duration errors together.
        click(add.findViewById(R.id.relAddGoal));
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_goal_name).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_goal_descripion).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_goal_duration).getVisibility());

        type(add, R.id.edt_descriptoin, "Five minutes a day");
        type(add, R.id.edt_duration_number, "2");
        click(add.findViewById(R.id.rb_weeks));
        assertEquals("Weeks", ((TextView) add.findViewById(R.id.txt_days)).getText().toString());
        click(add.findViewById(R.id.relAddGoal));
        // With description and duration filled, only the name error stays, and no request reaches
        // the server.
        assertEquals(View.VISIBLE, add.findViewById(R.id.error_goal_name).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.error_goal_descripion).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.error_goal_duration).getVisibility());
        assertEquals("nothing is sent with the name empty", 1, goalApi.goals(userId).size());

        // Typing the name hides its error at once, without another submit.
        type(add, R.id.edt_goal, "Juggle");
        assertEquals(View.GONE, add.findViewById(R.id.error_goal_name).getVisibility());

        // the gallery's part: it hands back the picture the user chose
        click(add.findViewById(R.id.btn_imagepick));
        // Picking an image starts an ACTION_GET_CONTENT request for a result; the test plays the
        // gallery's part below.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] png;
        try (InputStream in = getClass().getResourceAsStream("/goals/goal.png")) {
            png = in.readAllBytes();
        }
        Uri picture = Uri.parse("content://com.example.gallery/pictures/goal.png");
        // Registers the resource's bytes under the chosen content URI, so the form reads the same
        // bytes the assertion on the uploaded file compares.
        shadowOf(add.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The picker label shows the last path segment of the chosen URI.
        assertEquals("goal.png", ((TextView) add.findViewById(R.id.txt_img_picker)).getText().toString());

        // Submits the now valid form; the wait ends once the form finishes after the server
        // answers.
        click(add.findViewById(R.id.relAddGoal));
        waitUntil(add::isFinishing);
        GoalApi.Goal saved = goalApi.goals(userId).get(1);
        assertEquals("Juggle", saved.Goal);
        assertEquals("Five minutes a day", saved.Description);
        assertEquals("Weeks", saved.TimeDuration);
        assertEquals(2, saved.Duration);
        assertEquals(0, saved.GoalType);
        // The uploaded file stored under the API path plus "GoalsImage/" and the saved image name
        // must be byte for byte the picked PNG.
        assertArrayEquals(png, server.file(StandInServer.API + "GoalsImage/" + saved.GoalImageName));

        backToGoals();
        List<View> rows = rows(ShortTermFragment.class, 2);
        assertEquals("Juggle", text(rows.get(0), R.id.txt_goal_title));
        ImageView image = rows.get(0).findViewById(R.id.img_goal);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Picasso delivers its result after a delay, so the main looper clock is moved on 100 ms
        // per try until a PicassoDrawable is in the view.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // The older goal has no image, so its image view stays hidden.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.img_goal).getVisibility());
    }

    @Test
    public void updateGoalFillsTheFormAndMovesItToItsNewTab() {
        // Keeps the seeded goal so its GoalId can be compared with the goal saved by the update.
        GoalApi.Goal goal = seed(userId, "Run", 0);
        GoalsActivity list = openGoals();
        click(rows(ShortTermFragment.class, 1).get(0));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(UpdateGoalActivity.class.getName(), intent.getComponent().getClassName());
        UpdateGoalActivity update = Robolectric.buildActivity(UpdateGoalActivity.class, intent).setup().get();

        assertEquals("Run", ((EditText) update.findViewById(R.id.edt_goal)).getText().toString());
        assertEquals("Run every day", ((EditText) update.findViewById(R.id.edt_descriptoin)).getText().toString());
        assertEquals("3", ((EditText) update.findViewById(R.id.edt_duration_number)).getText().toString());
        // The update form is filled from the tapped goal: Days checks rb_days and type 0 checks
        // rb_short_term.
        assertTrue(((RadioButton) update.findViewById(R.id.rb_days)).isChecked());
        assertTrue(((RadioButton) update.findViewById(R.id.rb_short_term)).isChecked());

        type(update, R.id.edt_descriptoin, "Run a marathon");
        type(update, R.id.edt_duration_number, "6");
        click(update.findViewById(R.id.rb_months));
        click(update.findViewById(R.id.rb_long_term));
        click(update.findViewById(R.id.relAddGoal));
        waitUntil(update::isFinishing);
        // The goal keeps its GoalId, so the update changed it in place rather than adding one.
        GoalApi.Goal saved = goalApi.goals(userId).get(0);
        assertEquals(goal.GoalId, saved.GoalId);
        assertEquals("Run a marathon", saved.Description);
        assertEquals("Months", saved.TimeDuration);
        assertEquals(6, saved.Duration);
        assertEquals(1, saved.GoalType);

        // After returning, the goal shows on the long-term tab with the "Months" label, and the
        // short-term tab shows its empty view.
        backToGoals();
        View row = rows(LongTermFragment.class, 1).get(0);
        assertEquals("- Run", text(row, R.id.txt_goal_title));
        assertEquals("Months to complete:", text(row, R.id.txt_goal_duration));
        waitUntil(() -> tab(ShortTermFragment.class).findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
    }

    /**
     * Twelve goals newest first put "Goal 1" at position 11; scrolling to the end makes that row
     * reuse a view that showed one of the goals without an image.
     */
    @Test
    public void aRowThatHadNoImageShowsTheImageOfTheGoalItIsReusedFor() {
        for (int i = 1; i <= 12; i++) {
            // Goals 1 to 6 get an image name and 7 to 12 none; the name is set on the goal seed
            // returns, so the test relies on the server listing that same object.
            seed(userId, "Goal " + i, 0).GoalImageName = i <= 6 ? "goal.png" : null;
        }
        openGoals();
        RecyclerView rv = tab(ShortTermFragment.class).findViewById(R.id.rv);
        // Waits for the adapter to hold at least the twelve goals before scrolling.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 12);
        // Scrolls far past the end so the last position is laid out.
        rv.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        View last = rv.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("Goal 1", text(last, R.id.txt_goal_title));
        assertEquals(View.VISIBLE, last.findViewById(R.id.img_goal).getVisibility());
    }

    @Test
    public void switchCompletesAGoalAndReloadOnlyReloads() {
        // The goal is kept so IsComplete can be read straight from it as the screen changes it.
        GoalApi.Goal goal = seed(userId, "Stretch", 0);
        openGoals();
        // Toggling the switch must mark the goal complete on the server and tick the row's
        // checkbox.
        click(rows(ShortTermFragment.class, 1).get(0).findViewById(R.id.simpleSwitch));
        waitUntil(() -> goal.IsComplete
                && ((CheckBox) rows(ShortTermFragment.class, 1).get(0).findViewById(R.id.cb_isCompleted)).isChecked());

        // the error panel's reload loads the list again and leaves the goal as it is
        click(tab(ShortTermFragment.class).findViewById(R.id.reload_btn));
        // Reload is done once the loading image is hidden again; the goal must still be complete,
        // and the row is read again below.
        waitUntil(() -> tab(ShortTermFragment.class).findViewById(R.id.loading_iv).getVisibility() == View.GONE);
        assertTrue(goal.IsComplete);
        rows(ShortTermFragment.class, 1);

        // A second toggle turns completion off on both the server and the row.
        click(rows(ShortTermFragment.class, 1).get(0).findViewById(R.id.simpleSwitch));
        waitUntil(() -> !goal.IsComplete
                && !((CheckBox) rows(ShortTermFragment.class, 1).get(0).findViewById(R.id.cb_isCompleted)).isChecked());
    }

    @Test
    public void deleteFromTheUpdateFormRemovesTheGoal() {
        seed(userId, "Quit", 0);
        GoalsActivity list = openGoals();
        click(rows(ShortTermFragment.class, 1).get(0));
        UpdateGoalActivity update = Robolectric.buildActivity(UpdateGoalActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        click(update.findViewById(R.id.delete_img));
        // Deleting asks for confirmation; the positive button confirms and the form finishes once
        // the server answers.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(update::isFinishing);
        assertTrue(goalApi.goals(userId).isEmpty());

        backToGoals();
        // With no goals left the tab shows its empty view and no titled rows.
        waitUntil(() -> tab(ShortTermFragment.class).findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        rows(ShortTermFragment.class, 0);
    }
}
