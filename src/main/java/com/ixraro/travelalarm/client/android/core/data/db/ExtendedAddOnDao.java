/*
 * Keeps the local ADDON table in step with the billing inventory, one row per SKU. updateAddOn is
 * the main path. It reads the current row through readBySku. If the inventory has no SKU details,
 * it deletes the row. Otherwise it copies the details and any purchase onto the row, then inserts
 * or updates it. deleteBySku and mapBySku give direct access by SKU, while query, insert, update,
 * execSql and getAll come from AddOnDAO.
 */
package com.ixraro.travelalarm.client.android.core.data.db;

import android.content.Context;
import android.database.DatabaseUtils;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.travelalarm.client.android.core.service.billing.AddOnType;
import com.ixraro.travelalarm.client.android.core.service.billing.util.Inventory;
import com.ixraro.travelalarm.client.android.core.service.billing.util.Purchase;
import com.ixraro.travelalarm.client.android.core.service.billing.util.SkuDetails;
import com.ixraro.travelalarm.common.domain.AddOn;
import com.ixraro.travelalarm.common.domain.AddOnDAO;
import com.ixraro.travelalarm.common.domain.PurchaseStateEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ExtendedAddOnDao extends AddOnDAO {
    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(ExtendedAddOnDao.class);

    public ExtendedAddOnDao(Context context) {
        super(context);
    }

    /**
     * Returns a row only when exactly one row has the add-on's SKU, so zero matches and duplicate
     * rows both give null. sqlEscapeString wraps the SKU in quotes and doubles any quote inside
     * it, so the value always forms a single string literal.
     */
    public AddOn readBySku(AddOnType addOnType) {
        StringBuilder selection = new StringBuilder();

        selection.append("SKU").append(" = ").append(DatabaseUtils.sqlEscapeString(addOnType.getSku()));

        List<AddOn> searchResults = query(null, selection.toString(), null, null);

        if (logger.isDebugEnabled()) {
            logger.debug("readBySku : query results : {}", searchResults);
        }

        AddOn addOn = searchResults.size() == 1 ? searchResults.get(0) : null;

        return addOn;
    }

    /**
     * Runs a raw DELETE, so every row carrying this SKU is removed, duplicates included. A SKU
     * with no row is not an error.
     */
    public void deleteBySku(String sku) {
        StringBuilder sql = new StringBuilder();

        sql.append("DELETE FROM ").append("ADDON").append(" WHERE ").append("SKU")
                .append(" = ").append(DatabaseUtils.sqlEscapeString(sku));

        execSql(sql.toString());

        if (logger.isDebugEnabled()) {
            logger.debug("deleted ", sku);
        }
    }

    public void deleteBySku(AddOnType addOnType) {
        deleteBySku(addOnType.getSku());
    }

    /**
     * Returns the row as written. When the inventory has no details for the SKU, it returns the
     * row that was just deleted, or null if there was none.
     */
    public AddOn updateAddOn(AddOnType type, Inventory inventory) {
        logger.debug("updateAddon : addontype : {}", type);

        SkuDetails skuDetails = inventory.getSkuDetails(type.getSku());
        AddOn addOn = readBySku(type);

        if (skuDetails == null) {
            logger.debug("addon unavailable {}", type);
            if (addOn != null) {
                deleteBySku(type);
            }
        } else {
            logger.debug("addon available {}", type);

            boolean insert = false;

            // With no stored row, a new AddOn is built and flagged for insert, because update
            // needs the id of a row that already exists.
            if (addOn == null) {
                addOn = new AddOn();
                insert = true;
            }

            addOn.setDescription(skuDetails.getDescription());
            addOn.setPrice(skuDetails.getPrice());
            addOn.setSku(skuDetails.getSku());
            addOn.setTitle(skuDetails.getTitle());

            Purchase purchase = inventory.getPurchase(type.getSku());

            // With no purchase in the inventory, any purchase state and order id kept from an
            // earlier sync are cleared.
            if (purchase == null) {
                addOn.setPurchaseState(null);
                addOn.setOrderId(null);
            } else {
                logger.info("updating addon for purchase : {}", purchase);

                if (purchase.isVerified()) {
                    // The numeric purchase state is matched against enum ordinals, so
                    // PurchaseStateEnum's declaration order must agree with the numbers the
                    // billing layer reports. For example, state 1 selects the second constant. A
                    // number that matches no ordinal leaves the row's previous state in place.
                    for (PurchaseStateEnum state : PurchaseStateEnum.values()) {
                        if (state.ordinal() == purchase.getPurchaseState()) {
                            addOn.setPurchaseState(state.name());
                        }
                    }
                } else {
                    addOn.setPurchaseState(PurchaseStateEnum.UNVERIFIED.name());
                }

                addOn.setOrderId(purchase.getOrderId());
            }

            if (insert) {
                insert(addOn);
            } else {
                update(addOn.getId(), addOn);
            }
        }

        return addOn;
    }

    /**
     * Keyed by SKU. If two rows share a SKU, the one that comes later from getAll replaces the
     * earlier one.
     */
    public Map<String, AddOn> mapBySku() {
        List<AddOn> addOns = getAll();
        Map<String, AddOn> map = new HashMap<String, AddOn>();

        for (AddOn addOn : addOns) {
            map.put(addOn.getSku(), addOn);
        }

        return map;
    }
}
