/*
 * Keeps a foreground service that, on its own background thread, reads every stored web entry from
 * the Room database and starts a one-time orders worker for each, then waits a set number of
 * minutes and repeats. Callers go through the static start, which stores the interval in the
 * shared minutes field before asking the system to start the service. onStartCommand then shows
 * the foreground notification, builds a fresh handler thread and posts the repeating runnable. The
 * notification and its channel are built lazily and cached. Destroying the service drops the
 * pending run, and removing the app's task schedules a restart one second later.
 */
package com.dorsavio.services;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.webs.Webs_Aux;

import java.util.List;

public class ForegroundService extends Service {
  @SuppressLint("StaticFieldLeak")
  public static Handler handler = new Handler();
  /**
   * Minutes between runs, shared across instances. start writes it before the service starts, and
   * runnableCode reads it at each reschedule, so a new value takes effect with the next delay.
   */
  static int minutes = 1;

  /**
   * Derived from the clock when the class loads, so it falls in 1..10000 and changes between
   * process starts. For example, 1700000012345 % 10000 + 1 gives 2346. startForeground needs a
   * non-zero id, so 1 is added to the remainder.
   */
  private static final int foregroundNotificationId = (int) (System.currentTimeMillis() % 10000L) + 1;
  /**
   * Built once by getForegroundNotification and reused for every later start in the same process.
   */
  private static Notification foregroundNotification = null;

  private static String foregroundNotificationChannelName = null;
  private static String foregroundNotificationChannelDescription = null;
  /**
   * Unlike the name and description caches, this one belongs to the instance, so each new service
   * instance checks for the channel again.
   */
  private String foregroundNotificationChannelId = null;

  /**
   * Stops and then starts through the static helpers and the app context, so no live service
   * instance is needed; the new start command reposts the runnable with the new interval.
   */
  public void changeInterval(Context context, int interval) {
    stop(General_Context.getAppContext());
    start(context, interval);
  }

  public static void start(Context context, int interval) {
      minutes = interval;

      // From Android O a service started this way must call startForeground soon after, which
      // onStartCommand does as its first step.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ContextCompat.startForegroundService(context, new Intent(context, ForegroundService.class));
      } else {
        context.startService(new Intent(context, ForegroundService.class));
      }
  }

  public static void stop(Context context) {
    context.stopService(new Intent(context, ForegroundService.class));
  }

  public Notification getForegroundNotification() {
    if (foregroundNotification == null) {
      foregroundNotification =
          new NotificationCompat.Builder(
                  getApplicationContext(),
                  getForegroundNotificationChannelId()
              )
              .setSmallIcon(R.drawable.ic_notification_small)
              .setPriority(NotificationCompat.PRIORITY_MAX)
              .setSubText(getString(R.string.service_running))
              .setSound(null)
              .setOngoing(false)
              .setShowWhen(false)
              .setVisibility(NotificationCompat.VISIBILITY_SECRET)
              .build();
    }
    return foregroundNotification;
  }

  public String getForegroundNotificationChannelName() {
    if (foregroundNotificationChannelName == null) {
      foregroundNotificationChannelName = "Acme Woocommerce Manager Channel";
    }
    return foregroundNotificationChannelName;
  }

  public String getForegroundNotificationChannelDescription() {
    if (foregroundNotificationChannelDescription == null) {
      foregroundNotificationChannelDescription = "DESCRIPTION";
    }
    return foregroundNotificationChannelDescription;
  }

  /**
   * The id is assigned before the channel is built, so the recursive call in the constructor
   * arguments returns at once instead of looping. Channels exist only from Android O; on older
   * versions only the id string is returned.
   */
  public String getForegroundNotificationChannelId() {
    if (foregroundNotificationChannelId == null) {
      foregroundNotificationChannelId = "ForegroundServiceSample.NotificationChannel";
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel =
            notificationManager.getNotificationChannel(foregroundNotificationChannelId);
        if (notificationChannel == null) {
          notificationChannel =
              new NotificationChannel(
                  getForegroundNotificationChannelId(),
                  getForegroundNotificationChannelName(),
                  NotificationManager.IMPORTANCE_MIN);
          notificationManager.createNotificationChannel(notificationChannel);
          notificationChannel.setDescription(getForegroundNotificationChannelDescription());
          notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
          notificationChannel.setVibrationPattern(null);
          notificationChannel.setSound(null, null);
          notificationChannel.setShowBadge(false);
        }
      }
    }
    return foregroundNotificationChannelId;
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is only started.
    return null;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    Intent restartServiceIntent = new Intent(getApplicationContext(),this.getClass());
    restartServiceIntent.setPackage(getPackageName());

    // Android 12 and later require a mutability flag on every PendingIntent, and FLAG_ONE_SHOT
    // lets this intent fire only once.
    int PendingFlags =
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1,restartServiceIntent,PendingFlags);
    AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
    // Fires once, one second after the task is removed, on the elapsed-realtime clock, which does
    // not wake a sleeping device; the restart goes through onStartCommand again.
    alarmService.set(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + 1000,
        restartServicePendingIntent);

    super.onTaskRemoved(rootIntent);
  }

  /**
   * Runs work and then re-posts itself on the current handler. With minutes = 5 the next run comes
   * 5 * 1000 * 60 = 300000 ms later.
   */
  private final Runnable runnableCode = new Runnable() {
    @Override
    public void run() {
      work();
      handler.postDelayed(this, minutes * 1000L * 60);
    }
  };

  @Override
  public int onStartCommand(Intent intent,int flags, int startId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(foregroundNotificationId, getForegroundNotification());
    } else {
      // Notification channels do not exist before Android O, so the string passed as a channel id
      // creates no channel here.
      Notification notification = new NotificationCompat.Builder(this, getString(R.string.neworders))
              .setSmallIcon(R.drawable.ic_notification_small)
              .setPriority(NotificationCompat.PRIORITY_MAX)
              .setSubText(getString(R.string.service_running))
              .setSound(null)
              .setOngoing(false)
              .setShowWhen(false)
              .setVisibility(NotificationCompat.VISIBILITY_SECRET)
              .build();
      startForeground(foregroundNotificationId, notification);
    }
    // Each start command makes a new thread and replaces the static handler. Pending runs on the
    // earlier handler are removed first.
    handler.removeCallbacks(runnableCode);
    HandlerThread handlerThread = new HandlerThread("MyLocationThread");
    handlerThread.setDaemon(true);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
    handler.post(runnableCode);
    // START_STICKY asks the system to recreate the service after it is killed and call
    // onStartCommand again, possibly with a null intent, which this method never reads.
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    // Drops the pending next run so the loop ends with the service.
    handler.removeCallbacks(runnableCode);
    super.onDestroy();
  }

  /**
   * Runs on the handler thread, so the database query and worker scheduling stay off the main
   * thread. Each web is looked up again by name through Webs_Aux before its worker starts, and an
   * empty table starts nothing.
   */
  void work(){
    List<Web> webs = General_Context.getAppContext().getRoomDatabase().webDAO().getAllWebs();
    for (int i = 0; i < webs.size(); i++) {
      Orders_Worker_Aux.startOneTimeWorker(Webs_Aux.getWeb(webs.get(i).getWebname()));
    }
  }

}
