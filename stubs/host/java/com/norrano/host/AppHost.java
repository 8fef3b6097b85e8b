package com.norrano.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norrano.app.services.NorraNoMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the Android device that hosts the app, so that it can be run here. Under Robolectric it
 * starts the app's launcher activity as the home screen would, then does the host's part and no more:
 * it starts each activity the app asks for, with its intent; closes the ones that finish and hands
 * their results back; lets the clock run; and prints the screen in front as text. The user's part
 * comes from the file that -Dhost.script names (/dev/tty to type it live), one command a line:
 *
 *   screen | tap ID | type ID TEXT | back | wait SECONDS | quit
 *
 * (ID is a view's id name, e.g. email_et; android's own ids work too, e.g. button1 of a dialog; a
 * text shown on the screen works too, e.g. a list row's title.) A request for another app (a gallery,
 * the dialler) is printed: no other app runs here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The push service's part: at the first start it hands the app the device's push token
        Robolectric.buildService(NorraNoMessagingService.class).create().get().onNewToken("apphost-device");
        start(launch);
        settle();
        print();
        String script = System.getProperty("host.script");
        BufferedReader in = Files.newBufferedReader(Paths.get(script != null ? script : "/dev/tty"));
        for (String line = in.readLine(); line != null && !stack.isEmpty(); line = in.readLine()) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            System.out.println("> " + line.trim());
            try {
                switch (words[0]) {
                    case "tap":
                        view(rest).performClick();
                        break;
                    case "type":
                        String[] field = rest.split(" ", 2);
                        ((TextView) view(field[0])).setText(field.length > 1 ? field[1] : "");
                        break;
                    case "back":
                        stack.peek().get().onBackPressed();
                        break;
                    case "wait":
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(rest) * 1000)));
                        break;
                    case "quit":
                        return;
                    default:
                        break;
                }
            } catch (IllegalArgumentException e) {
                System.out.println("(" + e.getMessage() + ")");
            }
            settle();
            print();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the app's main thread for a while (the server answers on other threads) and follows its screens. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = stack.peek().get();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("(asks another app for " + next.intent + "; none runs here)");
            } else if (next != null) {
                stack.peek().pause().stop();
                start(next.intent);
                stack.peek().get().getIntent().putExtra("host.requestCode", next.requestCode);
            } else if (top.isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = done.get().getIntent().getIntExtra("host.requestCode", -1);
                ShadowActivity closed = shadowOf(done.get());
                done.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("(the app has closed)");
                    return;
                }
                if (requestCode >= 0) {
                    shadowOf(stack.peek().get()).receiveResult(done.getIntent(), closed.getResultCode(), closed.getResultIntent());
                }
                stack.peek().restart().resume();
            }
            Thread.sleep(50);
        }
    }

    private View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        View found = id != 0 ? root.findViewById(id) : null;
        if (found == null && id != 0) {
            found = stack.peek().get().findViewById(id);
        }
        if (found == null) {
            found = withText(root, idName);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return found;
    }

    /** The view showing this text, or the nearest one around it that takes taps. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) {
            View tappable = view;
            while (!tappable.isClickable() && tappable.getParent() instanceof View) {
                tappable = (View) tappable.getParent();
            }
            return tappable.isClickable() ? tappable : view;
        }
        if (view.getId() == View.NO_ID && view.isClickable() && text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print() {
        if (stack.isEmpty()) {
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("== " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView(), "");
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? safeName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() == 0 && view instanceof EditText && text.getHint() != null
                    ? "(" + text.getHint() + ")" : text.getText().toString();
            if (id != null || shown.length() > 0) {
                System.out.println(indent + (id != null ? "[" + id + "] " : "") + shown);
            }
        } else if (id != null && !(view instanceof ViewGroup)) {
            System.out.println(indent + "[" + id + "] " + view.getClass().getSimpleName());
        } else if (view.isClickable() && view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            // an icon without id or text, such as a toolbar's navigation icon: tapped by its description
            System.out.println(indent + "(" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String safeName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
