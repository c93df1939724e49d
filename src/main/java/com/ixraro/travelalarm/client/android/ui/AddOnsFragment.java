/*
 * Shows the purchasable add-ons and drives the in-app billing flow for them. onCreateView binds
 * the views, deletes stored add-ons whose SKU is no longer offered, and starts billing setup. A
 * successful setup queries the inventory, and the query listener records owned add-ons through the
 * DAO and fills the list; failures switch to a hint panel, a dialog or a crouton. A purchase runs
 * from the adapter's onWannaBuy through startPurchase to the purchase listener, which checks the
 * random developer payload before marking the add-on purchased. The hosting activity has to
 * forward onActivityResult so the billing helper can complete a purchase.
 */
package com.ixraro.travelalarm.client.android.ui;

import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService$Action;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixraro.android.common.comm.ConnectivityUtils;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.logging.Logger;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnType;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper.OnIabPurchaseFinishedListener;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper.OnIabSetupFinishedListener;
import com.ixraro.travelalarm.client.android.core.service.billing.IabHelper.QueryInventoryFinishedListener;
import com.ixraro.travelalarm.client.android.core.service.billing.RemoveAdsEvent;
import com.ixraro.travelalarm.client.android.core.service.billing.util.IabResult;
import com.ixraro.travelalarm.client.android.core.service.billing.util.Inventory;
import com.ixraro.travelalarm.client.android.core.service.billing.util.Purchase;
import com.ixraro.travelalarm.client.android.ui.adapter.AddOnAdapter;
import com.ixraro.travelalarm.client.android.ui.utils.CroutonUtils;
import com.ixraro.travelalarm.client.android.ui.widget.AlarmsWidgetBackgroundService;
import com.ixraro.travelalarm.common.domain.AddOn;
import com.ixraro.travelalarm.common.domain.PurchaseStateEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

