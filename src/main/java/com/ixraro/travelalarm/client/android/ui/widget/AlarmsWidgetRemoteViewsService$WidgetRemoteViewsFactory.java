/*
 * Supplies the rows of the alarms widget list. onCreate injects the DAOs and helper and loads the
 * data, and onDataSetChanged loads it again. getCount, getViewAt and getItemId read the sorted
 * alarm list. Loading fills the alarm list and a connection-by-id map, which both the
 * departure-time comparator and getViewAt read.
 */
package com.ixraro.travelalarm.client.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.client.android.ui.ConnectionDetailsActivity;
import com.ixraro.travelalarm.client.android.ui.adapter.ConnectionPresentationHelper;
import com.ixraro.travelalarm.client.android.ui.viewholders.ConnectionAndAlarmsViewHolder;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private List<Alarm> alarms;
    /**
     * Visible to the package so the comparator can read it; it is keyed by connection id and
     * filled in reloadAlarms.
     */
    Map<Long, Connection> connectionsById;
    private Context context;
    /**
     * Keeps a reference to this factory, so each sort uses whatever the map holds at that moment.
     */
    private Comparator<Alarm> comparator = new AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory$AlarmComparatorDepartureTimeAsc(this);
    @Inject
    ExtendedAlarmDao mAlarmDao;
    @Inject
    ExtendedConnectionDao mConnectionDao;
    @Inject
    ConnectionPresentationHelper mConnPresHelper;

    public AlarmsWidgetRemoteViewsService$WidgetRemoteViewsFactory(Context context) {
        this.connectionsById = new HashMap<Long,Connection>();
        this.context = context;
    }

    private void reloadAlarms() {
        AlarmsWidgetRemoteViewsService.logger.debug("reloadAlarms");
        this.alarms = this.mAlarmDao.findAll();
        List<Connection> connections = this.mConnectionDao.findAll();
        Iterator iterator = connections.iterator();
        while (iterator.hasNext()) {
            Connection connection = (Connection)iterator.next();
            Map<Long, Connection> map = this.connectionsById;
            Long connectionId = connection.getId();
            // Connections are put by id, so a reloaded connection replaces the earlier entry with
            // the same id.
            map.put(connectionId, connection);
        }
        List<Alarm> list = this.alarms;
        Comparator<Alarm> comparator = this.comparator;
        // Sorting runs after the map is filled, because the comparator looks up each alarm's
        // connection there.
        Collections.sort(list, comparator);
    }

    @Override
    public int getCount() {
        // Before the first load this returns 0, so the widget shows an empty list.
        int count = this.alarms == null ? 0 : this.alarms.size();
        return count;
    }

    public long getItemId(int position) {
        return this.alarms.get(position).getId();
    }

    public RemoteViews getLoadingView() {
        // Returning null lets the widget host use its default loading view.
        return null;
    }

    public RemoteViews getViewAt(int position) {
        // Each call builds a new RemoteViews, and the holder wraps it so the presentation helper
        // can fill in its child views.
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_conn_item);
        ConnectionAndAlarmsViewHolder connectionAndAlarmsViewHolder = new ConnectionAndAlarmsViewHolder(remoteViews);
        Alarm alarm = this.alarms.get(position);
        if (alarm != null) {
            Map<Long, Connection> map = this.connectionsById;
            Long connectionId = alarm.getConnectionId();
            Object value = map.get(connectionId);
            Connection connection = (Connection)value;
            this.mConnPresHelper.bindConnectionAndAlarm(connectionAndAlarmsViewHolder, connection, alarm);
            Intent intent = new Intent();
            String extraName = ConnectionDetailsActivity.Param.ALARM_ID.name();
            long alarmId = alarm.getId();
            intent.putExtra(extraName, alarmId);
            int clickTargetId = R.id.alarm_layout;
            // The fill-in intent is merged with the pending-intent template set on the widget's
            // list, so a tap on alarm_layout carries this alarm's id under the ALARM_ID name.
            remoteViews.setOnClickFillInIntent(clickTargetId, intent);
        }
        return remoteViews;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean hasStableIds() {
        // Item ids are the alarms' row ids, so they stay the same across reloads.
        return true;
    }

    public void onCreate() {
        DependencyManager.getInstance().inject(this);
        this.reloadAlarms();
    }

    public void onDataSetChanged() {
        this.reloadAlarms();
    }

    public void onDestroy() {
    }

}
