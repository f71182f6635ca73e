/*
 * Feeds cells from a two-dimensional array to a fixed-header table view built on BaseTableAdapter.
 * The table asks for row and column -1 as headers, so every lookup shifts by one: array row 0
 * holds the column headers, array column 0 holds the row headers, and the counts are the array
 * sizes minus one. Each cell is a result_cell layout whose six TextViews sit in a MyViewHolder
 * kept in the view's tag for reuse. getView splits the text before the first comma on "/" across
 * those views, then setColor picks the background from the header position, the comma, or the
 * column. Cell sizes and font size both follow textSize.
 */
package com.melrefen.todayresult.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrefen.todayresult.R;
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

public class MatrixSearchTableAdapter<T> extends BaseTableAdapter {

    private final Context context;
    /**
     * Indexed [row + 1][column + 1]; it must be non-null and have at least one row before the
     * table asks for counts or cells.
     */
    private T[][] table;
    private final int width;
    private final int height;
    /**
     * Used as the font size for all six TextViews and as the scale for cell size: 18 gives the
     * base height.
     */
    private int textSize = 18;

    /**
     * Base cell size in dp, turned into pixels once per constructor with the screen density; at
     * density 2.0 this is 220 x 64 px.
     */
    private static final int WIDTH_DIP = 110;
    private static final int HEIGHT_DIP = 32;

