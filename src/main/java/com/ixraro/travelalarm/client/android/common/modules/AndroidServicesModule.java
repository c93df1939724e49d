/*
 * Dagger module that turns the injected Context into platform objects: shared preferences,
 * inflater, resources, alarm manager and app widget manager. complete = false lets it depend on a
 * Context bound elsewhere, and library = true lets the graph leave some of its bindings unused.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

import dagger.Module;
import dagger.Provides;

/**
 * The platform objects the app's classes get injected; the Context comes from ProductionModule.
 */
@Module(library = true, complete = false)
public class AndroidServicesModule {

    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    LayoutInflater provideLayoutInflater(Context context) {
        // getSystemService returns Object, hence the cast.
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    AlarmManager provideAlarmManager(Context context) {
        // This is the platform's android.app.AlarmManager, not the app's own AlarmManager
        // interface with the same simple name.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides
    AppWidgetManager provideAppWidgetManager(Context context) {
        return AppWidgetManager.getInstance(context);
    }
}
