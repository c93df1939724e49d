/*
 * Feeds a list view with one row per add-on taken from a map, showing title, description and
 * price, and choosing between a buy button and an order status by the add-on's purchase state.
 * Rows are recycled through a view holder kept on the view's tag. A tap on buy hands the row's
 * add-on to the listener given at construction. setAddOns replaces the list and refreshes the
 * view.
 */
package com.ixraro.travelalarm.client.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixraro.android.common.utils.StringUtils;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.ui.viewholders.AddOnViewHolder;
import com.ixraro.travelalarm.common.domain.AddOn;
import com.ixraro.travelalarm.common.domain.PurchaseStateEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddOnAdapter extends BaseAdapter {

	private List<AddOn> addOns;

	private Context	context;

	/**
	 * Callback for a tap on a row's buy button; it receives the add-on that was bound to that row.
	 */
	public static interface OnWannaBuyListener {
		void onWannaBuy(AddOn addOn);
	}

	OnWannaBuyListener wannaBuyListener;

	public AddOnAdapter(Map<String, AddOn> addOns, Context context,
						OnWannaBuyListener listener) {

		this.wannaBuyListener = listener;
		// The map's values are copied into a list so rows can be indexed by position, and row
		// order follows the map's iteration order.
		this.addOns = new ArrayList<AddOn>(addOns.values());
		this.context = context;
	}

	@Override
	public int getCount() {
		return addOns.size();
	}

	@Override
	public Object getItem(int position) {
		return addOns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AddOnViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.addon_item, null);
			holder = new AddOnViewHolder(convertView);
		}
		else {
			// A recycled row must carry its AddOnViewHolder as its tag, since the holder is read
			// back from there.
			holder = (AddOnViewHolder) convertView.getTag();
		}

		final AddOn addOn = addOns.get(position);

		holder.desc.setText(addOn.getDescription());
		holder.price.setText(addOn.getPrice());
		// Removes the parenthesized suffix in the pattern together with any whitespace before it,
		// so a title ending in that suffix loses it.
		holder.title.setText(addOn.getTitle().replaceAll("\\s*\\(BahnAlarm\\)", ""));

		// A new listener is set on every bind, so a recycled row's button refers to the add-on it
		// now shows; with a null listener the tap does nothing.
		holder.buyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (wannaBuyListener != null) {
					wannaBuyListener.onWannaBuy(addOn);
				}
			}
		});

		// Blank, cancelled or refunded purchases count as not owned and offer the buy button; the
		// unverified and purchased states show the order id and a colored status instead.
		if (StringUtils.isBlank(addOn.getPurchaseState())
			|| addOn.getPurchaseState().equals(PurchaseStateEnum.CANCELLED.name())
			|| addOn.getPurchaseState().equals(PurchaseStateEnum.REFUNDED.name())) {

			holder.purchase.setVisibility(View.GONE);

			holder.buyButton.setText(R.string.labelBuy);
			holder.buyButton.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.GONE);
		}
		else if (addOn.getPurchaseState().equals(PurchaseStateEnum.UNVERIFIED.name())) {

			holder.purchase.setText(addOn.getOrderId());
			holder.purchase.setVisibility(View.VISIBLE);

			holder.buyButton.setVisibility(View.GONE);
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setText(R.string.labelUnverified);
			holder.status.setTextColor(context.getResources().getColor(R.color.status_yellow));
		}
		else if (addOn.getPurchaseState().equals(PurchaseStateEnum.PURCHASED.name())) {
			holder.purchase.setText(context.getString(R.string.labelOrder) + ": " + addOn.getOrderId());
			holder.purchase.setVisibility(View.VISIBLE);

			holder.buyButton.setVisibility(View.GONE);
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setText(R.string.labelActive);
			holder.status.setTextColor(context.getResources().getColor(R.color.status_green_bright));
		}

		return convertView;
	}

	public void setAddOns(Map<String, AddOn> addOns) {
		this.addOns = new ArrayList<AddOn>(addOns.values());

		notifyDataSetChanged();
	}

}
