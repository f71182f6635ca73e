/*
 * Wraps the app's default SharedPreferences with one static setter and one static getter per key,
 * so any code holding a Context can read or write a value without keeping a preferences object.
 * Every setter opens its own editor, writes a single key and calls commit, which writes to disk
 * synchronously on the calling thread. The String getters return "" for a missing key and
 * getBollColor returns 5, so callers cannot tell an unset key from one stored as empty. cleardata
 * resets only the login object and the token.
 */
package com.melrefen.todayresult.UtilClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class SaveSharedPreferences {
    /**
     * These strings are the stored key names; changing one makes values saved under the old name
     * unreachable.
     */
    static final String TOKON = "tokon";
    static final String REFRESHTOKON = "refreshToken";
    static final String EXPIRESIN = "expiresIn";
    static final String OldTime = "oldTime";
    static final String AndroidID = "androidID";
    static final String UserID = "UserID";
    static final String UID = "UID";
    static final String PassWord = "PassWord";
    static final String FBLogin = "FBlogin";
    static final String GPLogin = "GPlogin";
    static final String checkRegister = "checkRegi";
    static final String Language = "Language";
    static final String DateTime = "dateTime";
    static final String UserAccObj = "UserAccObj";
    static final String LoginObj = "LoginObject";
    static final String BollColor = "bollColor";

    /**
     * Unlike the keys above, local is public, and no method in this class reads or writes it.
     */
    public final static String local = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Every accessor goes through the package-wide default preferences file, so these keys share
     * it with any other code that uses the defaults and must not collide.
     */
    static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setUserAccObj(Context ctx, String userAccObj) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(UserAccObj, userAccObj);
        // commit blocks until the write reaches disk, so calling it on the main thread adds disk
        // I/O there.
        editor.commit();
    }

    public static void setLoginObj(Context ctx, String loginObj) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(LoginObj, loginObj);
        editor.commit();
    }

    public static void setTokon(Context ctx, String tokon) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(TOKON, tokon);
        editor.commit();
    }

    public static void setAndroidID(Context ctx, String androidID) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(AndroidID, androidID);
        editor.commit();
    }

    public static void setRefreshtokon(Context ctx, String refreshtokon) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(REFRESHTOKON, refreshtokon);
        editor.commit();
    }

    public static void setExpiresin(Context ctx, String expiresin) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(EXPIRESIN, expiresin);
        editor.commit();
    }

    public static void setOldTime(Context ctx, String oldTime) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(OldTime, oldTime);
        editor.commit();
    }

    public static void setUserID(Context ctx, String userID) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(UserID, userID);
        editor.commit();
    }

    /**
     * MyFirebaseMessagingService calls this with "1" whenever a notification message arrives.
     */
    public static void setUID(Context ctx, String uid) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(UID, uid);
        editor.commit();
    }

    public static void setPassWord(Context ctx, String passWord) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PassWord, passWord);
        editor.commit();
    }

    public static void setFBLogin(Context ctx, String FBData) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(FBLogin, FBData);
        editor.commit();
    }

    public static void setGPLogin(Context ctx, String GPData) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(GPLogin, GPData);
        editor.commit();
    }

    public static void setCheckRegister(Context ctx, String register) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(checkRegister, register);
        editor.commit();
    }

    public static void setLanguage(Context ctx, String language) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(Language, language);
        editor.commit();
    }

    public static void setDateTime(Context ctx, String dateTime) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(DateTime, dateTime);
        editor.commit();
    }

    /**
     * Stored with putInt, so this key must be read with getInt; reading it as a String would raise
     * a ClassCastException.
     */
    public static void setBollColor(Context ctx, int bollColor) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(BollColor, bollColor);
        editor.commit();
    }

    public static String getUserAccObj(Context ctx) {
        return getSharedPreferences(ctx).getString(UserAccObj, "");
    }

    public static String getLoginObj(Context ctx) {
        return getSharedPreferences(ctx).getString(LoginObj, "");
    }

    public static String getUserID(Context ctx) {
        return getSharedPreferences(ctx).getString(UserID, "");
    }

    public static String getUID(Context ctx) {
        return getSharedPreferences(ctx).getString(UID, "");
    }

    public static String getPassWord(Context ctx) {
        return getSharedPreferences(ctx).getString(PassWord, "");
    }

    public static String getTokon(Context ctx) {
        return getSharedPreferences(ctx).getString(TOKON, "");
    }

    public static String getAndroidID(Context ctx) {
        return getSharedPreferences(ctx).getString(AndroidID, "");
    }

    public static String getRefreshtokon(Context ctx) {
        return getSharedPreferences(ctx).getString(REFRESHTOKON, "");
    }

    public static String getExpiresin(Context ctx) {
        return getSharedPreferences(ctx).getString(EXPIRESIN, "");
    }

    public static String getOldTime(Context ctx) {
        return getSharedPreferences(ctx).getString(OldTime, "");
    }

    public static String getFBLogin(Context ctx) {
        return getSharedPreferences(ctx).getString(FBLogin, "");
    }

    public static String getGPLogin(Context ctx) {
        return getSharedPreferences(ctx).getString(GPLogin, "");
    }

    public static String getCheckRegister(Context ctx) {
        return getSharedPreferences(ctx).getString(checkRegister, "");
    }

    public static String getLanguage(Context ctx) {
        return getSharedPreferences(ctx).getString(Language, "");
    }

    public static String getDateTime(Context ctx) {
        return getSharedPreferences(ctx).getString(DateTime, "");
    }

    public static int getBollColor(Context ctx) {
        // Returns 5 until setBollColor has been called at least once.
        return getSharedPreferences(ctx).getInt(BollColor, 5);
    }

    /**
     * Writes "" instead of removing the keys, which getLoginObj and getTokon report the same way
     * as a missing key; user id, password, refresh token and the other keys are kept.
     */
    public static void cleardata(Context ctx) {
        Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(LoginObj, "");
        editor.putString(TOKON, "");
        editor.commit();
    }

}
