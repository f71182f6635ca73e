/*
 * Robolectric tests of the ticket entry screen, its navigation drawer and the ten-number screen
 * that follows it, each started directly rather than through login. ResultsServerJobsTest also
 * uses the click helper here.
 */
package com.melrefen.todayresult.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicketActivityTest {

    @Test
    public void ticketNumberOpensTenNumbers() {
        Ticket_Activity activity = Robolectric.setupActivity(Ticket_Activity.class);
        click(activity.btnSubmit);
        assertEquals("Please enter Ticket Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.etTicket.setText("12");
        click(activity.btnSubmit);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketValueActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("key"));
    }

    @Test
    public void drawerActions() {
        Ticket_Activity activity = Robolectric.setupActivity(Ticket_Activity.class);
        // Idling first runs any tasks queued during setup, before the drawer is opened without
        // animation.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.drawerLayout.openDrawer(android.view.Gravity.START, false);
        // A fully open drawer is expected to leave the toolbar at half opacity.
        assertEquals(0.5f, activity.toolbar.getAlpha(), 0.001f);

        // Rate us is expected to start a market VIEW intent for the app's package, and tell a
        // friend a plain-text share with the app name before the same link.
        click(activity.findViewById(R.id.ivRateUs));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.melrefen.todayresult", rate.getDataString());
        click(activity.findViewById(R.id.ivTellAFriend));
        Intent tell = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", tell.getType());
        assertEquals(ConstantClass.appName + " market://details?id=com.melrefen.todayresult", tell.getStringExtra(Intent.EXTRA_TEXT));
        // Change number is expected to finish the ticket screen.
        click(activity.findViewById(R.id.ivChangeNumber));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tenNumbersOpenResults() {
        Intent intent = new Intent().putExtra("key", "12");
        TicketValueActivity activity = Robolectric.buildActivity(TicketValueActivity.class, intent).setup().get();
        // With key "12", the screen is expected to show "12" in tv0 through "21" in tv9.
        assertEquals("12", activity.titleNumber.getText().toString());
        assertEquals("12", activity.tv0.getText().toString());
        assertEquals("21", activity.tv9.getText().toString());

        click(activity.findViewById(R.id.iv3));
        // The test expects iv3 to pass "15", three past the base number 12.
        assertEquals("15", shadowOf(activity).getNextStartedActivity().getStringExtra("key"));
        click(activity.findViewById(R.id.ivResult));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Result_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("120", started.getStringExtra("key"));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, tapping iv0 only toasts and starts nothing, unlike iv3 above.
        click(activity.findViewById(R.id.iv0));
        assertEquals("Please check you internet settings!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Clicks, then lets ButterKnife's debouncing listener turn clicks on again. */
    static void click(android.view.View view) {
        view.performClick();
        // Each test clicks several views in a row, so the looper must be drained after every click
        // or the next one is dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
