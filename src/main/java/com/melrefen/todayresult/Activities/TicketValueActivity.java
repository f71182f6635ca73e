/*
 * Takes a starting ticket number from the launching intent, shows it as a title and lists it with
 * the next nine numbers, and opens Result_Activity for whichever entry is tapped. declaration
 * parses the number, fills titleNumber and tv0 to tv9, and loads one banner request into both ad
 * views. Every tap handler checks the connection through UtilityClass, writes the chosen number
 * under "key" into ticketBundle and starts Result_Activity with it; with no connection it only
 * shows a toast. ticketBundle is the bundle returned by getExtras, and each tap overwrites its
 * "key".
 */
package com.melrefen.todayresult.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melrefen.todayresult.CustomView.CustomTextViewNumber;
import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.UtilityClass;

import org.json.JSONObject;

public class TicketValueActivity extends AppCompatActivity {

    @Bind(R.id.ivTop)
    ImageView ivTop;
    @Bind(R.id.titleNumber)
    CustomTextViewNumber titleNumber;
    @Bind(R.id.tv0)
    CustomTextViewNumber tv0;
    @Bind(R.id.tv1)
    CustomTextViewNumber tv1;
    @Bind(R.id.tv2)
    CustomTextViewNumber tv2;
    @Bind(R.id.tv3)
    CustomTextViewNumber tv3;
    @Bind(R.id.tv4)
    CustomTextViewNumber tv4;
    @Bind(R.id.tv5)
    CustomTextViewNumber tv5;
    @Bind(R.id.tv6)
    CustomTextViewNumber tv6;
    @Bind(R.id.tv7)
    CustomTextViewNumber tv7;
    @Bind(R.id.tv8)
    CustomTextViewNumber tv8;
    @Bind(R.id.tv9)
    CustomTextViewNumber tv9;
    @Bind(R.id.ad_view1)
    AdView ad_view1;
    @Bind(R.id.ad_view2)
    AdView ad_view2;

    UtilityClass utilityClass;
    JSONObject resultJsonObject = new JSONObject();
    Bundle ticketBundle = new Bundle();
    ConstantClass constantClass;
    /**
     * After declaration this has been advanced ten past the starting number, so only ticketValue
     * still holds the start.
     */
    int ticketNumber = 0;
    /**
     * The starting number as text, for example "120"; setIvResult appends to it.
     */
    String ticketValue = "";
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_value);
        ButterKnife.bind(this);
        declaration();
        initialization();
    }

    private void declaration() {
        utilityClass = new UtilityClass(this);
        // Precondition: the launching intent must carry extras with a "key" string holding a whole
        // number; with no extras getExtras returns null and the next line throws, and a
        // non-numeric value makes parseInt throw.
        ticketBundle = getIntent().getExtras();
        ticketNumber = Integer.parseInt(ticketBundle.getString("key"));

        // Captured before the increments below, so it keeps the starting value.
        ticketValue = ticketNumber + "";
        titleNumber.setText(ticketValue);
        // Each line shows the current value, then adds one. From a start of 120, tv0 shows "120",
        // tv9 shows "129", and ticketNumber ends at 130. A key of "0120" is shown as "120" because
        // parsing drops the leading zero.
        tv0.setText(ticketNumber++ + "");
        tv1.setText(ticketNumber++ + "");
        tv2.setText(ticketNumber++ + "");
        tv3.setText(ticketNumber++ + "");
        tv4.setText(ticketNumber++ + "");
        tv5.setText(ticketNumber++ + "");
        tv6.setText(ticketNumber++ + "");
        tv7.setText(ticketNumber++ + "");
        tv8.setText(ticketNumber++ + "");
        tv9.setText(ticketNumber++ + "");

        // Add Banner Ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("14EF4C7E6010723D71279C128633E41D")
                .build();
        // The same request object serves both banners.
        ad_view1.loadAd(adRequest);
        ad_view2.loadAd(adRequest);
    }

    private void initialization() {

    }

    @OnClick(R.id.ivBack)
    public void setIvBack() {
        finish();
    }

    @OnClick(R.id.ivResult)
    public void setIvResult() {
        // UtilityClass decides whether a connection exists; only then is the result screen opened.
        if (utilityClass.isInternetConnection()) {

            // Sends the starting number with a zero appended, so a start of 120 sends "1200",
            // unlike the iv handlers, which send one listed number.
            ticketBundle.putString("key", ticketValue + "0");
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            // Without a connection nothing is launched and the bundle is left unchanged.
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv0)
    public void setIv0() {
        // iv0 sends tv0's text, which equals the starting number itself.
        if (utilityClass.isInternetConnection()) {

            // The value is read back from the view rather than recomputed, so it is exactly the
            // text declaration wrote.
            ticketBundle.putString("key", tv0.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv1)
    public void setIv1() {
        if (utilityClass.isInternetConnection()) {

            // The handlers for iv1 to iv9 repeat this pattern, differing only in which number view
            // they read; a change to how the result screen is launched has to be made in all
            // eleven launching handlers, including setIvResult.
            ticketBundle.putString("key", tv1.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv2)
    public void setIv2() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv2, the starting number plus two, for example "122" from a start of 120.
            ticketBundle.putString("key", tv2.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv3)
    public void setIv3() {
        if (utilityClass.isInternetConnection()) {

            // putString replaces any "key" left by an earlier tap, so the bundle carries only the
            // latest choice.
            ticketBundle.putString("key", tv3.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv4)
    public void setIv4() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv4, the starting number plus four.
            ticketBundle.putString("key", tv4.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv5)
    public void setIv5() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv5, the starting number plus five.
            ticketBundle.putString("key", tv5.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv6)
    public void setIv6() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv6, the starting number plus six.
            ticketBundle.putString("key", tv6.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv7)
    public void setIv7() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv7, the starting number plus seven.
            ticketBundle.putString("key", tv7.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv8)
    public void setIv8() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv8, the starting number plus eight.
            ticketBundle.putString("key", tv8.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

    @OnClick(R.id.iv9)
    public void setIv9() {
        if (utilityClass.isInternetConnection()) {

            // Reads tv9, the highest listed number, for example "129" from a start of 120.
            ticketBundle.putString("key", tv9.getText().toString());
            Intent i = new Intent(this, Result_Activity.class);
            i.putExtras(ticketBundle);
            startActivity(i);
        } else {
            utilityClass.toast("Please check you internet settings!!");
        }
    }

}
