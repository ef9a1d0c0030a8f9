/*
 * Stand-in for the JPush SDK service base class (cn.jpush.android.service.JCommonService), which is
 * not served. A plain service that binds nothing and stays stopped until started.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
