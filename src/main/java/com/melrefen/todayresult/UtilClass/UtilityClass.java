package com.melrefen.todayresult.UtilClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers shared by the screens: connectivity check, toasts, the progress dialog, the interstitial
 * ad and date re-formatting.
 */
public class UtilityClass {

    Context context;
    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;

    public UtilityClass(Context context) {
        this.context = context;
    }

    public boolean isInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void processDialogStart() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void processDialogStop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows one interstitial ad once it has loaded, only while Singleton's isAdsLoad is true, and
     * then turns that flag off.
     */
    public void adViewInterstitialAd(AdRequest adRequest) {
        if (!Singleton.GetInstance().isAdsLoad()) {
            return;
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(SaveSharedPreferences.local);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (Singleton.GetInstance().isAdsLoad()) {
                    Singleton.GetInstance().setAdsLoad(false);
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Parses text with inPattern and returns it written with outPattern, or the text unchanged
     * when it does not match inPattern.
     */
    public static String formatDateFormating(String inPattern, String outPattern, String text) {
        try {
            return new SimpleDateFormat(outPattern, Locale.US).format(new SimpleDateFormat(inPattern, Locale.US).parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
            return text;
        }
    }
}
