/*
 * Robolectric tests for the two matrix table adapters, driven either through the table view or by
 * calling getView directly. Cells are found by child index in the table, which adds children row
 * by row, starting at the header corner. The tests check how the digit mode trims text, how a
 * reused cell view is refilled, and how headers are styled compared with body cells.
 */
package com.melrefen.todayresult.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.melrefen.todayresult.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatrixTableAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The helper below takes three children per table row, matching the three columns here, so row
     * 1, column 1 is child 4.
     */
    private final String[][] grid = {{"Draw", "D1", "D2"}, {"r1", "4821", "1234"}};

    private TextView cell(TableFixHeaders table, int row, int column) {
        // The cell's text is read from its tv1 view.
        return (TextView) table.getChildAt(row * 3 + column).findViewById(R.id.tv1);
    }

    @Test
    public void digitModesTrimBodyCellsOnly() {
        TableFixHeaders table = new TableFixHeaders(context);
        // In mode 1 the body cell 4821 shows 4 and in mode 2 it shows 1, while mode 3 shows 1234
        // whole; the header texts Draw, r1 and D2 stay whole in every mode.
        table.setAdapter(new MatrixTableAdapter<>(context, grid, 1, 18));
        assertEquals("4", cell(table, 1, 1).getText().toString());
        assertEquals("Draw", cell(table, 0, 0).getText().toString());
        assertEquals("r1", cell(table, 1, 0).getText().toString());
        table.setAdapter(new MatrixTableAdapter<>(context, grid, 2, 18));
        assertEquals("1", cell(table, 1, 1).getText().toString());
        assertEquals("D2", cell(table, 0, 2).getText().toString());
        table.setAdapter(new MatrixTableAdapter<>(context, grid, 3, 18));
        assertEquals("1234", cell(table, 1, 2).getText().toString());
    }

    @Test
    public void recycledCellDropsEarlierSlashParts() {
        String[][] slashes = {{"Draw", "D1", "D2"}, {"r1", "1/2/3/4", "5/6"}};
        // Both adapters must pass the same reuse check.
        for (BaseTableAdapter adapter : new BaseTableAdapter[]{new MatrixTableAdapter<>(context, slashes, 3, 18),
                new MatrixSearchTableAdapter<>(context, slashes, 18)}) {
            // The view for body cell 1/2/3/4 fills all four text views, so reusing it for 5/6 must
            // blank tv3 and tv4 instead of leaving 3 and 4; the slash stays on the later part.
            View recycled = adapter.getView(0, 0, null, null);
            adapter.getView(0, 1, recycled, null);
            assertEquals("5", ((TextView) recycled.findViewById(R.id.tv1)).getText().toString());
            assertEquals("/6", ((TextView) recycled.findViewById(R.id.tv2)).getText().toString());
            assertEquals("", ((TextView) recycled.findViewById(R.id.tv3)).getText().toString());
            assertEquals("", ((TextView) recycled.findViewById(R.id.tv4)).getText().toString());
        }
    }

    @Test
    public void headerColoursDifferFromBody() {
        TableFixHeaders table = new TableFixHeaders(context);
        table.setAdapter(new MatrixTableAdapter<>(context, grid));
        // Child 1 is the header D1 and has the blue background, while child 4, the body cell 4821,
        // does not; their text colours must differ as well.
        assertEquals(R.drawable.sheet_cell_blue, shadowOf(table.getChildAt(1).getBackground()).getCreatedFromResId());
        assertNotEquals(R.drawable.sheet_cell_blue, shadowOf(table.getChildAt(4).getBackground()).getCreatedFromResId());
        assertNotEquals(cell(table, 0, 1).getCurrentTextColor(), cell(table, 1, 1).getCurrentTextColor());
    }
}
