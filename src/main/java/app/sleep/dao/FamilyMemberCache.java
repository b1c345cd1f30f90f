/*
 * Holds the family member list in memory in a single shared instance and mirrors it to shared
 * preferences as a JSON string under one key. save writes the current list, and load replaces the
 * list with whatever is stored; both touch the preferences only while holding DataManager.lock.
 */
package app.sleep.dao;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.data.model.FamilyMember;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the family member list and stores it as JSON in the shared preferences.
 */
public class FamilyMemberCache {

    /**
     * Holder-class singleton: the instance is created the first time Holder is touched, and JVM
     * class initialisation makes that happen once.
     */
    public static class Holder {
        public static final FamilyMemberCache instance = new FamilyMemberCache();
    }

    public Object lock = new Object();

    public List<FamilyMember> familyMembers;

    private FamilyMemberCache() {
    }

    public final void save() {
        DataManager dataManager = DataManager.instance;
        String json = new Gson().toJson(familyMembers);
        synchronized (dataManager.lock) {
            if (!TextUtils.isEmpty(json)) {
                SharedPreferences.Editor editor = dataManager.prefs.edit();
                editor.putString("FAIMLY_MEMBER_INFO", json);
                editor.apply();
            }
        }
    }

    public final void load() {
        // The empty list is assigned first, so a missing key or a JSON parse failure leaves an
        // empty list rather than the previous contents.
        familyMembers = new ArrayList<>();
        DataManager dataManager = DataManager.instance;
        String json;
        synchronized (dataManager.lock) {
            json = dataManager.prefs.getString("FAIMLY_MEMBER_INFO", null);
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                Type familyMemberType = new TypeToken<List<FamilyMember>>(){}.getType();
                familyMembers = new Gson().fromJson(json, familyMemberType);
            } catch (JsonParseException ex) {
                ex.printStackTrace();
            }
        }
    }
}
