/*
 * Holds the TextViews of one line-stop row. The constructor binds all eight fields from the row
 * through ButterKnife and stores the holder as the row's tag, so the holder can later be fetched
 * from the row without looking the views up again.
 */
package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LineStopViewHolder {

    /**
     * Fields are package-private so the injector in this package can assign them directly.
     */
    TextView name;

    TextView arrivalTime;

    TextView status;

    TextView arrivalDelay;

    TextView departureTime;

    TextView departureDelay;

    TextView message;

    TextView platform;

    public LineStopViewHolder(View row) {
        ButterKnife.inject(this, row);
        row.setTag(this);
    }

    public TextView getDepartureTime() {
        return departureTime;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPlatform() {
        return platform;
    }

    public TextView getArrivalTime() {
        return arrivalTime;
    }

    public TextView getArrivalDelay() {
        return arrivalDelay;
    }

    public TextView getDepartureDelay() {
        return departureDelay;
    }

    public TextView getStatus() {
        return status;
    }

    public TextView getMessage() {
        return message;
    }
}
