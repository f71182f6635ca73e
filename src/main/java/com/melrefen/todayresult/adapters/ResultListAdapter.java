/*
 * Backs a list view with a caller-supplied list of JSON objects, one row per object. getView
 * inflates or reuses a result_item_cell row and keeps its eleven TextViews in a MyViewHolder bound
 * through ButterKnife. It fills them from the object's "test" array. Element 0 is shown as is,
 * while elements 10 down to 1 go through setTextValue, which shortens each value according to the
 * digitValue mode. setDigitValue switches that mode and redraws the visible rows.
 */
package com.melrefen.todayresult.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.UtilityClass;

import java.text.DecimalFormat;
import java.util.LinkedList;

import org.json.JSONObject;

public class ResultListAdapter extends BaseAdapter {

    Context context;
    String orderDetailsAPI = "",transID = "";
    LinkedList<JSONObject> llResultList = new LinkedList<>();
    LinkedList<JSONObject> llJSONObject;
    DecimalFormat precision = new DecimalFormat("0.00");
    ConstantClass constantClass;
    UtilityClass utilityClass;
    /**
     * Trimming mode for setTextValue: 1 keeps the first character of each value, 2 keeps the last,
     * and any other number keeps the whole value.
     */
    int digitValue = 3;

    /**
     * Keeps a reference to the caller's list rather than a copy, so edits to it appear after
     * notifyDataSetChanged. digitCount replaces the default of 3.
     */
    public ResultListAdapter(Context context, int digitCount, LinkedList<JSONObject> llJSONObject) {
        this.context = context;
        this.llJSONObject = llJSONObject;
        this.digitValue = digitCount;
        utilityClass = new UtilityClass(context);

    }

    @Override
    public int getCount() {
        return llJSONObject.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder mViewHolder;
        if (convertView == null) {
            // Get the layout inflater
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the custom layout/view
            convertView = inflater.inflate(R.layout.result_item_cell, null);

            // Creating view holder object
            mViewHolder = new MyViewHolder(convertView);

            // Store the holder object as tag for unique identification of each view element
            convertView.setTag(mViewHolder);

        } else {

            // Recycling the same view element and get the holder object associated
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Each object needs a "test" array with at least eleven entries. A missing array or index
        // yields null, and toString then throws.
        JSONObject jsonObject = llJSONObject.get(position);

        String index0 = jsonObject.optJSONArray("test").opt(0).toString();

        // The cells after index0 take the array in reverse order: element 10 goes to index1,
        // element 9 to index2, and so on until element 1 goes to index10.
        String index1 = jsonObject.optJSONArray("test").opt(10).toString();

        String index2 = jsonObject.optJSONArray("test").opt(9).toString();

        String index3 = jsonObject.optJSONArray("test").opt(8).toString();

        String index4 = jsonObject.optJSONArray("test").opt(7).toString();

        String index5 = jsonObject.optJSONArray("test").opt(6).toString();

        String index6 = jsonObject.optJSONArray("test").opt(5).toString();

        String index7 = jsonObject.optJSONArray("test").opt(4).toString();

        String index8 = jsonObject.optJSONArray("test").opt(3).toString();

        String index9 = jsonObject.optJSONArray("test").opt(2).toString();

        String index10 = jsonObject.optJSONArray("test").opt(1).toString();

        // index0 skips setTextValue, so digitValue never shortens it.
        mViewHolder.index0.setText(index0);
        setTextValue(mViewHolder.index1,index1);
        setTextValue(mViewHolder.index2,index2);
        setTextValue(mViewHolder.index3,index3);
        setTextValue(mViewHolder.index4,index4);
        setTextValue(mViewHolder.index5,index5);
        setTextValue(mViewHolder.index6,index6);
        setTextValue(mViewHolder.index7,index7);
        setTextValue(mViewHolder.index8,index8);
        setTextValue(mViewHolder.index9,index9);
        setTextValue(mViewHolder.index10,index10);

        return convertView;
    }

    public void setTextValue(TextView textView,String input) {
        // An empty value still sets the text, because a reused row view would otherwise keep the
        // previous row's value.
        if(!input.equalsIgnoreCase("")) {
            // Slash-separated values are trimmed part by part and rejoined, and only the first two
            // parts are kept. With "45/78", mode 1 gives "4/7", mode 2 gives "5/8", and mode 3
            // gives "45/78".
            if (input.contains("/")) {
                String [] multiData = input.split("/");
                for (int i = 0; i < multiData.length; i++) {
                    // The first part replaces the cell's text, clearing whatever a reused view
                    // held. The second part is then appended to it.
                    if(i == 0){
                        if(digitValue == 1){
                            // Modes 1 and 2 need every shown part to be non-empty, because
                            // substring on an empty string throws; for example, "/7" splits into
                            // "" and "7".
                            textView.setText(multiData[i].substring(0,1));
                        }else if(digitValue == 2){
                            textView.setText(multiData[i].substring(multiData[i].length() - 1));
                        }else{
                            textView.setText(multiData[i]);
                        }
                    }else if(i == 1){
                        if(digitValue == 1){
                            textView.setText(textView.getText().toString()+"/"+multiData[i].substring(0,1));
                        }else if(digitValue == 2){
                            textView.setText(textView.getText().toString()+"/"+multiData[i].substring(multiData[i].length() - 1));
                        }else{
                            textView.setText(textView.getText().toString()+"/"+multiData[i]);
                        }
                    }
                }
            }else{
                if(digitValue == 1){
                    textView.setText(input.substring(0,1));
                }else if(digitValue == 2){
                    textView.setText(input.substring(input.length() - 1));
                }else{
                    textView.setText(input);
                }
            }
        }else{
            textView.setText("");
        }
    }

    /**
     * Changes the trimming mode and calls notifyDataSetChanged, so getView runs again for the
     * visible rows with the new mode.
     */
    public void setDigitValue(int i) {
        digitValue = i;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's eleven TextViews. The constructor binds them by id through ButterKnife, and
     * the row view keeps this holder as its tag for reuse.
     */
    public class MyViewHolder {
        @Bind(R.id.index0)
        TextView index0;
        @Bind(R.id.index1)
        TextView index1;
        @Bind(R.id.index2)
        TextView index2;
        @Bind(R.id.index3)
        TextView index3;
        @Bind(R.id.index4)
        TextView index4;
        @Bind(R.id.index5)
        TextView index5;
        @Bind(R.id.index6)
        TextView index6;
        @Bind(R.id.index7)
        TextView index7;
        @Bind(R.id.index8)
        TextView index8;
        @Bind(R.id.index9)
        TextView index9;
        @Bind(R.id.index10)
        TextView index10;
        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
