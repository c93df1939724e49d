/*
 * Feeds a list view with one row per stop of a connection's line, each row showing the stop name,
 * platform, arrival and departure times with delay and colour, and any cancellation or free-text
 * message. getView reuses row views through a LineStopViewHolder. Because of that reuse, every
 * branch sets each view's text, colour and visibility again instead of trusting what the old row
 * held. The connection given to the constructor decides which row's name is bold, and its type
 * picks whether the arrival or the departure time is matched.
 */
package com.ixraro.travelalarm.client.android.ui.adapter;

import com.ixraro.travelalarm.client.android.common.utils.LineStopUtils$LineStopStatus;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.utils.LineStopUtils;
import com.ixraro.travelalarm.client.android.ui.utils.UiUtils;
import com.ixraro.travelalarm.client.android.ui.viewholders.LineStopViewHolder;
import com.ixraro.travelalarm.common.domain.ConnTypeEnum;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.LineStop;

import java.util.Calendar;
import java.util.List;

public class LineStopAdapter extends BaseAdapter {
    static final Logger logger = AndroidLoggerFactory.getLogger(LineStopAdapter.class);
    private List stops;
    private Activity activity;
    private Connection connection;
    private ConnTypeEnum connType;

    public LineStopAdapter(List stops, Activity activity, Connection connection) {
        super();
        this.activity = activity;
        this.stops = stops;
        this.connection = connection;
        // The type string is parsed with the enum's valueOf. That call throws
        // IllegalArgumentException for a name that is not a ConnTypeEnum constant, and
        // NullPointerException for a null name.
        this.connType = ConnTypeEnum.valueOf(this.connection.getConnType());
    }

    @Override
    public int getCount() {
        return stops.size();
    }

    @Override
    public Object getItem(int position) {
        return stops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids stay stable only as long as the list order
        // does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LineStopViewHolder holder;

        // A null convertView means there is no row to reuse, so one is inflated with a new holder;
        // otherwise the cast expects the reused view's tag to be a LineStopViewHolder.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.listitem_linestop, null);
            holder = new LineStopViewHolder(convertView);
        } else {
            holder = (LineStopViewHolder) convertView.getTag();
        }
        LineStop stop = (LineStop) stops.get(position);

        Resources resources = activity.getResources();
        // wouldMissStop is called with -1 as its second argument; its answer is used only to grey
        // the two time texts further below.
        boolean missesStop = LineStopUtils.wouldMissStop(stop, -1);

        LineStopUtils$LineStopStatus arrivalStatus = LineStopUtils.getLineStopStatus(stop.getArrivalStatus());
        LineStopUtils$LineStopStatus departureStatus = LineStopUtils.getLineStopStatus(stop.getDepartureStatus());

