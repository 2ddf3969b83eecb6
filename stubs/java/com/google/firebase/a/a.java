// Stand-in for Firebase Analytics (obfuscated com.google.firebase.a.a): logged events are kept in a list.
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static a instance;
    public final List<Pair<String, Bundle>> events = new ArrayList<Pair<String, Bundle>>();

    public static a getInstance(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<String, Bundle>(name, params));
    }
}
