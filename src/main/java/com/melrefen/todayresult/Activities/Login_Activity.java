/*
 * Login_Activity's onCreate binds the views and runs declaration. declaration starts ads, jumps to
 * Ticket_Activity when a user ID is already saved, and sets up the toolbar and the keyboard Done
 * action. The button and the Done key both lead to setBtnLogin. That method validates the number,
 * checks connectivity, saves the Firebase token as the user ID if none is stored, and then sends
 * the sign-up request. A response with success "1" clears the field and opens Ticket_Activity. The
 * saved user ID is the shared state that links a later launch's redirect to an earlier login
 * attempt.
 */
package com.melrefen.todayresult.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.melrefen.todayresult.Interface.RestServices;
import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.SaveSharedPreferences;
import com.melrefen.todayresult.UtilClass.UtilityClass;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry screen that asks for a mobile number, signs it up and opens Ticket_Activity. If a user ID
 * is already stored, it goes there straight away.
 */
public class Login_Activity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.btnLogin)
    Button btnLogin;

    /**
     * Holds the most recent parsed sign-up response.
     */
    JSONObject resultJsonObject = new JSONObject();

    Typeface typeface;

    UtilityClass utilityClass;

    Retrofit retrofit;
    RestServices restServices;
    ConstantClass constantClass;
    String mobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        declaration();
        initialization();
    }

    private void declaration() {
        // Starts the Mobile Ads SDK with the app's ad ID before any ad on later screens loads.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // A non-empty stored user ID counts as already logged in. Ticket_Activity is started, but
        // setup here continues and this activity stays on the back stack, because nothing finishes
        // it.
        if (SaveSharedPreferences.getUserID(Login_Activity.this).length() != 0) {
            Intent homeIntent = new Intent(Login_Activity.this, Ticket_Activity.class);
            startActivity(homeIntent);
        }
        utilityClass = new UtilityClass(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Today's Lottery Result");
        // The keyboard's Done action runs the same login path as the button. Only that action
        // reports handled, so other editor actions keep their default behaviour.
        etMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setBtnLogin();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void initialization() {
    }

    /**
     * Reached from the ButterKnife click binding and from the Done key listener.
     */
    @OnClick(R.id.btnLogin)
    public void setBtnLogin() {
        if (checkValidation()) {
            if (utilityClass.isInternetConnection()) {
                if (SaveSharedPreferences.getUserID(Login_Activity.this).length() == 0) {
                    // The token is stored before the request is sent, so it remains stored
                    // whatever the server answers.
                    SaveSharedPreferences.setUserID(this, FirebaseInstanceId.getInstance().getToken());
                }
                signUpRestService();
            } else {
                utilityClass.toast("Please check you internet settings!!");
            }
        }

    }

    /**
     * Checks only text length. Empty text shows one message, and fewer than 10 characters shows
     * another. For example, "12345" fails, while any text of 10 or more characters, such as
     * "98765432101", passes.
     */
    private boolean checkValidation() {
        boolean ret = true;
        if (etMobile.getText().toString().equalsIgnoreCase("")) {
            utilityClass.toast("Please enter Mobile Number");
            ret = false;
        } else {
            if (etMobile.getText().toString().length() < 10) {
                utilityClass.toast("Enter 10 digit for login");
                ret = false;
            }

        }
        return ret;
    }

    public void signUpRestService() {
        utilityClass.processDialogStart();
        // A new Retrofit client and service proxy are built on every login attempt.
        retrofit = new Retrofit.Builder().baseUrl("https://results.example").addConverterFactory(GsonConverterFactory.create()).build();
        restServices = retrofit.create(RestServices.class);
        Call<JsonObject> call = restServices.signUpLogin(etMobile.getText().toString());
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is closed first so it goes away on every response, including the
                // early return below.
                utilityClass.processDialogStop();
                // Retrofit gives a null body for unsuccessful HTTP responses, so those are only
                // logged.
                if (response.body() == null) {
                    Log.e("Error", response.toString());
                    return;
                }
                try {
                    // Converts the Gson JsonObject to an org.json object by round-tripping it
                    // through its string form.
                    resultJsonObject = new JSONObject(response.body().toString());
                    Log.d("SignUp Pass Result : ", resultJsonObject.toString());
                    // success is compared as text. optString returns "" when the key is missing,
                    // so a missing flag falls into the else branch.
                    if (resultJsonObject.optString("success").equalsIgnoreCase("1")) {
                        etMobile.setText("");
                        // Both branches show the server's Data.status text as the toast.
                        utilityClass.toast(resultJsonObject.optJSONObject("Data").optString("status") );
                        Intent homeIntent = new Intent(Login_Activity.this, Ticket_Activity.class);
                        startActivity(homeIntent);
                    } else {
                        utilityClass.toast(resultJsonObject.optJSONObject("Data").optString("status") );
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure closes the dialog and logs the error; the user sees no
                // message.
                utilityClass.processDialogStop();
                Log.e("Error", t.toString());
            }

        });
    }
}
