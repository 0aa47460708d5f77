/*
 * Maps JSON text onto model objects with Gson and loads the bundled country list from an assets
 * file. getCountries reads the raw text through getAssetsJSON, splits it with org.json and
 * converts each element with fromJson. findByCountryDialCode then searches that list.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.models.Country;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {

    public static  <T> List<T> listFromJson(String json, Class<T> classType){

        Gson gson = new Gson();
        // TypeToken.getParameterized keeps the element class at run time; with List.class alone
        // Gson would build generic maps instead of T objects.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, classType).getType());
    }

    public static <T>T fromJson(String json, Class<T> classType) {
       Gson gson = new Gson();

        return gson.fromJson(json,classType);
    }

    /**
     * A JSONException ends parsing but keeps the countries added before it, so a malformed entry
     * shortens the list instead of failing the call.
     */
    public static List<Country> getCountries(Context context) {
        String jsonFileString = getAssetsJSON(context,"countries.json");
        List<Country> countries = new ArrayList<>();
        JSONArray countriesArr = null;
        try {
            countriesArr = new JSONArray(jsonFileString);
            for (int i = 0; i < countriesArr.length(); i++){
                JSONObject object = countriesArr.getJSONObject(i);
                // Each object is turned back into text so Gson can map it onto Country.
                countries.add(GsonUtils.fromJson(object.toString(), Country.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return countries;
    }
    
    /**
     * Linear search that returns the first exact, case-sensitive dial-code match, or null.
     */
    public static Country findByCountryDialCode(List<Country> countries,String dialCode){
        for (Country country : countries) {
            if(country.getDialCode().equals(dialCode)){
                return country;
            }
        }
        return null;
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. Any
     * IOException, such as a missing asset, returns null.
     */
    public static String getAssetsJSON(Context c,String filename) {
        String json = null;
        try {
            InputStream is = c.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
