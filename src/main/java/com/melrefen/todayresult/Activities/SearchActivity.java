/*
 * Shows a shared grid of strings in a table with fixed headers and marks the cells that contain a
 * typed search text. onCreate binds the views, then declaration takes the grid from Singleton,
 * sizes a working copy, wires the search field and loads a banner ad. A search, from the button or
 * the keyboard's search action, rebuilds the copy from the grid with ",1" appended to matching
 * body cells, and setAdapter shows that copy through a new MatrixSearchTableAdapter at the current
 * textSize. The zoom buttons change textSize and rebuild the adapter on the same copy.
 */
package com.melrefen.todayresult.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.Singleton;
import com.melrefen.todayresult.UtilClass.UtilityClass;
import com.melrefen.todayresult.adapters.MatrixSearchTableAdapter;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.ivZoomIn)
    ImageView ivZoomIn;
    @Bind(R.id.ivZoomOut)
    ImageView ivZoomOut;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.ad_view)
    AdView ad_view;

    /**
     * Text size handed to each new adapter; the adapter takes it only at construction, so a change
     * shows only after setAdapter runs again.
     */
    int textSize = 18;
    int digitCount = 3;
    double fontSize;
    UtilityClass utilityClass;
    JSONObject resultJsonObject = new JSONObject();
    int ticketNumber = 0;
    Typeface font;
    TableFixHeaders tableFixHeaders;
    MatrixSearchTableAdapter<String> matrixTableAdapter;
    /**
     * allStringArrayData is the grid read from Singleton; tmpAllStringArrayData is the marked copy
     * the adapter displays, rewritten in full by each search.
     */
    String[][] allStringArrayData, tmpAllStringArrayData;

    int sheetNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView because it looks the ids up in the inflated layout,
        // and declaration must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        declaration();
    }

    private void declaration() {
        utilityClass = new UtilityClass(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        font = Typeface.createFromAsset(getAssets(),
                "AvenirNextLTPro-Demi.otf");

        //Customizing Search Edittext
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // setAdapter turns focus off on the search field, so a touch turns touch focus
                // back on; returning false lets the field still handle the touch and open the
                // keyboard.
                etSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action runs a search; any other action returns false
                // so the default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    setTvSearch();
                    handled = true;
                }
                return handled;
            }
        });

        tableFixHeaders = (TableFixHeaders) findViewById(R.id.table);
        fontSize = textSize;

        // The grid is read once here; later searches all scan this same reference.
        allStringArrayData = Singleton.GetInstance().getAllStringArrayData();

        // The width is taken from row 0, so the grid needs at least one row. An empty array throws
        // here.
        // The copy has the same shape but starts all null. setTvSearch fills it before the adapter
        // first reads it.
        tmpAllStringArrayData = new String[allStringArrayData.length][allStringArrayData[0].length];

        // Add Banner Ad
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("82CE3EE53917BBB6D4728D533EF2FED9")
                .build();
        ad_view.loadAd(adRequest);
    }

    @OnClick(R.id.ivBack)
    public void setIvBack() {
        finish();
    }

    public void setAdapter() {
        // Dropping focus from the search field keeps it from holding the cursor over the results;
        // the touch listener restores focus on the next tap.
        etSearch.setFocusable(false);/*cancelling focus */
        tableFixHeaders.setVisibility(View.VISIBLE);
        ivZoomIn.setVisibility(View.VISIBLE);
        ivZoomOut.setVisibility(View.VISIBLE);
        // A fresh adapter is built every time, carrying the current textSize and whatever the last
        // search wrote into the copy.
        matrixTableAdapter = new MatrixSearchTableAdapter<String>(this, tmpAllStringArrayData, textSize);
        tableFixHeaders.setAdapter(matrixTableAdapter);
    }

    @OnClick(R.id.ivZoomIn)
    public void setIvZoomIn() {
        // Zoom does nothing until a first search has created an adapter. Each click changes the
        // size by 1 from the starting 18, and zoom-out stops at 1.
        if (matrixTableAdapter != null) {
            textSize++;
            setAdapter();
        }
    }

    @OnClick(R.id.ivZoomOut)
    public void setIvZoomOut() {
        if (matrixTableAdapter != null && textSize > 1) {
            textSize--;
            setAdapter();
        }
    }

    @OnClick(R.id.tvSearch)
    public void setTvSearch() {
        //hide keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus, and then there is no window token
        // to hide the keyboard with.
        View focusedView = getWindow().getCurrentFocus();
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        String searchData = etSearch.getText().toString();

        // Every row is scanned to the width of row 0; if a row is shorter, the read throws
        // ArrayIndexOutOfBoundsException, which is caught, and that copy cell keeps its earlier
        // value.
        for (int i = 0; i < allStringArrayData.length; i++) {
            for (int j = 0; j < allStringArrayData[0].length; j++) {
                try {

                    // Row 0 and column 0 are headers and are copied unchanged. A body cell "4521"
                    // with search "52" becomes "4521,1", while with search "9" it stays "4521". An
                    // empty search marks every body cell, since contains("") is true.
                    if ((i == 0) || (j == 0))
                        tmpAllStringArrayData[i][j] = allStringArrayData[i][j];
                    else if (allStringArrayData[i][j].contains(searchData))
                        tmpAllStringArrayData[i][j] = allStringArrayData[i][j] + ",1";
                    else
                        tmpAllStringArrayData[i][j] = allStringArrayData[i][j];

                } catch (NullPointerException e) {
                    // A null body cell makes contains throw, so its copy cell becomes an empty
                    // string; a null header cell is copied as null without an exception.
                    e.printStackTrace();
                    tmpAllStringArrayData[i][j] = "";
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs after every search, even when nothing matched.
        setAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home arrow enabled in declaration closes the activity like the back icon, then
            // falls through to the default handling.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
