/*
 * Holds in-memory state shared across the app: a JSON object, a two-dimensional String array and
 * an ads flag that starts as true. GetInstance creates the single instance on first call and
 * returns it afterwards, and the data lasts only as long as the process. clearlist resets the JSON
 * to an empty object and the array to null but leaves the ads flag unchanged.
 */
package com.melrefen.todayresult.UtilClass;

import org.json.JSONObject;

public class Singleton {

    private static Singleton mInstance = null;

    JSONObject allJsonObject = new JSONObject();
    String[][] allStringArrayData;
    boolean isAdsLoad = true;

    public static Singleton GetInstance() {
        if (mInstance == null) {
            mInstance = new Singleton();
        }
        return mInstance;
    }

    public void clearlist(){
        allJsonObject = new JSONObject();
        allStringArrayData = null;
    }

    public JSONObject getAllJsonObject() {
        return allJsonObject;
    }

    public void setAllJsonObject(JSONObject allJsonObject) {
        this.allJsonObject = allJsonObject;
    }

    public String[][] getAllStringArrayData() {
        return allStringArrayData;
    }

    public void setAllStringArrayData(String[][] allStringArrayData) {
        this.allStringArrayData = allStringArrayData;
    }

    public boolean isAdsLoad() {
        return isAdsLoad;
    }

    public void setAdsLoad(boolean adsLoad) {
        isAdsLoad = adsLoad;
    }
}