    public MatrixSearchTableAdapter(Context context, T[][] table) {
        this.context = context;

        final Resources resources = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, resources.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP, resources.getDisplayMetrics()));

        setInformation(table);
    }

    /**
     * Same as the two-argument constructor, but replaces the default font size of 18.
     */
    public MatrixSearchTableAdapter(Context context, T[][] table, int textSize) {
        this.context = context;
        this.textSize = textSize;

        final Resources resources = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, resources.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP, resources.getDisplayMetrics()));

        setInformation(table);
    }

    /**
     * Starts with no data, so setInformation must run before getRowCount or getColumnCount, which
     * read table directly.
     */
    public MatrixSearchTableAdapter(Context context) {
        this(context, null);
    }

    public void setInformation(T[][] table) {
        this.table = table;
    }

    /**
     * The header row is left out: an array with 5 rows gives 4 body rows.
     */
    @Override
    public int getRowCount() {
        return table.length - 1;
    }

    @Override
    public int getColumnCount() {
        // Only the first row's length is used, so every row must be at least that long for the
        // cell lookups to stay in range.
        return table[0].length - 1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        final MyViewHolder mViewHolder;
        // A new cell is inflated only when the table has none to recycle; otherwise the holder
        // stored in the tag is reused, along with whatever text it still shows.
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.result_cell, null);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        // Adding one maps header index -1 to array index 0.
        String dataStringTmp = table[row + 1][column + 1].toString();

        // An empty value clears all six views so a recycled cell shows nothing old.
        if (!dataStringTmp.equalsIgnoreCase("")) {
            // Only the part before the first comma is shown; the full string still goes to
            // setColor, where the comma decides the highlight.
            String dataString = dataStringTmp.split(",")[0];
            if (dataString.contains("/")) {
                // For example, "12/34/5" puts "12" in tv1, "/34" in tv2 and "/5" in tv3, and tv4
                // to tv6 stay empty; pieces after the sixth are dropped.
                String[] multiData = dataString.split("/");
                // These views are emptied before the loop because a recycled cell may still show
                // more pieces than this value has.
                mViewHolder.tv2.setText("");
                mViewHolder.tv3.setText("");
                mViewHolder.tv4.setText("");
                mViewHolder.tv5.setText("");
                mViewHolder.tv6.setText("");
                for (int i = 0; i < multiData.length; i++) {
                    if (i == 0) {
                        mViewHolder.tv1.setText(multiData[i]);
                    } else if (i == 1) {
                        mViewHolder.tv2.setText("/" + multiData[i]);
                    } else if (i == 2) {
                        mViewHolder.tv3.setText("/" + multiData[i]);
                    } else if (i == 3) {
                        mViewHolder.tv4.setText("/" + multiData[i]);
                    } else if (i == 4) {
                        mViewHolder.tv5.setText("/" + multiData[i]);
                    } else if (i == 5) {
                        mViewHolder.tv6.setText("/" + multiData[i]);
                    }
                }
            } else {
                mViewHolder.tv1.setText(dataString);
                mViewHolder.tv2.setText("");
                mViewHolder.tv3.setText("");
                mViewHolder.tv4.setText("");
                mViewHolder.tv5.setText("");
                mViewHolder.tv6.setText("");
            }
        } else {
            mViewHolder.tv1.setText("");
            mViewHolder.tv2.setText("");
            mViewHolder.tv3.setText("");
            mViewHolder.tv4.setText("");
            mViewHolder.tv5.setText("");
            mViewHolder.tv6.setText("");
        }

        // The size is set on every call because a recycled cell keeps whatever size it had before.
        mViewHolder.tv1.setTextSize(textSize);
        mViewHolder.tv2.setTextSize(textSize);
        mViewHolder.tv3.setTextSize(textSize);
        mViewHolder.tv4.setTextSize(textSize);
        mViewHolder.tv5.setTextSize(textSize);
        mViewHolder.tv6.setTextSize(textSize);

        setColor(row, column, dataStringTmp, mViewHolder.tv1, convertView);


        return convertView;
    }

    /**
     * Only the first TextView is recolored; the other five keep the color they have in the layout.
     * Header cells take priority, then values with a comma, then a three-column cycle.
     */
    public void setColor(int row, int column, String strValue, TextView textView, View cell) {
        if (column == -1 || row == -1) {
            cell.setBackgroundResource(R.drawable.sheet_cell_blue);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // A value such as "7/8,x" splits into two parts, so its cell is yellow no matter which
            // column it is in.
            if (strValue.split(",").length > 1) {
                cell.setBackgroundResource(R.drawable.sheet_cell_yellow);
                textView.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                // Body columns start at 0, so the colors repeat grey, green, sky; column 4 gives 4
                // % 3 = 1, which is green.
                if (column % 3 == 0) {
                    cell.setBackgroundResource(R.drawable.sheet_cell_grey);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                } else if (column % 3 == 1) {
                    cell.setBackgroundResource(R.drawable.sheet_cell_green);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                } else if (column % 3 == 2) {
                    cell.setBackgroundResource(R.drawable.sheet_cell_sky);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    cell.setBackgroundResource(R.drawable.sheet_cell_green);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                }
            }


        }
    }

    /**
     * Height grows with the font size: at density 2.0 with textSize 27, 64 * 1.5 = 96 px.
     */
    @Override
    public int getHeight(int row) {
        return (int) (height * (textSize / 18.0));
    }

    /**
     * Width uses a divisor of 25, so at the default size 18 a cell is 0.72 of its base width: 220
     * * 0.72 = 158.4, which becomes 158 px.
     */
    @Override
    public int getWidth(int column) {
        return (int) (width * (textSize / 25.0));
    }

    /**
     * Every cell, header or body, uses the same result_cell layout, so one view type lets any cell
     * be recycled as any other.
     */
    @Override
    public int getItemViewType(int row, int column) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Holds the six TextViews of one cell; ButterKnife.bind fills the fields through the matching
     * ViewBinder.
     */
    public class MyViewHolder {
        @Bind(R.id.tv1)
        TextView tv1;
        @Bind(R.id.tv2)
        TextView tv2;
        @Bind(R.id.tv3)
        TextView tv3;
        @Bind(R.id.tv4)
        TextView tv4;
        @Bind(R.id.tv5)
        TextView tv5;
        @Bind(R.id.tv6)
        TextView tv6;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
