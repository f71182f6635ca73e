/*
 * Robolectric tests that run the app's storage and helper code against the application context:
 * the SQLite saved-id table, the shared-preferences store, the shared singleton, date reformatting
 * and the scroll callback of the horizontal scroll view. Within each test the order of set, clear
 * and get calls is what the assertions check, since values written earlier must survive or vanish
 * at the later reads.
 */
package com.melrefen.todayresult.UtilClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrefen.todayresult.Activities.ObservableHorizontalScrollView;
import com.melrefen.todayresult.UtilClass.db.MySQLiteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilClassTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedIdsTable() {
        MySQLiteHelper db = new MySQLiteHelper(context);
        db.insertChID("a", "one");
        db.insertChID("b", "two");
        // Two inserts with different ids give 2, so neither insert replaced the other.
        assertEquals(2, db.numberOfRows());
        assertTrue(db.checkInCart("a"));
        db.deleteChID("a");
        assertFalse(db.checkInCart("a"));
        assertEquals(1, db.getAllData().getCount());
        db.deleteAll();
        assertEquals(0, db.numberOfRows(MySQLiteHelper.TABLE_ADD_TO_CART));
    }

    @Test
    public void settingsStore() {
        // A ball colour of 5 is expected before anything has been saved.
        assertEquals(5, SaveSharedPreferences.getBollColor(context));
        SaveSharedPreferences.setLoginObj(context, "{}");
        SaveSharedPreferences.setTokon(context, "t");
        SaveSharedPreferences.setAndroidID(context, "a");
        assertEquals("t", SaveSharedPreferences.getTokon(context));
        SaveSharedPreferences.setUID(context, "1");
        // Clearing empties the login object and the token but keeps the UID set just before.
        SaveSharedPreferences.cleardata(context);
        assertEquals("", SaveSharedPreferences.getLoginObj(context));
        assertEquals("", SaveSharedPreferences.getTokon(context));
        assertEquals("1", SaveSharedPreferences.getUID(context));
    }

    @Test
    public void singletonKeepsThenClearsSharedData() throws Exception {
        // Each call goes through GetInstance again, so the checks hold only if it hands back the
        // same object every time.
        Singleton.GetInstance().setAllJsonObject(new org.json.JSONObject().put("a", 1));
        Singleton.GetInstance().setAllStringArrayData(new String[][]{{"x"}});
        assertEquals(1, Singleton.GetInstance().getAllJsonObject().getInt("a"));
        Singleton.GetInstance().clearlist();
        // After clearing, the JSON object is empty rather than null, while the string array
        // becomes null.
        assertEquals(0, Singleton.GetInstance().getAllJsonObject().length());
        assertEquals(null, Singleton.GetInstance().getAllStringArrayData());
    }

    @Test
    public void dateOfDateToStringReformatted() {
        // The date is parsed with the first pattern and written with the second: day 16, month Dec
        // as 12 and year 2026 as 26 give 16/12/26, and the time and zone are dropped.
        assertEquals("16/12/26", UtilityClass.formatDateFormating("EEE MMM dd HH:mm:ss zzzz yyyy", "dd/MM/yy", "Wed Dec 16 23:26:26 UTC 2026"));
    }

    @Test
    public void scrollCallbackGetsOffsets() {
        ObservableHorizontalScrollView view = new ObservableHorizontalScrollView(context);
        final int[] got = new int[2];
        view.setScrollViewListener((scrollView, x, y, oldx, oldy) -> { got[0] = x; got[1] = oldx; });
        android.view.View wide = new android.view.View(context);
        // A 1000-wide child inside a 100-wide view leaves room to scroll to 40 and then 70;
        // measure and layout must run first so the child has that width.
        wide.setMinimumWidth(1000);
        view.addView(wide);
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(10, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 10);
        view.scrollTo(40, 0);
        view.scrollTo(70, 0);
        // The second scroll reports the new x of 70 and the previous x of 40.
        assertEquals(70, got[0]);
        assertEquals(40, got[1]);
    }
}
