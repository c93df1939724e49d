/*
 * Robolectric tests of the add-ons purchase screen and of the remove-ads dialog. A
 * PlayBillingStandIn is made reachable through the shadow package manager and the bindService
 * shadow. installBilling registers a resolvable service for the billing bind intent and maps that
 * component to the billing object, so the app's bindService reaches it. openAddOns starts
 * AddOnsActivity and waits until the fragment's progress bar is no longer visible, which happens
 * both after a load and after a failed one. Results are read from the fragment's addOnsDao by SKU.
 */
package com.ixraro.travelalarm.client.android.ui;

import static com.ixraro.travelalarm.client.android.LocalTimetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import com.android.vending.billing.PlayBillingStandIn;
import com.ixraro.travelalarm.client.android.R;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnType;
import com.ixraro.travelalarm.common.domain.AddOn;
import com.ixraro.travelalarm.common.domain.PurchaseStateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddOnsTest {

    /**
     * The rule sends the app's HTTP traffic to the local timetable server during these tests too.
     */
    @org.junit.Rule
    public com.ixraro.travelalarm.client.android.LocalTimetable server = new com.ixraro.travelalarm.client.android.LocalTimetable();

    /** Makes Google Play's billing service stand-in reachable, selling NO_ADS. */
    static PlayBillingStandIn installBilling() throws Exception {
        PlayBillingStandIn billing = new PlayBillingStandIn();
        // The product is registered under the NO_ADS SKU with a title, a description and a price;
        // the title is what the first test expects to see stored.
        billing.addProduct(AddOnType.NO_ADS.getSku(), "Remove ads", "No ads in the app", "1,99 EUR");
        // The action and package must match the app's bind intent so that the registered
        // ResolveInfo answers it.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "InAppBillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        // The component name must match the package and name in the ResolveInfo above, or the bind
        // would not reach the billing object.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        return billing;
    }

    static AddOnsFragment openAddOns() throws Exception {
        AddOnsActivity activity = Robolectric.buildActivity(AddOnsActivity.class).setup().get();
        // The fragment is looked up under the tag "MyFragment", which the activity uses when it
        // adds the fragment.
        final AddOnsFragment fragment = (AddOnsFragment) activity.getSupportFragmentManager().findFragmentByTag("MyFragment");
        waitFor(() -> fragment.progressBar.getVisibility() != View.VISIBLE);
        return fragment;
    }

    static AddOn noAds(AddOnsFragment fragment) {
        return fragment.addOnsDao.readBySku(AddOnType.NO_ADS);
    }

    @Test
    public void theAddOnsScreenListsNoAdsAsNotOwned() throws Exception {
        installBilling();
        AddOnsFragment fragment = openAddOns();
        assertEquals(1, fragment.listView.getAdapter().getCount());
        assertEquals("Remove ads", noAds(fragment).getTitle());
        // A null purchase state means the add-on is not owned.
        assertNull(noAds(fragment).getPurchaseState());
    }

    @Test
    public void buyEndsUnpaidAndNoAdsStaysNotOwned() throws Exception {
        installBilling();
        AddOnsFragment fragment = openAddOns();
        View row = fragment.listView.getAdapter().getView(0, null, fragment.listView);
        // After the buy click no purchase is recorded, so the stored state must stay null.
        row.findViewById(R.id.add_on_buy).performClick();
        assertNull(noAds(fragment).getPurchaseState());
    }

    @Test
    public void anOwnedPurchaseWithoutAValidSignatureStaysUnverifiedAndAdsShow() throws Exception {
        // The billing object reports the add-on as owned with purchase data and a signature that
        // does not verify, so the app must store the state UNVERIFIED.
        installBilling().reportOwned(AddOnType.NO_ADS.getSku(),
                "{\"orderId\":\"12999763169054705758.1\",\"productId\":\"no_ads\",\"purchaseState\":0}", "c2lnbmF0dXJl");
        AddOnsFragment fragment = openAddOns();
        assertEquals(PurchaseStateEnum.UNVERIFIED.name(), noAds(fragment).getPurchaseState());
        // An unverified purchase does not remove ads, so the ad view on a departure search must
        // still be visible.
        assertEquals(View.VISIBLE, Trips.searchDepartures(java.util.Calendar.getInstance(), "07:00").adView.getVisibility());
    }

    @Test
    public void withoutBillingTheHintOffersTryAgain() throws Exception {
        // Without installBilling the bind cannot succeed, so the screen must show the hint with
        // the not-available title and the try-again option.
        AddOnsFragment fragment = openAddOns();
        assertEquals(View.VISIBLE, fragment.hintAndTryAgain.getVisibility());
        assertEquals(fragment.getString(R.string.addons_not_available_by_network_title), fragment.hintTitle.getText().toString());
    }

    @Test
    public void theRemoveAdsDialogStopsRemindingWhenAskedTo() {
        com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity dialog = Robolectric.buildActivity(
                com.ixraro.travelalarm.client.android.ui.dialog.RemoveAdsDialogActivity.class).setup().get();
        ((android.widget.CheckBox) dialog.findViewById(R.id.show_again)).setChecked(false);
        dialog.findViewById(R.id.not_now).performClick();
        assertTrue(dialog.isFinishing());

        com.ixraro.travelalarm.client.android.activity.MainTabActivity main = Robolectric.buildActivity(
                com.ixraro.travelalarm.client.android.activity.MainTabActivity.class).setup().get();
        // The two results answer, in order, the first two dialogs that MainTabActivity starts on a
        // first start.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
        // The queue is drained until it returns null, and none of the remaining started activities
        // may be the remove-ads dialog.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertTrue(!next.getComponent().getClassName().endsWith("RemoveAdsDialogActivity"));
        }
    }

    @Test
    public void atStartTheOwnedAddOnsAreChecked() throws Exception {
        installBilling().reportOwned(AddOnType.NO_ADS.getSku(),
                "{\"orderId\":\"1\",\"productId\":\"no_ads\",\"purchaseState\":0}", "c2lnbmF0dXJl");
        // Starting the main activity triggers the check of owned add-ons, which finishes
        // asynchronously; a separate DAO is opened on the same database to poll for its result.
        Robolectric.buildActivity(com.ixraro.travelalarm.client.android.activity.MainTabActivity.class).setup();
        final com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao dao =
                new com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao(RuntimeEnvironment.getApplication());
        dao.open(10);
        waitFor(() -> dao.readBySku(AddOnType.NO_ADS) != null);
        assertEquals(PurchaseStateEnum.UNVERIFIED.name(), dao.readBySku(AddOnType.NO_ADS).getPurchaseState());
    }
}
