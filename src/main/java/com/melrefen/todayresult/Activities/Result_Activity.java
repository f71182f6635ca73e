/*
 * Shows a results table for the ticket number passed in the "key" extra. declaration reads that
 * extra, sets up the toolbar and the banner and interstitial ads, records the current time, and
 * fetches data through getResultRestService. In the response's "data" array, row 0 supplies the
 * header titles. setDisplayData fills the header views, stores a string grid of all rows in
 * Singleton for SearchActivity, and gives rows 1 onward to ResultListAdapter. Menu items switch
 * digitCount among 3, 1 and 2 and push it to the adapter, open search only once a grid exists, or
 * fetch again. The banner ad view is paused, resumed and destroyed with the activity.
 */
package com.melrefen.todayresult.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;
import com.melrefen.todayresult.Interface.RestServices;
import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.Singleton;
import com.melrefen.todayresult.UtilClass.UtilityClass;
import com.melrefen.todayresult.adapters.ResultListAdapter;

import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Result_Activity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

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

    @Bind(R.id.lvItem)
    ListView lvItem;



    AdView ad_view;

    Typeface font;
    UtilityClass utilityClass;
    /**
     * Holds the latest parsed server response; setDisplayData reads its "data" array.
     */
    JSONObject resultJsonObject = new JSONObject();

    JSONArray headerJsonArray = new JSONArray();
    JSONArray dataJsonArray = new JSONArray();

    /**
     * Replaced in declaration by the intent's extras bundle.
     */
    Bundle ticketBundle = new Bundle();

    /**
     * Rows shown in the list: every data row except the header row 0.
     */
    LinkedList<JSONObject> llResultList = new LinkedList<>();
    Retrofit retrofit;
    RestServices restServices;
    ConstantClass constantClass;
    ResultListAdapter resultListAdapter;

    int  sheetNumber;

    /**
     * digitCount starts at 3, the value the mnD menu item selects; mnF sets 1 and mnL sets 2.
     */
    int ticketNumber = 0, digitCount = 3;
    int textSize = 18;
    /**
     * Overwritten in declaration with Date.toString text, which setDisplayData reformats to
     * dd/MM/yy.
     */
    String toDay = "00/00/00";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        declaration();
    }

    private void declaration() {
       utilityClass = new UtilityClass(this);
         ticketBundle = getIntent().getExtras();
            // The "key" extra must be a decimal integer string. Otherwise Integer.parseInt throws
            // NumberFormatException and the activity fails during onCreate.
            ticketNumber = Integer.parseInt(ticketBundle.getString("key"));


        Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        setSupportActionBar(toolbar);
        // The toolbar title is just the ticket number as text.
        getSupportActionBar().setTitle( "" + ticketNumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ad_view = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_view.loadAd(adRequest);

        utilityClass.adViewInterstitialAd(adRequest);
        // Date.toString produces text in the "EEE MMM dd HH:mm:ss zzz yyyy" shape that the
        // header's date parse expects.
        toDay = String.valueOf(new Date());
        // Loads data right away, without the connectivity check the refresh menu item makes.
        getResultRestService();
    }

    private void initialization() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue = true;
        int id = item.getItemId();
        // The toolbar's up arrow simply closes this screen.
        if (id == android.R.id.home) {
            finish();
        }else if (id== R.id.mnD){
            // Each digit option updates the adapter only when the value actually changes.
            if (3 != digitCount) {
                digitCount = 3;
                setAdapter();
            }
        }else if (id== R.id.mnF){
            if (1 != digitCount) {
                digitCount = 1;
                setAdapter();
            }
        }else if (id== R.id.mnL){
            if (2 != digitCount) {
                digitCount = 2;
                setAdapter();
            }

        } else if (id== R.id.mnSearch){
            // Search opens only once a grid has been stored in Singleton by setDisplayData.
            if (Singleton.GetInstance().getAllStringArrayData() != null) {
                startActivity(new Intent(this, SearchActivity.class));
            } else {
                utilityClass.toast("Data not found");
            }
        } else if (id== R.id.mnRefresh){
            if (utilityClass.isInternetConnection()) {
               getResultRestService();
            } else {
                utilityClass.toast("Please check you internet settings!!");
            }

        } else {
            // Items this activity handles return true; any other id is passed to the superclass.
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;

    }



    public void getResultRestService() {
        utilityClass.processDialogStart();
        // A one-minute connect timeout and a one-minute read timeout; the client and Retrofit are
        // rebuilt on each fetch or refresh.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1  , TimeUnit.MINUTES)
                .build();
        retrofit =  new Retrofit.Builder()
                .baseUrl("https://results.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        restServices = retrofit.create(RestServices.class);
        // The ticket number is sent with "0" appended as text, so ticket 12 is sent as "120",
        // together with the fixed second argument "3".
        Call<JsonObject> call = restServices.getResult(ticketNumber + "0", "3");
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is closed before any check, so it goes away on every response.
                utilityClass.processDialogStop();
                if (response.body() == null) {
                    Log.e("Error", response.toString());
                    return;
                }
                try {
                    resultJsonObject = new JSONObject(response.body().toString());
                    Log.d("Lottery  Result : ", resultJsonObject.toString());
                    // Only a non-empty "data" array is rendered; an empty one shows a toast and
                    // leaves the previous display unchanged.
                    if (resultJsonObject.optJSONArray("data").length() > 0) {
                        setDisplayData();
                    }else {
                        utilityClass.toast("Data not found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                utilityClass.processDialogStop();
                Log.e("Error", t.toString());
            }

        });
    }

    public void setDisplayData() {
        JSONArray tableRows = resultJsonObject.optJSONArray("data");


        // The first row holds the column headers, filled in reverse order
        JSONArray tmpTitleJsonArray = tableRows.optJSONObject(0).optJSONArray("test");
        // index0 always shows the device's current date as dd/MM/yy, not a value from the server.
        index0.setText(UtilityClass.formatDateFormating("EEE MMM dd HH:mm:ss zzzz yyyy", "dd/MM/yy", toDay));
        // The header is filled in reverse: index1 gets entry 10, down to index10, which gets entry
        // 1. Row 0's "test" array therefore needs at least 11 entries, and its entry 0 is not
        // shown here.
        index1.setText(tmpTitleJsonArray.opt(10).toString());
        index2.setText(tmpTitleJsonArray.opt(9).toString());
        index3.setText(tmpTitleJsonArray.opt(8).toString());
        index4.setText(tmpTitleJsonArray.opt(7).toString());
        index5.setText(tmpTitleJsonArray.opt(6).toString());
        index6.setText(tmpTitleJsonArray.opt(5).toString());
        index7.setText(tmpTitleJsonArray.opt(4).toString());
        index8.setText(tmpTitleJsonArray.opt(3).toString());
        index9.setText(tmpTitleJsonArray.opt(2).toString());
        index10.setText(tmpTitleJsonArray.opt(1).toString());

        // SearchActivity's grid: every row in the order shown here, entry 0 then entries 10 to 1.
        String[][] allStringArrayData = new String[tableRows.length()][11];
        // Unlike the list, the grid includes the header row, so grid row i matches table row i;
        // for example, grid cell [i][1] holds entry 10 of row i.
        for (int i = 0; i < tableRows.length(); i++) {
            JSONArray testJsonArray = tableRows.optJSONObject(i).optJSONArray("test");
            for (int j = 0; j < 11; j++) {
                allStringArrayData[i][j] = testJsonArray.opt(j == 0 ? 0 : 11 - j).toString();
            }
        }
        Singleton.GetInstance().setAllStringArrayData(allStringArrayData);

        // getResultRestService calls this method only when the array is non-empty, so this check
        // holds on that path.
        if (tableRows.length() > 0) {
            llResultList.clear();
            // Starts at 1 to skip the header row; a table of 5 rows gives 4 list items.
            for (int i = 1; i < tableRows.length(); i++) {
                llResultList.add(tableRows.optJSONObject(i));
            }
            // A new adapter is built on every load with the current digitCount; setAdapter then
            // sends the same value again.
            resultListAdapter = new ResultListAdapter(this, digitCount, llResultList);
            lvItem.setAdapter(resultListAdapter);
            setAdapter();
        }
    }
    /**
     * Pushes the current digitCount to the adapter. It does nothing before the first successful
     * load, because the adapter is still null then.
     */
    public void setAdapter() {
        if (resultListAdapter != null) {
            resultListAdapter.setDigitValue(digitCount);
        }
    }

    @Override
    public void onPause() {
        // The ad view is paused and destroyed before the superclass call, and resumed after it.
        if (ad_view != null) {
            ad_view.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ad_view != null) {
            ad_view.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (ad_view != null) {
            ad_view.destroy();
        }
        super.onDestroy();
    }
}
