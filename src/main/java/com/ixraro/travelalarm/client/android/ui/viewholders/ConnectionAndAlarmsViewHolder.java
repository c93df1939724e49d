/*
 * Gives one connection-and-alarm display a single set of setters that can drive two targets: real
 * TextViews bound by ButterKnife for an in-app row, and a RemoteViews for a layout shown
 * elsewhere. Most setters update the local view when its field is set and queue the matching
 * RemoteViews action when remoteViews is set, so the calling code is the same for both. The view
 * constructor fills only the fields, the RemoteViews constructor only remoteViews, and the
 * no-argument constructor leaves both empty until the public field setters supply views. Gravity
 * and paint flags change only local views.
 */
package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.ixraro.travelalarm.client.android.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class ConnectionAndAlarmsViewHolder {

    /**
     * Package-private so the injector in this package can assign it. Only the view constructor
     * triggers that injection.
     */
    @InjectView(R.id.conn_left_top)
    TextView leftTop;

    @InjectView(R.id.conn_start_time)
    TextView departureTime;

    @InjectView(R.id.conn_name)
    TextView name;

    @InjectView(R.id.conn_destination)
    TextView dest;

    @InjectView(R.id.conn_start)
    TextView start;

    @InjectView(R.id.conn_updating)
    ProgressBar progressBar;

    @InjectView(R.id.conn_start_time_eff)
    TextView effectiveDepartureTime;

    @InjectView(R.id.conn_start_time_relative)
    TextView relativeDepartureTime;

    @InjectView(R.id.conn_status)
    TextView status;

    @InjectView(R.id.conn_platform)
    TextView platform;

    @InjectView(R.id.conn_message)
    TextView message;

    /**
     * Non-null only after the RemoteViews constructor. Each remote branch targets the same layout
     * id its field is bound from, for example conn_start_time for departureTime.
     */
    RemoteViews remoteViews;

    /**
     * These setters let views be supplied by hand, since the no-argument constructor leaves every
     * field null.
     */
    public void setLeftTop(TextView leftTop) {
        this.leftTop = leftTop;
    }

    public void setDepartureTime(TextView departureTime) {
        this.departureTime = departureTime;
    }

    public void setName(TextView name) {
        this.name = name;
    }

    public void setDest(TextView dest) {
        this.dest = dest;
    }

    public void setStart(TextView start) {
        this.start = start;
    }

    public void setEffectiveDepartureTime(TextView effectiveDepartureTime) {
        this.effectiveDepartureTime = effectiveDepartureTime;
    }

    public void setRelativeDepartureTime(TextView relativeDepartureTime) {
        this.relativeDepartureTime = relativeDepartureTime;
    }

    public void setStatus(TextView status) {
        this.status = status;
    }

    public void setPlatform(TextView platform) {
        this.platform = platform;
    }

    public void setMessage(TextView message) {
        this.message = message;
    }

    /**
     * For real items list
     */
    public ConnectionAndAlarmsViewHolder(View view) {
        // Binding throws if a required view is missing. The tag lets code holding the row view get
        // this holder back.
        ButterKnife.inject(this, view);
        view.setTag(this);
    }

    /**
     * Leaves every field and remoteViews null, so the setters do nothing until views are supplied.
     */
    public ConnectionAndAlarmsViewHolder() {

    }

    /**
     * For remote ViewGroup
     */
    public ConnectionAndAlarmsViewHolder(final RemoteViews views) {
        // Only records the RemoteViews. The setters add actions to it, and applying those actions
        // is left to the code that owns it.
        this.remoteViews = views;
    }

    public TextView getDepartureTime() {
        return departureTime;
    }

    /**
     * Null checks on both targets let one call serve either construction path; a holder with both
     * set updates both.
     */
    public void setDepartureTimeText(String text) {
        if (departureTime != null)
            departureTime.setText(text);
        if (remoteViews != null)
            remoteViews.setTextViewText(R.id.conn_start_time,text);
    }

    public void setDepartureTimeColor(int color) {
        if (departureTime != null)
            departureTime.setTextColor(color);
        if (remoteViews != null)
            remoteViews.setTextColor(R.id.conn_start_time, color);
    }

    /**
     * Changes only the local view; a remote layout keeps the gravity its layout gives it.
     */
    public void setDepartureTimeGravity(int gravity) {
        if (departureTime != null)
            departureTime.setGravity(gravity);
    }

    public void setDepartureTimeVisibility(int visibility) {
        if (departureTime != null)
            departureTime.setVisibility(visibility);
        if (remoteViews != null)
            remoteViews.setViewVisibility(R.id.conn_start_time,visibility);
    }

    public void setNameText(String text) {
        if (name != null)
            name.setText(text);
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_name, text);
        }
    }

    public void setNameBackground(int resid) {
        if (name != null)
            name.setBackgroundResource(resid);
        if (remoteViews != null) {
            // setInt invokes the named single-int method on the remote view, here
            // setBackgroundResource with the resource id.
            remoteViews.setInt(R.id.conn_name,"setBackgroundResource",resid);
        }
    }

    public void setNameColor(int color) {
        if (name != null)
            name.setTextColor(color);
        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_name,color);
        }
    }

    public TextView getDest() {
        return dest;
    }

    public void setDestText(String text) {
        if (dest != null) {
            dest.setText(text);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_destination, text);
        }
    }

    public void setDestColor(int color) {
        if (dest != null)
            dest.setTextColor(color);
        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_destination,color);
        }
    }

    public TextView getStart() {
        return start;
    }

    public void setStartText(String text) {
        if (start != null) {
            start.setText(text);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_start, text);
        }
    }

    public void setStatusText(String text) {
        if (status != null)
            status.setText(text);
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_status, text);
        }
    }



    public void setStatusColor(int color) {
        if (status != null) {
            status.setTextColor(color);
        }
        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_status,color);
        }
    }

    public void setStatusVisibility(int visibility) {
        if (status != null)
            status.setVisibility(visibility);
        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.conn_status, visibility);
        }
    }

    /**
     * The progress bar is exposed only as a local view; no method here touches it in remoteViews.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getEffectiveDepartureTime() {
        return effectiveDepartureTime;
    }

    public void setEffectiveDepartureTimeText(final String text) {
        if (effectiveDepartureTime != null) {
            effectiveDepartureTime.setText(text);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_start_time_eff,text);
        }
    }

    public void setEffectiveDepartureTimeColor(int color) {
        if (effectiveDepartureTime != null) {
            effectiveDepartureTime.setTextColor(color);
        }
        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_start_time_eff, color);
        }
    }

    /**
     * Replaces all of the local view's paint flags rather than adding to them. Remote layouts are
     * left untouched.
     */
    public void setEffectiveDepartureTimePaintFlags(final int paintFlags) {
        if (effectiveDepartureTime != null) {
            effectiveDepartureTime.setPaintFlags(paintFlags);
        }
    }

    public TextView getPlatform() {
        return platform;
    }

    public void setPlatformText(String text) {
        if (platform != null)
            platform.setText(text);
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_platform,text);
        }
    }

    public void setMessageText(String text) {
        if (message != null)
            message.setText(text);
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_message,text);
        }
    }

    public TextView getLeftTop() {
        return leftTop;
    }

    public void setLeftTopText(String text) {
        if (leftTop != null)
            leftTop.setText(text);
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_left_top, text);
        }
    }

    public void setLeftTopColor(int color) {
        if (leftTop != null) {
            leftTop.setTextColor(color);
        }
        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_left_top, color);
        }
    }

    public void setLeftTopVisibility(int visibility) {
        if (leftTop != null) {
            leftTop.setVisibility(visibility);
        }
        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.conn_left_top,visibility);
        }
    }

    /**
     * Local only, like setDepartureTimeGravity.
     */
    public void setLeftTopGravity(int gravity) {
        if (leftTop != null) {
            leftTop.setGravity(gravity);
        }
    }

    /**
     * Clears only local views, through the getters, and leaves name, status and message as they
     * are. Each getter result is dereferenced, so the fields must be bound, as they are after the
     * view constructor.
     */
    public void clearTexts() {
        getLeftTop().setText(null);
        getDepartureTime().setText(null);
        getEffectiveDepartureTime().setText(null);
        getDest().setText(null);
        getStart().setText(null);
        getPlatform().setText(null);
        getRelativeDepartureTime().setText(null);
    }

    public TextView getRelativeDepartureTime() {
        return relativeDepartureTime;
    }

    public void setRelativeDepartureTimeText(String text) {
        if (relativeDepartureTime != null) {
            relativeDepartureTime.setText(text);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.conn_start_time_relative, text);
        }
    }

    /**
     * Hides or shows the relative time in whichever targets exist, so a GONE here also applies to
     * the remote layout.
     */
    public void setRelativeDepartureTimeVisibility(int visibility) {
        if (relativeDepartureTime != null) {
            relativeDepartureTime.setVisibility(visibility);
        }

        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.conn_start_time_relative,visibility);
        }
    }

    public void setRelativeDepartureTimeColor(int color) {
        if (relativeDepartureTime != null) {
            relativeDepartureTime.setTextColor(color);
        }

        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_start_time_relative,color);
        }
    }

    public void setStartColor(int color) {
        if (start != null) {
            start.setTextColor(color);
        }

        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_start,color);
        }
    }

    public void setPlatformColor(int color) {
        if (platform != null) {
            platform.setTextColor(color);
        }

        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_platform,color);
        }
    }

    public void setPlatformVisibility(int visibility) {
        if (platform != null) {
            platform.setVisibility(visibility);
        }

        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.conn_platform,visibility);
        }
    }

    public void setMessageVisibility(int visibility) {
        if (message != null) {
            message.setVisibility(visibility);
        }

        if (remoteViews != null) {
            remoteViews.setViewVisibility(R.id.conn_message,visibility);
        }
    }

    public void setMessageColor(int color) {
        if (message != null)  {
            message.setTextColor(color);
        }

        if (remoteViews != null) {
            remoteViews.setTextColor(R.id.conn_message,color);
        }
    }
}
