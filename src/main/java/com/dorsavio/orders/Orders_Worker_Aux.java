/*
 * Schedules, cancels and checks WorkManager jobs that run Orders_Worker for one web. Both start
 * methods pack the same web fields into the worker's input Data and differ only in the "onetime"
 * flag. Each job is enqueued under a unique name, made of a prefix plus the web name, with
 * REPLACE, so a second call for the same web supersedes the first. stopWorker and isWorkScheduled
 * only look up the periodic name, so they neither cancel nor report the one-time job.
 */
package com.dorsavio.orders;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class Orders_Worker_Aux {

    /**
     * Prefixes joined with the web name to form unique work names. Periodic and one-time jobs use
     * different prefixes, so enqueueing one never replaces the other.
     */
    public static final String DOWNLOAD_JSON = "downloadJSONs_";
    public static final String DOWNLOAD_JSON_ONCE = "downloadJSONsONE_";

    /**
     * start orders worker for specific web, run every xx minutes
     *
     * @param web
     */
    public static void startWorker(Web web) {
        //amount of data to send to worker
        Data data = new Data.Builder()
                .putString("webname", web.getWebname())
                .putString("weburl", web.getWeburl())
                .putString("webck", web.getWebck())
                .putString("webcs", web.getWebcs())
                .putString("weblastupdate", web.getOrdersLastUpdate())
                .putBoolean("onetime", false)
                .build();

        // The interval in minutes is parsed from the web's stored setting, so a non-numeric value
        // throws NumberFormatException before anything is enqueued. The 300000 ms flex lets each
        // run fall in the last five minutes of its period; with a 30-minute interval a run lands
        // between minute 25 and minute 30. Linear backoff of 10 s makes retries wait 10 s, 20 s,
        // 30 s and so on.
        PeriodicWorkRequest myWork =
                new PeriodicWorkRequest.Builder(Orders_Worker.class, TimeUnit.MINUTES.toMillis(Integer.parseInt(web.getWebtimeinterval())), TimeUnit.MILLISECONDS, 300000, TimeUnit.MILLISECONDS)
                        .addTag(web.getWebname())
                        .setInputData(data)
                        .setBackoffCriteria(
                                BackoffPolicy.LINEAR,
                                10000,
                                TimeUnit.MILLISECONDS)
                        .build();

        // REPLACE cancels any periodic job already queued under this name and enqueues the new
        // request, so changed web settings take effect at once.
        WorkManager.getInstance(General_Context.getAppContext())
                .enqueueUniquePeriodicWork(DOWNLOAD_JSON + web.getWebname(), ExistingPeriodicWorkPolicy.REPLACE, myWork);
    }

    /**
     * start one time worker for immediate orders download
     *
     * @param web
     */
    public static void startOneTimeWorker(Web web) {
        Data data = new Data.Builder()
                .putString("webname", web.getWebname())
                .putString("weburl", web.getWeburl())
                .putString("webck", web.getWebck())
                .putString("webcs", web.getWebcs())
                .putString("weblastupdate", web.getOrdersLastUpdate())
                .putBoolean("onetime", true)
                .build();

        // The "_onetime" suffix keeps this tag apart from the periodic job's tag, which is the
        // bare web name.
        OneTimeWorkRequest myOneTimeWork =
                new OneTimeWorkRequest.Builder(Orders_Worker.class)
                        .addTag(web.getWebname() + "_onetime")
                        .setInputData(data)
                        .build();

        WorkManager.getInstance(General_Context.getAppContext())
                .enqueueUniqueWork(DOWNLOAD_JSON_ONCE + web.getWebname(), ExistingWorkPolicy.REPLACE, myOneTimeWork);
    }

    /**
     * stop json downloads worker for specific web
     *
     * @param webname
     */
    public static void stopWorker(String webname) {
        WorkManager.getInstance(General_Context.getAppContext())
                .cancelUniqueWork(DOWNLOAD_JSON + webname);
    }

    /**
     * returns true if json downloads worker is running or enqueued for specific web
     *
     * @param webname
     */
    public static boolean isWorkScheduled(String webname) {
        ListenableFuture<List<WorkInfo>> statuses = WorkManager.getInstance(General_Context.getAppContext())
                .getWorkInfosForUniqueWork(DOWNLOAD_JSON + webname);
        try {
            boolean running = false;
            // get() blocks the calling thread until WorkManager returns the list.
            List<WorkInfo> workInfoList = statuses.get();
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                // running is overwritten on each pass, so the result reflects the last WorkInfo in
                // the list. An empty list gives false.
                running = state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
            }
            return running;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }
}