public class AddOnsFragment extends BaseFragment implements
        AddOnAdapter.OnWannaBuyListener {

    final static Logger logger = AndroidLoggerFactory
            .getLogger(AddOnsFragment.class);

    /**
     * Add-ons keyed by SKU, as shown in the list; replaced from the DAO at load time, then updated
     * entry by entry after the inventory query and after a successful purchase.
     */
    Map<String, AddOn> addOns = new HashMap<String, AddOn>();

    /**
     * The view fields below are set by ButterKnife.inject in onCreateView and are null before
     * that.
     */
    ListView listView;

    ProgressBar progressBar;

    View hintAndTryAgain;

    TextView hintTitle;

    TextView hintText;

    Button tryAgainButton;

    Button launchGooglePlayButton;

    @Inject
    Context context;

    @Inject
    IabHelper iabHelper;

    @Inject
    ExtendedAddOnDao addOnsDao;

    @Inject
    LayoutInflater layoutInflater;

    /**
     * Types this screen offers; loadAddOns fills it with NO_ADS only.
     */
    private Set addOnTypes;
    /**
     * Random developer payload of the last started purchase; a returned purchase is accepted only
     * if it carries this value.
     */
    private String payload;
    /**
     * Add-on of the last started purchase, used by the purchase listener for tracking.
     */
    AddOn pendingAddOn;
    /**
     * Result of the last successful inventory query, read by checkOwnedAddOns.
     */
    Inventory inventory;

    /**
     * Holds the SKU of every type in addOnTypes, owned or not; it is both the SKU list sent to the
     * store and the filter for deleting stored add-ons.
     */
    ArrayList ownedSkus = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        logger.trace("onCreateView");
        View view = inflater.inflate(R.layout.addons_fragment, null);
        ButterKnife.inject(this, view);
        setHasOptionsMenu(true);

        // loadAddOns starts billing setup asynchronously, so its callbacks arrive after initViews
        // and refreshList have set the initial state.
        loadAddOns();
        initViews();
        // If the DAO already holds add-ons they are shown at once, before the store answers;
        // otherwise the progress bar stays visible.
        refreshList();
        return view;
    }

    private void initViews() {
        // Initial loading state: only the progress bar is visible.
        progressBar.setVisibility(View.VISIBLE);
        hintAndTryAgain.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        launchGooglePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchGooglePlay();

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try again returns to the loading state and repeats only the inventory query, not
                // the billing setup.
                progressBar.setVisibility(View.VISIBLE);
                hintAndTryAgain.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                queryInventory();
            }
        });

    }

    final void launchGooglePlay() {
        // Opens the add-ons URL in whichever app handles it; if no app does, a toast replaces the
        // crash that startActivity would cause.
        String url = getString(R.string.url_with_addons);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            logger.debug("activity not found for intent : ", i);
            Toast.makeText(getActivity(),
                    getString(R.string.cannot_open_website), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        logger.trace("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    private void loadAddOns() {

        // A fresh set on every load, so calling this again does not keep types from an earlier
        // call.
        addOnTypes = new HashSet();
        addOnTypes.add(AddOnType.NO_ADS);

        for (AddOnType addOnType : (Set<AddOnType>) addOnTypes) {
            ownedSkus.add(addOnType.getSku());
        }

        // Replaces the map, so anything put into it earlier is discarded.
        addOns = addOnsDao.mapBySku();

        // remove not existent items
        for (String key : addOns.keySet()) {
            if (!ownedSkus.contains(key)) {
                addOnsDao.deleteBySku(key);
            }
        }

        // Setup is started only after the SKU list is complete, because its success path queries
        // exactly those SKUs.
        setupBillingService();
    }

    /**
     * Merges the inventory into each offered add-on through the DAO, stores the result in addOns,
     * and removes ads when NO_ADS is purchased. It reads inventory, so it must run only after a
     * successful query has set it, as the query listener does.
     */
    final void checkOwnedAddOns() {

        for (AddOnType addOnType : (Set<AddOnType>) addOnTypes) {
            AddOn addOn = addOnsDao.updateAddOn(addOnType, inventory);
            // A null from the DAO skips that type and leaves its entry in addOns unchanged.
            if (addOn == null) {
                logger.warn("addon unavailable");
                continue;
            }

            addOns.put(addOn.getSku(), addOn);

            switch (addOnType) {
                case NO_ADS:
                    // The purchase state is stored as the enum's name string, so it is compared
                    // with equals on that name; a null state counts as not purchased.
                    if (addOn.getPurchaseState() != null
                            && addOn.getPurchaseState().equals(
                            PurchaseStateEnum.PURCHASED.name())) {
                        onAdsRemoved();
                    }
                    break;
                default:

            }
        }
    }

    /**
     * With at least one add-on the list is shown, the adapter is created on first use and
     * otherwise handed the map. With none, only the list is hidden, leaving the progress bar and
     * hint as they were.
     */
    final void refreshList() {
        if (addOns != null && addOns.size() >= 1) {

            AddOnAdapter adapter = (AddOnAdapter) listView.getAdapter();


            if (adapter == null) {
                listView.setAdapter(new AddOnAdapter(addOns, getActivity(), this));
            } else {
                adapter.setAddOns(addOns);
            }

            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            hintAndTryAgain.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent activityIntent) {
        logger.debug("onActivityResult(" + requestCode + "," + resultCode + ","
                + activityIntent);

        // Pass on the activity result to the helper for handling
        if (!iabHelper.handleActivityResult(requestCode, resultCode, activityIntent)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, activityIntent);
        } else {
            logger.debug("onActivityResult handled by inappBillingService");
        }
    }

    @Override
    public void onDestroy() {

        logger.trace("onDestroy");
        super.onDestroy();

        // The helper's setup was started by this fragment in loadAddOns, so it is released
        // together with the fragment.
        iabHelper.dispose();
    }

    @Override
    public void onWannaBuy(AddOn addOn) {
        if (addOns != null) {
            // The start is tracked before the purchase check, so a tap on an add-on that is
            // already purchased is also counted.
            mTracker.trackEvent("addons", "purchaseStart", addOn.getSku(), 0, false);
            startPurchase(addOn);
        }
    }

    /**
     * Already purchased add-ons only get a toast. Otherwise a new payload is created and the
     * purchase flow is launched with request code 3244, and the result comes back to
     * purchaseFinishedListener.
     */
    private void startPurchase(AddOn addOn) {
        logger.trace("startPurchase {}", addOn);
        pendingAddOn = addOn;

        if (addOn.getPurchaseState() != null
                && addOn.getPurchaseState().equals(
                PurchaseStateEnum.PURCHASED.name())) {
            Toast.makeText(getActivity(),
                    R.string.addon_already_purchased_toast, Toast.LENGTH_SHORT)
                    .show();
        } else {

            logger.debug("lauching purchasing ui");
            // A new payload for each purchase means a result from an earlier flow cannot match the
            // current one.
            payload = UUID.randomUUID().toString();
            iabHelper.launchPurchaseFlow(getActivity(), addOn.getSku(),
                    3244, purchaseFinishedListener, payload);
        }
    }

    /**
     * Handles the end of a purchase flow. Failures are sorted by response code into a crouton, a
     * dialog or nothing, and every dialog case is tracked. A success is accepted only when the
     * returned payload matches payload.
     */
    OnIabPurchaseFinishedListener purchaseFinishedListener = new OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            logger.debug("purchase finished: " + result + ", purchase: "
                    + purchase);
            if (result.isFailure()) {
                boolean connected = ConnectivityUtils
                        .isNetworkAvailable(context);
                int responseCode = result.getResponse();
                switch (responseCode) {
                    // This code gives a crouton only when the device is offline, is never tracked,
                    // and is silently ignored when a network is available.
                    case -1005:
                        if (!connected) {
                            String text = getString(R.string.error_purchase)
                                    + ". " + getString(R.string.no_network);
                            CroutonUtils.showCrouton(getActivity(), text,
                                    5000,
                                    R.id.main_root_view);
                        }
                        break;
                    case -1003:
                        showMessageDialog(R.string.verification_failed_title,
                                context.getString(R.string.verification_failed_text) + " "
                                        + responseCode);
                        trackPurchaseFailure(pendingAddOn,
                                String.valueOf(responseCode));
                        break;

                    // Code 1 produces neither a message nor a tracked failure.
                    case 1:
                        break;

                    case 4:

                        showMessageDialog(R.string.addon_unavailable_title,
                                R.string.addon_unavailable_text);
                        trackPurchaseFailure(pendingAddOn,
                                String.valueOf(responseCode));
                        break;

                    case 7:

                        showMessageDialog(R.string.addon_already_owned_title,
                                R.string.addon_already_owned_text);
                        trackPurchaseFailure(pendingAddOn,
                                String.valueOf(responseCode));
                        break;
                    // Any other code shows the generic store error with the code appended; for
                    // example, code 6 gives the store error text followed by " 6".
                    default:
                        showMessageDialog(
                                R.string.error_purchase,
                                context.getString(R.string.store_error) + " "
                                        + responseCode);
                        trackPurchaseFailure(pendingAddOn,
                                String.valueOf(responseCode));
                        break;
                }

            } else {
                logger.debug("purchase successful.");
                // A missing purchase, a missing payload, or a payload from another flow counts as
                // a verification failure and is tracked with code -1004.
                if (!isPayloadMatching(purchase)) {
                    showMessageDialog(R.string.verification_failed_title,
                            R.string.verification_failed_text);
                    trackPurchaseFailure(pendingAddOn,
                            String.valueOf(-1004));

                } else {
                    mTracker.trackEvent(
                            "addons",
                            "purchaseSuccess",
                            pendingAddOn.getSku(),
                            -1004, false);

                    // The entry is found by the SKU the store returned rather than through
                    // pendingAddOn, and is then saved with its order id through the DAO.
                    AddOn addOn = addOns.get(purchase.getSku());
                    addOn.setPurchaseState(PurchaseStateEnum.PURCHASED.name());
                    addOn.setOrderId(purchase.getOrderId());
                    addOnsDao.update(addOn.getId(), addOn);

                    if (purchase.getSku().equals(AddOnType.NO_ADS.getSku())) {
                        logger.debug("purchased: no ads");
                        onAdsRemoved();
                    }
                    // The list is redrawn so the new state shows; the adapter is null if the list
                    // was never shown.
                    BaseAdapter adapter = ((BaseAdapter) listView.getAdapter());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }
        }

    };

    protected void trackPurchaseFailure(AddOn addOn, String errorCode) {
        // The action joins the SKU and "-purchaseFail", and the error code is the label; code 7 on
        // some SKU gives the action "SKU-purchaseFail" with label "7".
        mTracker.trackEvent("addons", addOn.getSku() + "-purchaseFail", errorCode, 0,
                true);
    }

    private boolean isPayloadMatching(Purchase purchase) {
        if (purchase != null && purchase.getDeveloperPayload() != null) {
            // If no purchase was started yet, payload is null and nothing can match.
            return purchase.getDeveloperPayload().equals(payload);
        } else {
            return false;
        }
    }

    final void queryInventory() {
        // Queries the store for every SKU in ownedSkus; the answer arrives in
        // queryInventoryListener.
        iabHelper.queryInventoryAsync(true, ownedSkus,
                queryInventoryListener);
    }

    /**
     * Starts the helper asynchronously. On success the inventory is queried. On failure loading
     * stops, code 3 shows a hint with only the store button, any other code shows a dialog with
     * the code appended, and the failure is tracked with the response code as its value.
     */
    private void setupBillingService() {
        logger.trace("setupAndQueryBillingService");
        iabHelper
                .startSetup(new OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        if (result.isSuccess()) {
                            logger.debug(
                                    "in-app Billing: setup successful {}", result);
                            queryInventory();
                        } else {
                            logger.warn("problem setting up in-app Billing: {}", result);

                            progressBar.setVisibility(View.GONE);

                            int responseCode = result.getResponse();
                            switch (responseCode) {
                                case 3:

                                    showHintResources(R.string.addons_not_available_by_network_title,
                                            R.string.addons_not_available_by_network_text,
                                            false,
                                            true);
                                    break;
                                default:
                                    showMessageDialog(
                                            R.string.addons_not_available_title,
                                            context.getString(R.string.addons_not_available_text)
                                                    + " " + responseCode);
                                    break;
                            }

                            mTracker.trackEvent("addons", "setupBilling", "failed",
                                    result.getResponse(), false);
                        }
                    }
                });
    }

    /**
     * Reports through the event bus that ads are removed and, on API level 14 or higher, asks the
     * widget service to update the widget.
     */
    final void onAdsRemoved() {
        bus.post(new RemoveAdsEvent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Intent intent = new Intent(context, AlarmsWidgetBackgroundService.class);
            intent.setAction(AlarmsWidgetBackgroundService$Action.UPDATE_WIDGET
                    .name());
            context.startService(intent);
        }
    }

    /**
     * Ends the loading state on every result, then fills the list on success or chooses a hint,
     * crouton or dialog on failure depending on connectivity and on whether any add-ons are
     * stored.
     */
    QueryInventoryFinishedListener queryInventoryListener = new QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory foundInventory) {

            logger.debug("query inventory finished : {}", foundInventory);
            progressBar.setVisibility(View.GONE);

            // Stops here if the fragment was detached meanwhile, since the branches below need
            // getString and getActivity, which require an attached fragment.
            if (!isAdded()) {
                logger.warn(" fragment is not added to activity any more");
                return;
            }

            if (result.isFailure()) {


                boolean connected = ConnectivityUtils.isNetworkAvailable(context);

                if (!connected) {
                    String text = getString(R.string.no_network);

                    // With nothing stored, the hint with only a try-again button replaces the
                    // list; otherwise a crouton reports the missing network and the stored list
                    // stays visible.
                    if (addOns.isEmpty()) {
                        showHint(getString(R.string.addons_failed_loading),
                                text,
                                true,
                                false);
                    } else {
                        CroutonUtils.showCrouton(getActivity(),
                                text,
                                -1,
                                R.id.main_root_view);
                        refreshList();
                    }
                } else {
                    if (addOns.isEmpty()) {
                        showHintResources(R.string.addons_failed_loading,
                                R.string.addons_failed_loading_info,
                                true,
                                false);
                    } else {
                        showMessageDialog(R.string.addons_failed_loading,
                                getString(R.string.addons_failed_loading_info) + " " + result.getResponse());
                        refreshList();
                    }


                    // Only online failures are tracked; the offline branch records nothing.
                    mTracker.trackEvent("addons", "queryInventory", "failed", result.getResponse(), false);
                }

            } else {
                // inventory must be set before checkOwnedAddOns runs, because that method reads
                // it.
                inventory = foundInventory;
                checkOwnedAddOns();
                refreshList();

                logger.debug(
                        "initial inventory query finished; enabling main UI.");

            }
        }
    };

    /**
     * Shows the hint panel with the given texts, shows each button only when its flag is true, and
     * hides the list. The progress bar is left as it is, so callers hide it first.
     */
    protected void showHint(String title, String text, boolean tryAgain, boolean launchPlay) {
        hintTitle.setText(title);
        hintText.setText(text);
        hintAndTryAgain.setVisibility(View.VISIBLE);
        tryAgainButton.setVisibility(tryAgain ? View.VISIBLE : View.GONE);
        launchGooglePlayButton.setVisibility(!launchPlay ? View.GONE : View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Variant taking resource ids; both strings are resolved before delegating to showHint.
     */
    protected void showHintResources(int title, int text, boolean tryAgain, boolean launchPlay) {
        showHint(getString(title),
                getString(text),
                tryAgain,
                launchPlay);
    }
}
