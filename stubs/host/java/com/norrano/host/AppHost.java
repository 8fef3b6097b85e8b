package com.norrano.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.gms.location.places.ui.PlaceAutocompleteActivity;
import com.norrano.app.services.NorraNoMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the Android device that hosts the app, so that it can be run here. Under Robolectric it
 * starts the app's launcher activity as the home screen would, then does the host's part and no more:
 * it starts each activity the app asks for, with its intent; closes the ones that finish and hands
 * their results back; lets the clock run and delivers the alarms that fall due; answers the geocoder
 * from the places the places stand-in knows; and prints the screen in front as text, with the windows
 * over it (a dialog, a drop-down list, a popup menu) and the toasts and notifications the app shows.
 * The user's part comes from the file that -Dhost.script names (/dev/tty to type it live), one
 * command a line:
 *
 *   screen | tap ID | tap ID PLACE | type ID TEXT | scroll ID | pick FILE | back | wait SECONDS | quit
 *
 * (ID is a view's id name, e.g. email_et; android's own ids work too, e.g. button1 of a dialog; a
 * text shown on the screen works too, e.g. a list row's title or a menu item. PLACE is where on the
 * view a finger touches: "right" for its right end, or a day of the month on a calendar. type on a
 * datePicker takes 2026-12-22, on a timePicker 20:30. pick answers the app's request for an image
 * with that file.) A request for another app (the dialler, the mail app) is printed: no other app
 * runs here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.DeviceGeocoder.class)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<Notification> shownNotifications = Collections.newSetFromMap(new IdentityHashMap<>());
    private Toast lastToast;
    /** The app's request for an image that pick answers. */
    private ShadowActivity.IntentForResult imageRequest;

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
                        tap(rest);
                        break;
                    case "type":
                        String[] field = rest.split(" ", 2);
                        type(view(field[0]), field.length > 1 ? field[1] : "");
                        break;
                    case "scroll":
                        View list = view(rest);
                        if (list instanceof AbsListView) {
                            ((AbsListView) list).scrollListBy(list.getHeight());
                        } else {
                            list.scrollBy(0, list.getHeight());
                        }
                        break;
                    case "pick":
                        if (imageRequest == null) {
                            throw new IllegalArgumentException("the app asks for no image");
                        }
                        if (!new File(rest).isFile()) {
                            throw new IllegalArgumentException("no file " + rest);
                        }
                        // as a gallery gives it: a content address the app reads the file's bytes from
                        byte[] image = Files.readAllBytes(Paths.get(rest));
                        Uri picked = Uri.parse("content://apphost.gallery/" + new File(rest).getName());
                        shadowOf(stack.peek().get().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
                        shadowOf(stack.peek().get()).receiveResult(imageRequest.intent, Activity.RESULT_OK, new Intent().setData(picked));
                        imageRequest = null;
                        break;
                    case "back":
                        stack.peek().get().onBackPressed();
                        break;
                    case "wait":
                        // the device's time passes as the wall clock's does, and the app's clock with it
                        long start = System.currentTimeMillis();
                        long total = (long) (Double.parseDouble(rest) * 1000);
                        for (long waited = 0; waited < total; ) {
                            Thread.sleep(Math.min(100, total - waited));
                            long now = Math.min(total, System.currentTimeMillis() - start);
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - waited));
                            waited = now;
                            deliverAlarms();
                        }
                        break;
                    case "quit":
                        return;
                    default:
                        break;
                }
            } catch (IllegalArgumentException | DateTimeException e) {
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
            deliverAlarms();
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = stack.peek().get();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                boolean image = Intent.ACTION_GET_CONTENT.equals(next.intent.getAction());
                imageRequest = image ? next : imageRequest;
                System.out.println("(asks another app for " + describe(next.intent) + "; "
                        + (image ? "answer with: pick FILE)" : "none runs here)"));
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

    /** Fires the alarms whose time has come: by the wall clock (RTC) or the time since boot. */
    private static void deliverAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /** An intent as another app would read it: a chooser's own intent, the action, the address and type. */
    private static String describe(Intent intent) {
        Intent wrapped = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (wrapped != null) {
            return describe(wrapped);
        }
        return intent.getAction() + (intent.getData() != null ? " " + Uri.decode(intent.getData().toString()) : "")
                + (intent.getType() != null ? " " + intent.getType() : "");
    }

    /**
     * A finger on the view, on a list's row, or on a popup menu's item (a tap anywhere closes the menu;
     * Robolectric keeps the menu's listener, so the item is handed to it).
     */
    private void tap(String target) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing()) {
            menu.dismiss();
            for (int i = 0; i < menu.getMenu().size(); i++) {
                if (target.equalsIgnoreCase(String.valueOf(menu.getMenu().getItem(i).getTitle()))) {
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                    return;
                }
            }
        }
        View view;
        try {
            view = view(target);
        } catch (IllegalArgumentException e) {
            int place = target.lastIndexOf(' ');
            if (place < 0) {
                throw e;
            }
            touch(view(target.substring(0, place)), target.substring(place + 1));
            return;
        }
        View reached = reached(view);
        view = reached != null ? reached : view;
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** A touch at the view's right end, or on a calendar at that day of the month it shows. */
    private static void touch(View view, String place) {
        float x;
        float y;
        if (view instanceof CompactCalendarView) {
            // where the calendar draws the day: a row a week under the row of the days' names
            Object drawn = ReflectionHelpers.getField(view, "compactCalendarController");
            Calendar month = Calendar.getInstance();
            month.setTime(((CompactCalendarView) view).getFirstDayOfCurrentMonth());
            int cell = Integer.parseInt(place) - 1 + (int) ReflectionHelpers.callInstanceMethod(drawn, "getDayOfWeek",
                    ReflectionHelpers.ClassParameter.from(Calendar.class, month));
            x = cell % 7 * (int) ReflectionHelpers.getField(drawn, "widthPerDay") + (int) ReflectionHelpers.getField(drawn, "paddingWidth")
                    + (int) ReflectionHelpers.getField(drawn, "paddingRight") - (int) ReflectionHelpers.getField(drawn, "paddingLeft");
            y = (cell / 7 + 1) * (int) ReflectionHelpers.getField(drawn, "heightPerDay") + (int) ReflectionHelpers.getField(drawn, "paddingHeight");
        } else if (place.equals("right")) {
            x = view.getWidth() - 1;
            y = view.getHeight() / 2f;
        } else {
            throw new IllegalArgumentException("no place " + place + " on this view");
        }
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Keys typed into a field, which has the focus; a date (2026-12-22) or a time (20:30) set on a picker. */
    private static void type(View view, String text) {
        if (view instanceof DatePicker) {
            LocalDate date = LocalDate.parse(text);
            ((DatePicker) view).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        } else if (view instanceof TimePicker) {
            LocalTime time = LocalTime.parse(text);
            ((TimePicker) view).setHour(time.getHour());
            ((TimePicker) view).setMinute(time.getMinute());
        } else {
            view.requestFocus(); // a finger taps into the field first
            ((TextView) view).setText(text);
        }
    }

    /** The root views of the screen in front: the top activity's window and those opened over it, front last. */
    private List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> front = new ArrayList<>();
        for (View window : all.subList(Math.max(0, all.indexOf(stack.peek().get().getWindow().getDecorView())), all.size())) {
            if (window.getVisibility() == View.VISIBLE) {
                front.add(window);
            }
        }
        return front;
    }

    private View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        List<View> windows = windows();
        Collections.reverse(windows);
        View found = null;
        for (int i = 0; found == null && id != 0 && i < windows.size(); i++) {
            found = windows.get(i).findViewById(id);
        }
        for (int i = 0; found == null && i < windows.size(); i++) {
            found = withText(windows.get(i), idName, true);
            found = found != null ? found : withText(windows.get(i), idName, false);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return found;
    }

    /**
     * What a finger on the view reaches: it, or the nearest view under it or around it that takes taps
     * (such as the button under a label), or a list's row.
     */
    private static View reached(View view) {
        View around = view;
        while (!around.isClickable() && around.getParent() instanceof ViewGroup && !(around.getParent() instanceof AdapterView)) {
            ViewGroup parent = (ViewGroup) around.getParent();
            int x = around.getLeft() + around.getWidth() / 2;
            int y = around.getTop() + around.getHeight() / 2;
            for (int i = parent.indexOfChild(around) - 1; i >= 0; i--) {
                View under = parent.getChildAt(i);
                if (under.isClickable() && under.getVisibility() == View.VISIBLE && under.getLeft() <= x && x < under.getRight()
                        && under.getTop() <= y && y < under.getBottom()) {
                    return under;
                }
            }
            around = parent;
        }
        return around.isClickable() || around.getParent() instanceof AdapterView ? around : null;
    }

    /** The view showing this text (or a line of it), or what a finger on it reaches; with tappable, only that. */
    private static View withText(View view, String text, boolean tappable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && Arrays.asList(((TextView) view).getText().toString().toLowerCase(Locale.ROOT).split("\n"))
                .contains(text.toLowerCase(Locale.ROOT))) {
            View reached = reached(view);
            return reached != null ? reached : tappable ? null : view;
        }
        if (view.getId() == View.NO_ID && view.isClickable() && text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, tappable);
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
        List<View> windows = windows();
        for (int i = 0; i < windows.size(); i++) {
            System.out.print(i > 0 ? "-- window\n" : "");
            print(windows.get(i), "");
        }
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager notifications = (NotificationManager) top.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (shownNotifications.add(notification)) {
                System.out.println("-- notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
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
        } else if (view instanceof DatePicker) {
            DatePicker date = (DatePicker) view;
            System.out.println(indent + "[" + id + "] " + LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDayOfMonth()));
            return;
        } else if (view instanceof TimePicker) {
            System.out.println(indent + "[" + id + "] " + LocalTime.of(((TimePicker) view).getHour(), ((TimePicker) view).getMinute()));
            // and what it holds: its dialog's buttons are inside it
        } else if (view instanceof CompactCalendarView) {
            // the month the calendar shows and the days it marks
            CompactCalendarView calendar = (CompactCalendarView) view;
            Set<Integer> marked = new TreeSet<>();
            Calendar day = Calendar.getInstance();
            for (Event event : calendar.getEventsForMonth(calendar.getFirstDayOfCurrentMonth())) {
                day.setTimeInMillis(event.getTimeInMillis());
                marked.add(day.get(Calendar.DAY_OF_MONTH));
            }
            System.out.println(indent + "[" + id + "] " + new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                    .format(calendar.getFirstDayOfCurrentMonth()) + ", marked days: " + marked);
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

    /**
     * The device's geocoder: the address at a location, which a device looks up in its maps; here,
     * among the places the places stand-in knows ("120 Pier Street, New York, NY 10004, USA").
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (String[] place : PlaceAutocompleteActivity.PLACES) {
                if (found.size() < maxResults && Math.abs(Double.parseDouble(place[4]) - latitude) < 0.001
                        && Math.abs(Double.parseDouble(place[5]) - longitude) < 0.001) {
                    String[] parts = place[2].split(", ");
                    Address address = new Address(Locale.US);
                    address.setAddressLine(0, place[2]);
                    address.setLocality(parts[1]);
                    address.setAdminArea(parts[2].split(" ")[0]);
                    address.setPostalCode(parts[2].split(" ")[1]);
                    address.setCountryName(parts[3]);
                    found.add(address);
                }
            }
            return found;
        }
    }
}
