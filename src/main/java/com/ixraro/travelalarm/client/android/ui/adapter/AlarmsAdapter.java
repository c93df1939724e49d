/*
 * Feeds a list view with one row per alarm, binding each row from the connection the alarm points
 * to through a shared presentation helper. Per-alarm progress flags and a single highlighted alarm
 * are held in the adapter and applied on each bind, so callers set them and then trigger a
 * refresh. The alarm list and connection map are held by reference, and their setters replace them
 * wholesale.
 */
package com.ixraro.travelalarm.client.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nineoldandroids.animation.Animator;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.core.service.RemoteReportingBackgroundService;
import com.ixraro.travelalarm.client.android.ui.anim.AnimationUtils;
import com.ixraro.travelalarm.client.android.ui.viewholders.ConnectionAndAlarmsViewHolder;
import com.ixraro.travelalarm.common.domain.Alarm;
import com.ixraro.travelalarm.common.domain.Connection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AlarmsAdapter extends BaseAdapter {
	private Context context;

	private Map<Long, Connection> connections = new HashMap<Long, Connection>();

	/**
	 * Progress-bar flags keyed by alarm id, where an absent entry means hidden; the concurrent map
	 * allows the flags to be changed from threads other than the one binding rows.
	 */
	private ConcurrentHashMap<Long, Boolean> progressVisibility = new ConcurrentHashMap<Long, Boolean>();

	private List<Alarm> alarms;

	/**
	 * Alarm whose row plays the background animation; it is reset to null when an animation ends.
	 */
	Alarm animatingAlarm;

	private ConnectionPresentationHelper presentationHelper;

	private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animation) {

		}

		@Override
		public void onAnimationCancel(Animator animation) {}

		@Override
		public void onAnimationRepeat(Animator animation) {}

		@Override
		public void onAnimationEnd(Animator animation) {
			animatingAlarm = null;
		}
	};

	public AlarmsAdapter(ConnectionPresentationHelper presentationHelper, Context context, List<Alarm> alarms,
						 Map<Long, Connection> connections) {
		this.context = context;
		this.presentationHelper = presentationHelper;
		this.alarms = alarms;
		this.connections = connections;
	}

	@Override
	public int getCount() {
		return alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return alarms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConnectionAndAlarmsViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.connection_item_layout, null);
			holder = new ConnectionAndAlarmsViewHolder(convertView);
		}
		else {
			holder = (ConnectionAndAlarmsViewHolder) convertView.getTag();
		}

		Alarm alarm = alarms.get(position);

		// The lookup uses the alarm's connection id, so the map passed in must be keyed by
		// connection id.
		Connection connection = connections.get(alarm.getConnectionId());

		if (connection == null) {
			// An alarm whose connection id has no entry in the map is reported here, and its row
			// is not bound.
			RemoteReportingBackgroundService.sendTrace("Alarms_Refresh_Conn_Null");
		}
		else {
			presentationHelper.bindConnectionAndAlarm(holder, connection, alarm);
		}

		// A null entry and a false entry are both shown as a hidden progress bar.
		Boolean visible = progressVisibility.get(alarm.getId());

		// progress bar shown per alarm
		if (visible != null && visible) {
			holder.getProgressBar().setVisibility(View.VISIBLE);
		}
		else {
			holder.getProgressBar().setVisibility(View.GONE);
		}

		// Only the alarm set via setAnimatingAlarm animates, and it does so on every rebind until
		// onAnimationEnd clears it.
		if (animatingAlarm != null && animatingAlarm.getId() == alarm.getId()) {
			AnimationUtils.startBackgroundAnimation(convertView, animatorListener);
		}

		return convertView;
	}

	public void setProgressVisible(Long alarmId, Boolean visible) {
		progressVisibility.put(alarmId, visible);
	}

	public void clearProgressVisible(long alarmId) {
		progressVisibility.remove(alarmId);
	}

	public void clearAllProgressVisible() {

		progressVisibility.clear();
	}

	public void setAnimatingAlarm(Alarm animatingAlarm) {
		this.animatingAlarm = animatingAlarm;
	}

	/**
	 * Neither this setter nor setConnections calls notifyDataSetChanged, so the caller must call
	 * it for the list view to show the new data.
	 */
	public void setAlarms(List<Alarm> alarms) {
		this.alarms = alarms;
	}

	public void setConnections(Map<Long, Connection> connections) {
		this.connections = connections;
	}

	/**
	 * Creation contract that takes only the context, alarms and connections; an implementation has
	 * to supply the presentation helper that the constructor also needs.
	 */
	public interface Factory {
		public AlarmsAdapter create(Context context, List<Alarm> alarms, Map<Long, Connection> connections);
	}
}
