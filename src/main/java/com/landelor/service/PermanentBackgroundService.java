/*
 * Keeps the application object from onCreate, refuses binding, and on destruction passes the
 * application's current service state to its lifecycle component before the platform teardown.
 */
package com.landelor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.landelor.UninitializeLearnApplication;

public class PermanentBackgroundService extends Service {
    UninitializeLearnApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = (UninitializeLearnApplication)getApplication();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        app.components.lifecycle.onServiceDestroyed(app.getServiceState());
        super.onDestroy();
    }
}
