/*
 * Keeps a short recent-items list of strings as a JSON array, stored under entry key in a
 * preferences file named uniqueKey. addList loads the list, resets it when it has grown too long,
 * moves a repeated item to the end and writes it back, so after each add the newest item is last.
 */
package com.cylatec.onnpartner.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchSharedPreferences {
    private static final int MAX_STORAGE = 10;

    public static void addList(Context context, String uniqueKey, String key, String item){
        List list = loadList(context, uniqueKey, key);


        if(list == null)
            list = new ArrayList<>();

        // Sizes run from 1 to 11. At size 10 the test 10 > 10 is false, and the add makes 11. The
        // next call sees 11, empties the list and deletes the whole file, leaving only the new
        // item.
        if(list.size()>MAX_STORAGE){
            list.clear();
            deleteList(context, uniqueKey);
        }

        // Removing first keeps each item once and moves a repeat to the newest position.
        if(list.contains(item))
            list.remove(item);

        list.add(item);

        storeList(context, uniqueKey,key, list);

    }

    public static void deleteList(Context context, String uniqueKey){

        SharedPreferences sharedPreferencesDelete = context.getSharedPreferences(uniqueKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesDelete.edit();
        // clear empties every entry in the uniqueKey file, not only one key.
        editor.clear();
        editor.commit();

    }
    public static ArrayList loadList(Context context, String uniqueKey, String key){

        SharedPreferences sharedPreferencesLoad = context.getSharedPreferences(uniqueKey, Context.MODE_PRIVATE);

        if(sharedPreferencesLoad.contains(key)){
            String jsonString = sharedPreferencesLoad.getString(key, null);
            Gson gson = new Gson();
            String[] myArray = gson.fromJson(jsonString, String[].class);
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that addList can
            // remove from and add to.
            List<String> prefList = Arrays.asList(myArray);
            ArrayList<String> list = new ArrayList<String>(prefList);
            return list;
        }else
            return null;


    }

    public static void storeList(Context context, String uniqueKey, String key, List list){

        SharedPreferences sharedPreferencesStore = context.getSharedPreferences(uniqueKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencesStore.edit();
        Gson gson = new Gson();
        String jsonString = gson.toJson(list);
        editor.putString(key, jsonString);
        editor.commit();

    }
}
