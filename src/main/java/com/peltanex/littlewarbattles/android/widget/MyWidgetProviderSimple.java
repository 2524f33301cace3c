/*
 * Drives a home-screen widget that shows an online count. Each update broadcast stores the current
 * time in shared preferences. If at least a second has passed since the last update, or the clock
 * went backwards, it starts a ServerInfoTask and shows a loading state. Every pass redraws all of
 * this provider's widgets with the updBrow text, showing the progress bar only while that text is
 * "Loading", and makes a tap send another update broadcast. The task returns its text through
 * updateTexts, which reuses the context, manager and ids captured in onUpdate, so onUpdate must
 * run before any callback.
 */
package com.peltanex.littlewarbattles.android.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.peltanex.littlewarbattles.android.R;

public class MyWidgetProviderSimple extends AppWidgetProvider {

    private Context context;
    private AppWidgetManager appWidgetManager;
    private int[] allWidgetIds;
    /**
     * Text placed in each widget's update view; the value "Loading" also turns the progress bar
     * on. It reads "..." until a task result arrives.
     */
    private String updBrow = "...";
    private RemoteViews remoteViews;

    @Override
    public void onEnabled(Context context) {
        Log.d("debug", "on Enabled");
        super.onEnabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ComponentName thisWidget = new ComponentName(context, MyWidgetProviderSimple.class);
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        // Fetches the ids of every instance of this provider, not just the appWidgetIds passed in,
        // so refreshWidgets redraws all of them.
        this.allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        double newUp = System.nanoTime();
        // A missing key yields 0. Example: stored 2.0e9 and now 2.4e9 gives secs 0.4, so no
        // request is made and only a redraw happens.
        double tOld = context.getSharedPreferences("chelinpref", Context.MODE_MULTI_PROCESS).getFloat("oldtime", 0.0f);
        double diff = newUp - tOld;
        double secs = diff / 1e9;
        Log.d("debug", "dif text" + secs);
        // The new time is written before the check, so every update call restarts the one-second
        // window, even one that makes no request.
        SharedPreferences.Editor edt = context.getSharedPreferences("chelinpref", Context.MODE_MULTI_PROCESS).edit();
        edt.putFloat("oldtime", (float) (newUp));
        edt.apply();
        // Only query the server again if the last update was at least a second ago
        if (secs < 0.0 || !(secs < 1.0)) {
            // The task runs off the main thread and later calls updateTexts on this same instance.
            new ServerInfoTask().execute(new MyWidgetProviderSimple[]{this});
            // Set before refreshWidgets below, so this pass already shows the loading state.
            updBrow = "Loading";
        }
        refreshWidgets();
    }


    /**
     * Rebuilds the RemoteViews for each captured id and pushes it to the manager. It relies on the
     * context, manager and ids from the last onUpdate.
     */
    private void refreshWidgets() {
        for (int widgetId : allWidgetIds) {

            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widgetsimple_layout);

            if (updBrow.equals("Loading")) {
                if( remoteViews != null) {
                    remoteViews.setViewVisibility(R.id.progressBar1, View.VISIBLE);
                }
            }
            else {
                remoteViews.setViewVisibility(R.id.progressBar1, View.INVISIBLE);
            }

            remoteViews.setTextViewText(R.id.update, updBrow);

            // The tap intent targets this provider with the update action and all ids, so tapping
            // re-runs onUpdate. Request code 0 with FLAG_UPDATE_CURRENT gives every widget one
            // shared PendingIntent whose extras are replaced on each pass.
            Intent intent = new Intent(context, MyWidgetProviderSimple.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.layout, pendingIntent);

            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * Only element 0 is used; an empty array throws before anything is redrawn.
     */
    public final void updateTexts(String[] text) {
        Log.d("debug", "updating texts now");

        updBrow = text[0];
        refreshWidgets();
    }


}
