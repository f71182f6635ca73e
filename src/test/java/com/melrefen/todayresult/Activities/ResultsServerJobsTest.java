/*
 * Robolectric tests that run the login, results and search screens against a local ResultsServer
 * fed from a temporary JSON file, with one server shared across the class. startServer writes the
 * data and routes the process's requests to the server before any test runs, and stopServer clears
 * the proxy properties and stops it. Each request test waits in awaitResponse for the progress
 * dialog to close before asserting.
 */
package com.melrefen.todayresult.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.SaveSharedPreferences;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import resultsserver.ResultsServer;

/** Jobs that talk to the results server: sign-up, the results screen and its search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResultsServerJobsTest {

    static ResultsServer server;
    static String dataFile;

    @BeforeClass
    public static void startServer() throws Exception {
        // The data holds one id, "120": a header row with a label and ten titles, then two rows of
        // ten values each; r1 ends in "123/456", which gives the digit modes a two-part value to
        // cut.
        File data = File.createTempFile("results", ".json");
        Files.write(data.toPath(), ("{\"120\": [[\"Draw\",\"h1\",\"h2\",\"h3\",\"h4\",\"h5\",\"h6\",\"h7\",\"h8\",\"h9\",\"h10\"],"
                + "[\"r1\",\"4821\",\"1234\",\"55\",\"66\",\"77\",\"88\",\"99\",\"10\",\"11\",\"123/456\"],"
                + "[\"r2\",\"21\",\"22\",\"23\",\"24\",\"25\",\"26\",\"27\",\"28\",\"29\",\"30\"]]}").getBytes("UTF-8"));
        dataFile = data.getPath();
        server = new ResultsServer(0, dataFile);
        server.routeThisProcess();
    }

    @AfterClass
    public static void stopServer() {
        // The proxy properties are cleared so that the routing does not carry over into later test
        // classes in the same JVM.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop();
    }

    /** Runs the main looper until the progress dialog of the request is gone. */
    static void awaitResponse() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // Waits at most twenty seconds (20_000_000_000 ns), polling the main looper in 100 ms
        // steps so that replies posted from network threads get run.
        long end = System.nanoTime() + 20_000_000_000L;
        do {
            main.poll(100);
            main.idle();
        } while (ShadowDialog.getLatestDialog().isShowing() && System.nanoTime() < end);
    }

    static String cell(Result_Activity activity, int row, int index) {
        // Builds a fresh row view through the list adapter instead of reading on-screen children,
        // so the text comes from the adapter's current mode.
        View view = activity.lvItem.getAdapter().getView(row, null, activity.lvItem);
        return ((TextView) view.findViewById(index)).getText().toString();
    }

    @Test
    public void resultsScreenShowsRowsAndDigitModes() {
        Result_Activity activity = Robolectric.buildActivity(Result_Activity.class, new Intent().putExtra("key", "12")).setup().get();
        awaitResponse();
        // The test expects today's date as dd/MM/yy in the first header cell, and the titles in
        // reverse: index1 shows the last title "h10" and index10 the first, "h1".
        assertEquals(new SimpleDateFormat("dd/MM/yy").format(new Date()), activity.index0.getText().toString());
        assertEquals("h10", activity.index1.getText().toString());
        assertEquals("h1", activity.index10.getText().toString());
        assertEquals(2, activity.lvItem.getAdapter().getCount());
        assertEquals("r1", cell(activity, 0, R.id.index0));
        // Rows are reversed the same way: r1's last value "123/456" lands in index1, and its first
        // value "4821" in index10.
        assertEquals("123/456", cell(activity, 0, R.id.index1));
        assertEquals("4821", cell(activity, 0, R.id.index10));

        // mnF keeps the first digit of each part ("123/456" gives "1/4", "4821" gives "4"), mnL
        // keeps the last ("3/6", "1"), and mnD brings back the full value.
        shadowOf(activity).clickMenuItem(R.id.mnF);
        assertEquals("1/4", cell(activity, 0, R.id.index1));
        assertEquals("4", cell(activity, 0, R.id.index10));
        shadowOf(activity).clickMenuItem(R.id.mnL);
        assertEquals("3/6", cell(activity, 0, R.id.index1));
        assertEquals("1", cell(activity, 0, R.id.index10));
        shadowOf(activity).clickMenuItem(R.id.mnD);
        assertEquals("4821", cell(activity, 0, R.id.index10));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, refresh only toasts the connectivity message.
        shadowOf(activity).clickMenuItem(R.id.mnRefresh);
        assertEquals("Please check you internet settings!!", ShadowToast.getTextOfLatestToast());
    }

    static String text(View cell) {
        return ((TextView) cell.findViewById(R.id.tv1)).getText().toString();
    }

    @Test
    public void searchMarksMatchingCells() {
        Result_Activity results = Robolectric.buildActivity(Result_Activity.class, new Intent().putExtra("key", "12")).setup().get();
        awaitResponse();
        shadowOf(results).clickMenuItem(R.id.mnSearch);
        Intent started = shadowOf(results).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        search.etSearch.setText("82");
        TicketActivityTest.click(search.tvSearch);
        // The test expects children 21 and 20 of the table to hold r1's "4821" and "1234"; only
        // "4821" contains "82", so only it gets the yellow cell background.
        View marked = search.tableFixHeaders.getChildAt(11 + 10), plain = search.tableFixHeaders.getChildAt(11 + 9);
        assertEquals("4821", text(marked));
        assertEquals(R.drawable.sheet_cell_yellow, shadowOf(marked.getBackground()).getCreatedFromResId());
        assertEquals("1234", text(plain));
        assertNotEquals(R.drawable.sheet_cell_yellow, shadowOf(plain.getBackground()).getCreatedFromResId());

        TicketActivityTest.click(search.ivZoomIn);
        // After one zoom-in step the cell text size is expected to be 19.
        assertEquals(19f, ((TextView) search.tableFixHeaders.getChildAt(21).findViewById(R.id.tv1)).getTextSize(), 0.01f);
    }

    @Test
    public void idWithoutRowsToastsDataNotFound() {
        // The key "99" is expected to find no rows, which ends in the "Data not found" toast.
        Robolectric.buildActivity(Result_Activity.class, new Intent().putExtra("key", "99")).setup();
        awaitResponse();
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSignsUpThenOpensTickets() {
        Login_Activity activity = Robolectric.setupActivity(Login_Activity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing was started before the click, so the Ticket_Activity start seen afterwards comes
        // from the sign-up reply.
        activity.etMobile.setText("9123456780");
        TicketActivityTest.click(activity.btnLogin);
        awaitResponse();
        assertEquals("Mobile number 9123456780 registered", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.etMobile.getText().toString());
        assertEquals(Ticket_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SaveSharedPreferences.getUserID(activity).isEmpty());

        // A number containing a letter is refused; the field keeps its text and no screen starts.
        activity.etMobile.setText("91234x6780");
        TicketActivityTest.click(activity.btnLogin);
        awaitResponse();
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals("91234x6780", activity.etMobile.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void errorStatusEndsRequestsWithoutCrash() throws Exception {
        // The subclass answers every request with status 500 and no body (-1 length), to check
        // that both screens dismiss their progress dialog and start nothing after a failed reply.
        ResultsServer failing = new ResultsServer(0, dataFile) {
            @Override
            protected void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        };
        failing.routeThisProcess();
        try {
            Login_Activity login = Robolectric.setupActivity(Login_Activity.class);
            login.etMobile.setText("9123456780");
            TicketActivityTest.click(login.btnLogin);
            awaitResponse();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(login).getNextStartedActivity());

            Robolectric.buildActivity(Result_Activity.class, new Intent().putExtra("key", "12")).setup();
            awaitResponse();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The shared server is routed again before the failing one stops, so later tests reach
            // the normal data.
            server.routeThisProcess();
            failing.stop();
        }
    }
}
