// Stand-in for the wrapper's RateJar floatService: a bindable service that shows nothing.
package com.prilarix.RateJar;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class floatService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
