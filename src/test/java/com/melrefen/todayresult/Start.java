/*
 * Hosts the app inside one Robolectric test so that it can be driven by hand from standard input.
 * main starts a ResultsServer on the data file and routes the process to it, then runs Host
 * through JUnit and exits with 0 on success or 1 otherwise. Host keeps a stack of open screens,
 * and each command acts on the top one. After that, settle runs the looper, opens any started
 * screen, drops finished ones and prints the new top screen. The session ends when input runs out
 * or the last screen has finished.
 */
package com.melrefen.todayresult;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import resultsserver.ResultsServer;

/**
 * The start: runs the manifest's launcher activity in Robolectric (the app's host here) and prints
 * what its screen shows, then takes commands from standard input, one a line (see the README).
 * The app's requests go, through the JVM's proxy setting, to the results server stand-in on this
 * machine, serving the data file named by -Dresults.data.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        ResultsServer server = new ResultsServer(0, System.getProperty("results.data", "stubs/results.json"));
        server.routeThisProcess();
        System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        /**
         * Screens are pushed when started and popped once they are finishing, so peek gives the
         * screen that commands act on.
         */
        final Deque<Activity> screens = new ArrayDeque<>();
        /**
         * Holds the last toast text seen, so that settle prints a toast only when its text
         * changes.
         */
        String lastToast;

        @Test
        public void run() throws Exception {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first activity the package manager resolves for the launcher intent is taken as
            // the start screen.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !screens.isEmpty(); ) {
                // A limit of 3 keeps the text after the id whole: "type etMobile 98765 43210"
                // gives the id "etMobile" and the text "98765 43210".
                String[] words = line.trim().split(" ", 3);
                Activity top = screens.peek();
                // The id word also begins the content description, which is the whole rest of the
                // line, so a line such as "tap Rate us" first tries the id "Rate" and then the
                // description "Rate us".
                View view = words.length > 1 ? find(top, words[1], line.trim().substring(words[0].length()).trim()) : null;
                switch (words[0]) {
                    case "type": ((TextView) view).setText(words.length > 2 ? words[2] : ""); break;
                    case "tap": view.performClick(); break;
                    // The view's own IME options are sent as the action, so each field receives
                    // the action it declares.
                    case "enter": ((TextView) view).onEditorAction(((TextView) view).getImeOptions()); break;
                    // "menu up" picks the home (up) button; any other word is looked up as an id
                    // name in the app package.
                    case "menu": shadowOf(top).clickMenuItem(words[1].equals("up") ? android.R.id.home
                            : top.getResources().getIdentifier(words[1], "id", top.getPackageName())); break;
                    case "back": top.onBackPressed(); break;
                    case "push": push(line.trim().substring(4).trim()); break;
                    // The first posted notification's saved intent opens as a new screen; open
                    // already settles, so continue skips a second settle.
                    case "notification": open(shadowOf(notifications().getAllNotifications().get(0).contentIntent).getSavedIntent()); continue;
                    // Unknown commands, empty lines included, print this usage and still settle
                    // afterwards.
                    default: System.out.println("commands: type ID TEXT | tap ID | tap DESCRIPTION | enter ID | menu ID | menu up | back | push TEXT | notification");
                }
                settle();
            }
        }

        /** The view with this id name, else the view with this content description. */
        static View find(Activity activity, String id, String description) {
            // getIdentifier returns 0 when no id has this name, and only then is the description
            // searched.
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            if (resId != 0) return activity.findViewById(resId);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return found.isEmpty() ? null : found.get(0);
        }

        /** Delivers a push message with this notification body, as the push service does: it starts the manifest's messaging service. */
        void push(String body) throws ClassNotFoundException {
            // The messaging service is found from the manifest by the MESSAGING_EVENT action, so
            // its class need not be named here.
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
            String service = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
            Robolectric.buildService(Class.forName(service).asSubclass(android.app.Service.class), event.putExtra(RemoteMessage.NOTIFICATION_BODY, body))
                    .create().startCommand(0, 1);
            for (android.app.Notification notification : notifications().getAllNotifications()) {
                System.out.println("notification: " + notification.extras.get(android.app.Notification.EXTRA_TITLE) + " - " + notification.extras.get(android.app.Notification.EXTRA_TEXT));
            }
        }

        static org.robolectric.shadows.ShadowNotificationManager notifications() {
            return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE));
        }

        void open(Intent intent) throws ClassNotFoundException {
            // Only intents with an explicit component reach this point; the class is loaded by
            // name, so any app activity can be built.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.push(Robolectric.buildActivity(type, intent).setup().get());
            settle();
        }

        /** Runs the main looper a second on, then until no progress dialog shows, then follows started and finished screens. */
        void settle() throws ClassNotFoundException {
            ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
            // Delayed main-thread tasks due within one second run before anything is read.
            main.idleFor(java.time.Duration.ofSeconds(1));
            long end = System.nanoTime() + 20_000_000_000L;
            // While a progress dialog shows, the loop polls for up to twenty seconds so that
            // network replies posted back to the main thread get handled.
            while (showing(ShadowDialog.getLatestDialog()) && System.nanoTime() < end) {
                main.poll(100);
                main.idle();
            }
            Activity top = screens.peek();
            // Reading the next started intent also removes it, so each start is followed once; an
            // in-app start opens a screen, which settles and prints on its own.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            } else if (next != null) {
                // An intent with no component, such as a market link, cannot be hosted here and is
                // only printed.
                System.out.println("started outside the app: " + next.toUri(0));
            }
            // Finishing screens are popped until a live one is on top; an empty stack ends the run
            // loop.
            while (!screens.isEmpty() && screens.peek().isFinishing()) {
                screens.pop();
            }
            if (screens.isEmpty()) {
                System.out.println("(the app has closed)");
                return;
            }
            System.out.println("== " + screens.peek().getClass().getSimpleName());
            print(screens.peek().getWindow().getDecorView());
            String toast = ShadowToast.getTextOfLatestToast();
            // A toast with the same text as the last one printed is not repeated, even when it is
            // shown anew.
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("toast: " + toast);
            }
            lastToast = toast;
        }

        static boolean showing(Dialog dialog) {
            return dialog != null && dialog.isShowing();
        }

        /** Texts (with hints) not gone and image buttons by id; a row of texts on one line, empty ones left out,
         * with the name of its background image. */
        void print(View view) {
            // Views set to GONE are skipped together with their children; INVISIBLE ones still
            // print.
            if (view.getVisibility() == View.GONE) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                System.out.println(name(view) + text.getText() + (text.getHint() == null ? "" : " (hint: " + text.getHint() + ")"));
            } else if (view instanceof ImageView && view.hasOnClickListeners()) {
                System.out.println("[" + (name(view).isEmpty() ? view.getContentDescription() : name(view).replace(": ", "")) + "]");
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < group.getChildCount() && row != null; i++) {
                    CharSequence text = group.getChildAt(i) instanceof TextView ? ((TextView) group.getChildAt(i)).getText() : null;
                    // row becomes null at the first child that is not a TextView, which ends the
                    // loop, and children with empty text are left out; children "r1", "" and
                    // "4821" give "r1 | 4821".
                    row = text == null ? null : text.length() == 0 ? row : row.append(row.length() > 0 ? " | " : "").append(text);
                }
                // A lone text child, or any child that is not text, makes the group print its
                // children one by one instead.
                if (row != null && group.getChildCount() > 1) {
                    int background = group.getBackground() == null ? 0 : shadowOf(group.getBackground()).getCreatedFromResId();
                    System.out.println(row + (background > 0 ? "  [" + group.getResources().getResourceEntryName(background) + "]" : ""));
                } else {
                    for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
                }
            }
        }

        static String name(View view) {
            // Only ids in the app's own resource package, whose top byte is 0x7f, get a name;
            // framework ids and generated ids print without one.
            return view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        }
    }
}
