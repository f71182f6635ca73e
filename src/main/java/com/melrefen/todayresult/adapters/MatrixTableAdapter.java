/*
 * Feeds cells from a two-dimensional array to a fixed-header table view built on BaseTableAdapter.
 * Header row and column -1 map to array index 0, so counts are the array sizes minus one. getView
 * splits each value on "/" across six reused TextViews and can shorten the first three pieces to
 * one digit, as set by digitValue. setColor colors cells by header position or column only. Cell
 * sizes and font size follow textSize.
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

public class MatrixTableAdapter<T> extends BaseTableAdapter {

    private final Context context;
    /**
     * Row 0 and column 0 are the header labels. The array must be set, with at least one row,
     * before the table reads counts or cells.
     */
    private T[][] table;
    private final int width;
    private final int height;
    /**
     * Font size for all six views; it also scales cell size, with 18 giving the base height.
     */
    private int textSize = 18;
/**
 * 1 keeps a piece's first character, 2 keeps its last character, and any other value shows the
 * piece whole.
 */
private int digitValue = 3;
    /**
     * Base cell size in dp, converted to pixels in each constructor using the screen density.
     */
    private static final int WIDTH_DIP = 110;
    private static final int HEIGHT_DIP = 32;

    public MatrixTableAdapter(Context context, T[][] table) {
        this.context = context;

        final Resources resources = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, resources.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP, resources.getDisplayMetrics()));

        setInformation(table);
    }

    /**
     * The digit mode comes before the text size in the parameter order.
     */
    public MatrixTableAdapter(Context context, T[][] table,int digit,int textSize) {
        this.context = context;
        this.textSize = textSize;
 this.digitValue = digit;
        final Resources resources = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, resources.getDisplayMetrics()));
        height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEIGHT_DIP, resources.getDisplayMetrics()));

        setInformation(table);
    }

    public MatrixTableAdapter(Context context) {
        // Leaves the table null, so setInformation must be called before any count or cell is
        // requested.
        this(context, null);
    }

    public void setInformation(T[][] table) {
        this.table = table;
    }

    @Override
    public int getRowCount() {
        // An array with 5 rows gives 4 body rows; the first row is the header.
        return table.length - 1;
    }

    @Override
    public int getColumnCount() {
        // The width comes from the first row only, so every row must be at least this long.
        return table[0].length - 1;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        final MyViewHolder mViewHolder;
        // Inflates a new cell only when none is recycled; a reused cell still shows old text until
        // the branches below overwrite or clear it.
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.result_cell, null);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        // The whole string is used here: there is no comma trimming and no comma-based color.
        String dataString = table[row + 1][column + 1].toString();
        if (!dataString.equalsIgnoreCase("")) {

            if (dataString.contains("/")) {
                String[] multiData = dataString.split("/");
                // Cleared first because a recycled cell may still show extra pieces from an
                // earlier value.
                mViewHolder.tv2.setText("");
                mViewHolder.tv3.setText("");
                mViewHolder.tv4.setText("");
                mViewHolder.tv5.setText("");
                mViewHolder.tv6.setText("");
                for (int i = 0; i < multiData.length; i++) {
                    if (i == 0) {
                        // With "123/456", mode 1 shows "1" and "/4", and mode 2 shows "3" and
                        // "/6".
                        if (digitValue==1)
                        mViewHolder.tv1.setText(multiData[i].substring(0,1));
                        else if (digitValue==2)
                            mViewHolder.tv1.setText(multiData[i].substring(multiData[i].length()-1));
                        else mViewHolder.tv1.setText(multiData[i]);
                    } else if (i == 1) {
                        if (digitValue==1)
                            mViewHolder.tv2.setText("/"+multiData[i].substring(0,1));
                        else if (digitValue==2)
                            mViewHolder.tv2.setText("/"+multiData[i].substring(multiData[i].length()-1));
                        else mViewHolder.tv2.setText("/" + multiData[i]);
                    } else if (i == 2) {
                        if (digitValue==1)
                            mViewHolder.tv3.setText("/"+multiData[i].substring(0,1));
                        else if (digitValue==2)
                            mViewHolder.tv3.setText("/"+multiData[i].substring(multiData[i].length()-1));
                        else  mViewHolder.tv3.setText("/" + multiData[i]);
                    } else if (i == 3) {
                        // The fourth to sixth pieces are always shown whole, whatever digitValue
                        // is.
                        mViewHolder.tv4.setText("/" + multiData[i]);
                    } else if (i == 4) {
                        mViewHolder.tv5.setText("/" + multiData[i]);
                    } else if (i == 5) {
                        mViewHolder.tv6.setText("/" + multiData[i]);
                    }
                }
            } else {
                // Header cells that have no "/" keep their full label; digit trimming applies only
                // to body cells.
                if (row==-1||column==-1){
                    mViewHolder.tv1.setText(dataString);
                }else  if (digitValue==1)
                    mViewHolder.tv1.setText(dataString.substring(0,1));
                else  if (digitValue==2)
                    mViewHolder.tv1.setText(dataString.substring(dataString.length()-1));
                else    mViewHolder.tv1.setText(dataString);


                mViewHolder.tv2.setText("");
                mViewHolder.tv3.setText("");
                mViewHolder.tv4.setText("");
                mViewHolder.tv5.setText("");
                mViewHolder.tv6.setText("");
            }


        } else {
            // An empty value blanks all six views.
            mViewHolder.tv1.setText("");
            mViewHolder.tv2.setText("");
            mViewHolder.tv3.setText("");
            mViewHolder.tv4.setText("");
            mViewHolder.tv5.setText("");
            mViewHolder.tv6.setText("");
        }

        // Set on every call so a recycled cell does not keep an older size.
        mViewHolder.tv1.setTextSize(textSize);
        mViewHolder.tv2.setTextSize(textSize);
        mViewHolder.tv3.setTextSize(textSize);
        mViewHolder.tv4.setTextSize(textSize);
        mViewHolder.tv5.setTextSize(textSize);
        mViewHolder.tv6.setTextSize(textSize);

        setColor(row, column, mViewHolder.tv1, convertView);

        return convertView;
    }
/**
 * Only stores the mode; cells on screen keep their text until getView runs for them again.
 */
public void setDigitValue(int value){
    this.digitValue =value;
}
    /**
     * Headers get a blue background with white text. Body columns cycle grey, green and sky by
     * column % 3, so column 5 gives 2, which is sky. Only tv1's text color changes.
     */
    public void setColor(int row, int column, TextView textView, View cell) {
        if (column == -1 || row == -1) {
            cell.setBackgroundResource(R.drawable.sheet_cell_blue);
            textView.setTextColor(context.getResources().getColor(R.color.white));

        } else {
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

    @Override
    public int getHeight(int row) {
        // With textSize 36 the height doubles: 64 px becomes 128 px at density 2.0.
        return (int) (height * (textSize / 18.0));
    }

    @Override
    public int getWidth(int column) {
        // Divides by 25 rather than 18, so at the default size a cell is 72% of its base width.
        return (int) (width * (textSize / 25.0));
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Headers and body cells share one layout, so any cell can be recycled as any other.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Holds one cell's six TextViews; ButterKnife.bind fills them through the matching ViewBinder.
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
