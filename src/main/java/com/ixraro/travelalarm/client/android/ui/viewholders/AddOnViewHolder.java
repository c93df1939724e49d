/*
 * Holds the views of one add-on card, which ButterKnife fills from the annotated ids.
 */
package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixraro.travelalarm.client.android.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class AddOnViewHolder {

    @InjectView(R.id.add_on_card)
    public View card;

    @InjectView(R.id.add_on_title)
    public TextView title;

    @InjectView(R.id.add_on_desc)
    public TextView desc;

    @InjectView(R.id.add_on_price)
    public TextView price;

    @InjectView(R.id.add_on_purchase)
    public TextView purchase;

    @InjectView(R.id.add_on_buy)
    public TextView buyButton;

    @InjectView(R.id.add_on_status)
    public TextView status;


    /**
     * Binding throws if any annotated view is missing. Storing the holder as the view's tag lets
     * code holding the view get the holder back without new lookups.
     */
    public AddOnViewHolder(View view) {
        ButterKnife.inject(this, view);
        view.setTag(this);
    }
}
