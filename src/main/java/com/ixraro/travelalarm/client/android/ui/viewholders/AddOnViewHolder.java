package com.ixraro.travelalarm.client.android.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import com.ixraro.travelalarm.client.android.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class AddOnViewHolder {

    @InjectView(R.id.addOnCard)
    public View card;

    @InjectView(R.id.addOnTitle)
    public TextView title;

    @InjectView(R.id.addOnDesc)
    public TextView desc;

    @InjectView(R.id.addOnPrice)
    public TextView price;

    @InjectView(R.id.addOnPurchase)
    public TextView purchase;

    @InjectView(R.id.addOnBuyButton)
    public TextView buyButton;

    @InjectView(R.id.addOnStatus)
    public TextView status;


    /**
     * The tag lets a recycled row view hand back this holder through getTag instead of doing new
     * lookups.
     */
    public AddOnViewHolder(View view) {
        ButterKnife.a(this, view);
        view.setTag(this);
    }
}