        // show departure time and status
        holder.getDepartureTime().setTextColor(departureStatus.getColor(resources));
        // With no departure time, the last stop hides both departure views with GONE, which
        // removes their space. Any other stop shows "-" and keeps an INVISIBLE delay slot, so its
        // columns still line up with other rows.
        if (stop.getDepartureTime() == null) {
            holder.getDepartureTime().setText("-");
            if (position == stops.size() - 1) {
                holder.getDepartureTime().setVisibility(View.GONE);
                holder.getDepartureDelay().setVisibility(View.GONE);
            } else {
                holder.getDepartureTime().setVisibility(View.VISIBLE);
                holder.getDepartureDelay().setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getDepartureTime().setText(DateUtil.formatTime(stop.getDepartureTime()));
            holder.getDepartureTime().setVisibility(View.VISIBLE);

            // Only a DELAYED status shows the raw status value after a plus sign, so a status of 5
            // reads "+5". Otherwise the delay slot becomes INVISIBLE, not GONE, so the row layout
            // stays fixed.
            if (departureStatus == LineStopUtils$LineStopStatus.DELAYED) {
                holder.getDepartureDelay().setText("+" + stop.getDepartureStatus());
                holder.getDepartureDelay().setVisibility(View.VISIBLE);
            } else {
                holder.getDepartureDelay().setVisibility(View.INVISIBLE);
            }
        }

        // show arrival time and status
        holder.getArrivalTime().setTextColor(arrivalStatus.getColor(resources));
        // This mirrors the departure case: the first stop has no arrival and hides both arrival
        // views, while other stops without an arrival show "-".
        if (stop.getArrivalTime() == null) {
            holder.getArrivalTime().setText("-");
            if (position == 0) {
                holder.getArrivalTime().setVisibility(View.GONE);
                holder.getArrivalDelay().setVisibility(View.GONE);
            } else {
                holder.getArrivalTime().setVisibility(View.VISIBLE);
                holder.getArrivalDelay().setVisibility(View.INVISIBLE);
            }
        } else {
            holder.getArrivalTime().setText(DateUtil.formatTime(stop.getArrivalTime()));
            holder.getArrivalTime().setVisibility(View.VISIBLE);

            if (arrivalStatus == LineStopUtils$LineStopStatus.DELAYED) {
                holder.getArrivalDelay().setText("+" + stop.getArrivalStatus());
                holder.getArrivalDelay().setVisibility(View.VISIBLE);
            } else {
                holder.getArrivalDelay().setVisibility(View.INVISIBLE);
            }
        }

        // This runs after both status colours are set, so the theme's grey overrides them for a
        // stop that wouldMissStop flags.
        if (missesStop) {
            int grey = UiUtils.getThemeColor(activity, android.R.attr.textColorTertiaryInverse);
            holder.getArrivalTime().setTextColor(grey);
            holder.getDepartureTime().setTextColor(grey);
        }

        // show special message or cancellation status
        holder.getStatus().setVisibility(View.GONE);
        // The status line is reset to hidden, empty and the default colour on every call, because
        // a reused row may still carry another stop's cancellation.
        holder.getStatus().setText(null);
        holder.getStatus().setTextColor(UiUtils.getThemeColor(activity, R.attr.primaryTextHolo));

        // An arrival cancellation wins over a departure cancellation, and only one of them is
        // shown, capitalised from its message resource.
        if (arrivalStatus == LineStopUtils$LineStopStatus.CANCELED) {
            holder.getStatus().setVisibility(View.VISIBLE);
            holder.getStatus().setText(StringUtils.capitalize(activity.getString(arrivalStatus
                    .getMessageId())));
            holder.getStatus().setTextColor(arrivalStatus.getColor(activity.getResources()));
        } else if (departureStatus == LineStopUtils$LineStopStatus.CANCELED) {
            holder.getStatus().setVisibility(View.VISIBLE);
            holder.getStatus().setText(StringUtils.capitalize(activity.getString(departureStatus
                    .getMessageId())));
            holder.getStatus().setTextColor(departureStatus.getColor(resources));
        }

        // A stop message takes the status line when that line is still free. If a cancellation
        // already uses it, the message goes to the separate message view instead, so a cancelled
        // stop with message M shows the cancellation text and M below it.
        if (!StringUtils.isBlank(stop.getMessage())) {
            if (holder.getStatus().getVisibility() == View.GONE) {
                holder.getStatus().setVisibility(View.VISIBLE);
                holder.getStatus().setText(stop.getMessage());
                holder.getMessage().setVisibility(View.GONE);
            } else {
                holder.getMessage().setText(stop.getMessage());
                holder.getMessage().setVisibility(View.VISIBLE);
            }
        } else {
            holder.getMessage().setVisibility(View.GONE);
        }

        holder.getName().setText(stop.getName());

        // For an ARRIVAL connection the stop's arrival time is compared; for any other type, its
        // departure time is compared.
        Calendar timeToCheck;
        if (connType == ConnTypeEnum.ARRIVAL) {
            timeToCheck = stop.getArrivalTime();
        } else {
            timeToCheck = stop.getDepartureTime();
        }
        logger.trace("{}, {}, {}", stop, connection, timeToCheck);
        // Bold marks the row whose name equals the connection's start, ignoring case, and whose
        // chosen time equals the connection's departure time. A null time never matches, and
        // NORMAL is set explicitly so reused rows lose an old bold.
        if (timeToCheck != null && stop.getName().equalsIgnoreCase(connection.getStart())
                && timeToCheck.equals(connection.getDepartureTime())) {
            holder.getName().setTypeface(null, Typeface.BOLD);
        } else {
            holder.getName().setTypeface(null, Typeface.NORMAL);
        }

        // A blank platform is made INVISIBLE rather than GONE, so the row keeps its width.
        if (StringUtils.isBlank(stop.getPlatform())) {
            holder.getPlatform().setVisibility(View.INVISIBLE);
        } else {
            holder.getPlatform().setText(stop.getPlatform());
            holder.getPlatform().setVisibility(View.VISIBLE);
        }
        return convertView;
    }

}
