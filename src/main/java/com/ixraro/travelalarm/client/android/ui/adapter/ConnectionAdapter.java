/*
 * Feeds a list view with connection search results, one row per connection, and delegates all row
 * content to the shared presentation helper without any alarm. Rows reuse a view holder kept on
 * the view's tag and are cleared before each bind. A title string for the search's connection type
 * is computed once from the request at construction.
 */
package com.ixraro.travelalarm.client.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.common.utils.ConnectionUtils;
import com.ixraro.travelalarm.client.android.ui.viewholders.ConnectionAndAlarmsViewHolder;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.resource.ConnectionSearchRequest;

import java.util.List;

public class ConnectionAdapter extends BaseAdapter {

	ConnectionSearchRequest request;

	private List<Connection> connections;

	String title;

	private Context	context;

	private ConnectionPresentationHelper presentationHelper;

	public ConnectionAdapter(Context context,
							 ConnectionPresentationHelper presentationHelper,
							 ConnectionSearchRequest request,
							 List<Connection> connections) {

		this.context = context;
		this.presentationHelper = presentationHelper;
		this.connections = connections;
		this.request = request;

		// The request must be non-null, because its connection type is read here.
		title = ConnectionUtils.getConnTypeString(this.context.getResources(), request.getConnType());
	}

	@Override
	public int getCount() {
		return connections.size();
	}

	@Override
	public Object getItem(int position) {
		return connections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConnectionAndAlarmsViewHolder holder;
		if (convertView == null) {
			LayoutInflater vi =
				(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.connection_item_layout, null);
			holder = new ConnectionAndAlarmsViewHolder(convertView);
		}
		else {
			holder = (ConnectionAndAlarmsViewHolder) convertView.getTag();
		}

		// Clearing first means no text from the connection a recycled row last showed survives
		// into the new bind.
		holder.clearTexts();

		final Connection connection = connections.get(position);

		presentationHelper.bindConnection(holder, connection);
		return convertView;
	}

	/**
	 * Creation contract without the presentation helper, which an implementation has to supply to
	 * the constructor.
	 */
	public interface Factory {
		public ConnectionAdapter create(Context context, ConnectionSearchRequest request, List<Connection> connections);
	}
}
