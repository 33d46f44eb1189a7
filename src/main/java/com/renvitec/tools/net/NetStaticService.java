/*
 * Samples this app's running network traffic on a timer thread and broadcasts when throughput
 * stays low. onCreate starts a Timer whose RefreshTask runs every NET_CEHCK_INTERVAL ms. Each run
 * adds received and sent kilobytes, divides the change by the whole seconds since the previous
 * run, and counts consecutive low readings in service fields that the task shares. When the count
 * reaches SURE_WEAK_TIMES_LIMIT, the broadcast goes out through the Handler and the count starts
 * over. onDestroy cancels the Timer.
 */
package com.renvitec.tools.net;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class NetStaticService extends Service {


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default restart behaviour. The timer is started in onCreate, not here, so
        // repeated start commands do not add more timers.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Created along with the service, so it posts to the thread that creates the service, and
     * sendBroadcast is handed to it rather than called on the timer thread.
     */
    private  Handler handler=new Handler();
    private  Timer timer;
    private  Intent receiverIntent;
    //检查网速的间隔 ms
    public final static long NET_CEHCK_INTERVAL=3000L;
    //第一次检查的延迟 ms
    public  final static long START_CHECK_DELAY=1000L;
    //降低的网速限制  N KB/S
    public final static int WEAK_NET_SPEED_LIMIT=30;
    //确认网络连续N次检查网速查了定义值
    public final  static int SURE_WEAK_TIMES_LIMIT=4;
    /**
     * Action of the broadcast, which carries the boolean extra "isWeakNetSpeed". It is posted only
     * after a weak result, and nothing is sent when the speed recovers.
     */
    public static final String NET_SPEED_RECEIVER_ACTION="com.renvitec.honghu.network_speed_action";

    @Override
    public void onCreate() {
        super.onCreate();
        super.onCreate();
        if(timer==null){
            timer=new Timer();
            // The first check runs after START_CHECK_DELAY (1000 ms), then every 3000 ms at a
            // fixed rate. The uid is this app's, so traffic is counted for the app alone where
            // per-uid stats are supported.
            timer.scheduleAtFixedRate(new RefreshTask(getApplicationInfo().uid),START_CHECK_DELAY,NET_CEHCK_INTERVAL);
        }
        receiverIntent=new Intent();
        receiverIntent.setAction(NET_SPEED_RECEIVER_ACTION);
    }

    /**
     * Number of consecutive checks in which both this reading and the previous one were at or
     * below WEAK_NET_SPEED_LIMIT.
     */
    private int time;
    /**
     * Running total in KB seen at the previous check, used as the baseline for the next
     * difference.
     */
    private  long rxtxTotal =0;
    private  boolean isNetBad=false;
    /**
     * Starts at 1, already below the limit, so a weak first reading counts toward the streak
     * straight away.
     */
    private double  lastSpeed =1;
    private DecimalFormat showFloatFormat= new DecimalFormat("0.00");
    /**
     * Time of the previous check in ms. The task's constructor sets it when it is still 0, and
     * each run advances it at the end.
     */
    private long lastCheckStamp=0;

    public class RefreshTask extends TimerTask{
        public boolean isFirst=true;
        public int uid=0;

        public RefreshTask(int uid) {
            this.uid = uid;
            if(lastCheckStamp==0){
                lastCheckStamp=System.currentTimeMillis();
            }
            Log.d("RefreshTask", "进程ID=="+uid);
        }

        @Override
        public void run() {
            isNetBad=false;
            // 本应用收发的总量(KB)，不支持按uid统计时取整机总量
            long total = totalRxBytes4Uid(uid) + totalTxBytes4Uid(uid);
            // The first run has no baseline, so it adopts the current total and gets a difference
            // of 0.
            if (isFirst) {
                rxtxTotal = total;
                isFirst=false;
            }

            long rxtxDiff = (total - rxtxTotal);
            long currentTimeStamp=System.currentTimeMillis();
            //计算这次网速和上次检查时间间隔
            long tempCheckTime=currentTimeStamp-lastCheckStamp;
            // Whole seconds only: 3000 ms gives 3, and the first run, about 1000 ms after
            // construction, gives 1.
            long tempSpeedSeconds=tempCheckTime/1000;
            Log.d("RefreshTask", "timeDuration 时间间隔 "+tempSpeedSeconds);
            double tempSpeed=0;
            if(tempSpeedSeconds>0){
                // The long division happens before the conversion to double, so 100 KB over 3 s
                // gives 33.0 KB/s, just above the limit of 30.
                tempSpeed= rxtxDiff/tempSpeedSeconds;
            }
            boolean isWeakSpeed=tempSpeed<=WEAK_NET_SPEED_LIMIT;
            boolean isLastWeakSpeed=lastSpeed<=WEAK_NET_SPEED_LIMIT;
            // Example: starting from lastSpeed 1, four readings of 0 KB/s take time to 1, 2, 3, 4,
            // so the fourth run, about 10 s after start, reports weak. One reading above 30 resets
            // time to 0, and the weak reading after it does not count either, because its previous
            // reading was strong.
            if(isWeakSpeed&&isLastWeakSpeed){
                time++;
            }else{
                time=0;
            }
            rxtxTotal=total;
            lastSpeed=tempSpeed;
            boolean result = time >= SURE_WEAK_TIMES_LIMIT ? true : false;
            Log.i("NetworkSpeedService", showFloatFormat.format(lastSpeed) + "KB/s");
            if (result) {
                isNetBad=true;
                Log.i("NetworkSpeedService", "网速差 "+isNetBad);
                // Because of this reset, a lasting slow connection is reported again every fourth
                // check, about every 12 s.
                time = 0;
            }
            if(isNetBad){
                handler.post(()->{
                    receiverIntent.putExtra("isWeakNetSpeed",isNetBad);
                    sendBroadcast(receiverIntent);
                });

            }
            lastCheckStamp=currentTimeStamp;

        }

        /**
        *  received data of the uid in KB, or of the whole device when per-uid stats are unsupported
        */
        public long totalRxBytes4Uid(int uid) {
            long rx = (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) ? TrafficStats.getTotalRxBytes() : TrafficStats.getUidRxBytes(uid);
            // Truncates to whole KB, so less than 1 KB of new traffic in a check reads as no
            // traffic.
            long newRx = rx / 1024;

            return newRx;
        }

        /**
        *  transmitted data of the uid in KB, or of the whole device when per-uid stats are unsupported
        */
        public long totalTxBytes4Uid(int uid) {
            long tx = (TrafficStats.getUidTxBytes(uid) == TrafficStats.UNSUPPORTED) ? TrafficStats.getTotalTxBytes() : TrafficStats.getUidTxBytes(uid);
            long newTx = tx / 1024;

            return newTx;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("NetworkSpeedService", "ondestroy");
        // Stops all further scheduled runs. A run already executing may still finish.
        timer.cancel();
        timer=null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
