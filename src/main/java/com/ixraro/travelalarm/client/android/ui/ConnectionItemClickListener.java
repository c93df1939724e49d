/*
 * Opens the details screen for a tapped search result and asks it to create an alarm. The row
 * position indexes into the activity's current connections list, which is the same list its
 * adapter shows.
 */
package com.ixraro.travelalarm.client.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixraro.travelalarm.common.domain.Connection;

class ConnectionItemClickListener implements AdapterView.OnItemClickListener {

    final ConnectionSearchResultsActivity activity;

    ConnectionItemClickListener(ConnectionSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Nothing happens when the list is missing or the entry at that position is null.
        if (activity.connections != null) {
            Connection connection = activity.connections.get(position);
            if (connection != null) {
                ConnectionSearchResultsActivity.logger.info("create alarm starting ConnectionDetailsActivity");
                Intent intent = new Intent(activity.getApplicationContext(), ConnectionDetailsActivity.class);
                Bundle args = new Bundle();
                // The connection is passed as a serializable extra keyed by the Connection class
                // name, and the action tells the details screen to open in create-alarm mode.
                args.putSerializable(Connection.class.getName(), connection);
                intent.setAction(ConnectionDetailsFragment$Action.CREATE_ALARM.toString());
                intent.putExtras(args);
                activity.startActivity(intent);
            }
        }
    }
}
