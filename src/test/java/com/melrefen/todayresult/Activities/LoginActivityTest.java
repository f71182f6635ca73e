/*
 * Robolectric tests of the login screen's input checks, driven through the keyboard's done action,
 * and of skipping login when a user id is already stored.
 */
package com.melrefen.todayresult.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.EditorInfo;

import com.melrefen.todayresult.UtilClass.SaveSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void badInputAndOfflineToast() {
        Login_Activity activity = Robolectric.setupActivity(Login_Activity.class);
        // The later checks are reached only once the earlier ones pass: first an empty field, then
        // five digits, then ten digits while offline.
        activity.etMobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter Mobile Number", ShadowToast.getTextOfLatestToast());

        activity.etMobile.setText("98765");
        activity.etMobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Enter 10 digit for login", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail, so the ten-digit number only
        // toasts and opens no screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.etMobile.setText("9876543210");
        activity.etMobile.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please check you internet settings!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedUserIdForwardsAtOnce() {
        // Robolectric clears shared preferences between tests, so the stored id exists only in
        // this test; the screen then starts Ticket_Activity during setup, without any input.
        SaveSharedPreferences.setUserID(RuntimeEnvironment.getApplication(), "token");
        Login_Activity activity = Robolectric.setupActivity(Login_Activity.class);
        assertEquals(Ticket_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
