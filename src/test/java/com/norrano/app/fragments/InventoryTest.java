/*
 * Drives the inventory screens under Robolectric against a StandInServer. Tests add items through
 * InventoryApi, open the inventory list from the home tile and check how its in-stock and
 * out-of-stock tabs list them, newest first. Taps on rows or on Add open AddInventoryActivity from
 * the started intent, and backToLists waits for that form to finish before resuming the list.
 * Images are uploaded to the server and checked by the width of the bitmap Picasso loads, since
 * the test image differs in size from the placeholder.
 */
package com.norrano.app.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.TestSupport;
import com.norrano.app.activities.AddInventoryActivity;
import com.norrano.app.activities.HomeActivity;
import com.norrano.app.activities.InventeryActivity;
import com.norrano.server.InventoryApi;
import com.norrano.server.Request;
import com.norrano.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    /** A 3 x 3 PNG, told apart from the 96 x 96 placeholder. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAMAAAADCAYAAABWKLW/AAAAEUlEQVR42mMwTjvzH4YZcHIAlzcVhfgr6yIAAAAASUVORK5CYII=");

    /**
     * Server of the test; items added through inventory are what the tabs load.
     */
    private StandInServer server;
    private InventoryApi inventory;
    private int userId;
    /**
     * Set only by openInventory, which every other helper that uses the list needs to run first.
     */
    private ActivityController<InventeryActivity> list;

    @Before
    public void setUp() throws IOException {
        server = TestSupport.server();
        inventory = server.api(InventoryApi.class);
        userId = TestSupport.logIn(server, "stock@example.com").getUserId();
    }

    /**
     * Adds an item priced 4.5 with a description of its name plus " for sale", optionally with an
     * uploaded image, then lowers its remaining amount by sold; for example quantity 5 and sold 2
     * leaves 3 remaining, while 3 and 3 leaves none.
     */
    private InventoryApi.Item item(int user, String name, int quantity, int sold, boolean withImage) {
        InventoryApi.Item item = new InventoryApi.Item();
        item.UserId = user;
        item.Name = name;
        item.Quantity = quantity;
        item.Price = 4.5;
        item.Description = name + " for sale";
        if (withImage) {
            item.InventoryImage = server.saveFile(StandInServer.API + "InventoryImages/", new Request.Upload("i.png", PNG));
        }
        inventory.add(item);
        inventory.changeRemain(item.InventoryId, -sold);
        return item;
    }

    /** Home's inventory tile opens the inventory screen. */
    private void openInventory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img_inventory).performClick();
        list = Robolectric.buildActivity(InventeryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /**
     * Finds the child fragment of the given tab class inside the fragment tagged
     * "InventoryListFragment" and returns its RecyclerView; it fails with the class name when the
     * tab is not there.
     */
    private RecyclerView rows(Class<? extends BaseFragment> tab) {
        InventoryFragment screen = (InventoryFragment) list.get().getSupportFragmentManager().findFragmentByTag("InventoryListFragment");
        for (androidx.fragment.app.Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(page)) {
                return page.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError(tab.getSimpleName());
    }

    /**
     * Reads the name of each attached row, so the list holds only rows currently laid out, not
     * every adapter item.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.inventory_name)).getText().toString());
        }
        return names;
    }

    /** Waits until the tab lists these items, newest first (or shows that it has none). */
    private void assertShows(Class<? extends BaseFragment> tab, String... expected) {
        // The empty view is checked only when no names are expected, since an empty row list alone
        // would also match a tab still loading.
        TestSupport.waitUntil(() -> names(rows(tab)).equals(Arrays.asList(expected))
                && (expected.length > 0 || ((View) rows(tab).getParent()).findViewById(android.R.id.empty).getVisibility() == View.VISIBLE));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of a tab and opens the form it starts. */
    private AddInventoryActivity openRow(Class<? extends BaseFragment> tab, int row) {
        rows(tab).getChildAt(row).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        return Robolectric.buildActivity(AddInventoryActivity.class, intent).setup().get();
    }

    /** Waits for the form's answer from the server, then comes back to the lists. */
    private void backToLists(AddInventoryActivity form) {
        TestSupport.waitUntil(form::isFinishing);
        // Pause then resume is enough for the list to load again after the form closes.
        list.pause().resume();
    }

    /**
     * The width of the image Picasso puts in the view once it has it from the server (Picasso hands
     * its results on after a delay, so the clock is moved on while waiting).
     */
    private static int imageWidth(ImageView image) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return isFromServer(image);
        });
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    /**
     * Picasso's drawable class is matched by simple name, which holds only once the image from the
     * server is in the view.
     */
    private static boolean isFromServer(ImageView image) {
        return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    @Test
    public void listsSplitTheItemsInStockFromThoseOutOfStockWithTheirImages() {
        // Shirt has 3 left and Poster 4, so both are in stock and Poster, added later, comes
        // first; Mug has 0 left and so goes out of stock.
        item(userId, "Shirt", 5, 2, true);
        item(userId, "Mug", 3, 3, false);
        item(userId, "Poster", 4, 0, false);
        item(userId + 1, "Cap of another user", 2, 0, false);
        openInventory();
        assertShows(InStockInventoryFragment.class, "Poster", "Shirt");
        assertShows(OutOfStockInventoryFragment.class, "Mug");
        // The out-of-stock tab hides the Add button's parent, which also holds its label.
        View outOfStockAdd = ((View) rows(OutOfStockInventoryFragment.class).getParent()).findViewById(R.id.floting_btn);
        assertEquals("no Add, nor its word, out of stock", View.GONE, ((View) outOfStockAdd.getParent()).getVisibility());

        View shirt = rows(InStockInventoryFragment.class).getChildAt(1);
        // Price 4.5 is shown with two decimals as "$4.50".
        assertEquals("$4.50", ((TextView) shirt.findViewById(R.id.price)).getText().toString());
        assertEquals("Shirt for sale", ((TextView) shirt.findViewById(R.id.description)).getText().toString());
        // Width 3 shows that the uploaded image, not the placeholder, reached the row.
        assertEquals(3, imageWidth(shirt.findViewById(R.id.img_inventory)));

        // Once the screen is gone, the network going away no longer reaches it
        list.pause().stop().destroy();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addAnItemWithAnImageFromTheGalleryAfterTheFormChecks() throws IOException {
        openInventory();
        // Waits for the empty in-stock tab before tapping its Add button.
        assertShows(InStockInventoryFragment.class);
        ((View) rows(InStockInventoryFragment.class).getParent()).findViewById(R.id.floting_btn).performClick();
        AddInventoryActivity form = Robolectric.buildActivity(AddInventoryActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();

        // An empty submit shows the name, quantity, price and description errors together.
        click(form, R.id.relAddInventory);
        for (int error : new int[]{R.id.error_name, R.id.error_quantity_null, R.id.error_price_null, R.id.error_description_null}) {
            assertEquals(View.VISIBLE, form.findViewById(error).getVisibility());
        }
        type(form, R.id.edt_name, "Tote bag");
        type(form, R.id.edt_quantity, "10");
        type(form, R.id.edt_description, "Canvas");
        // "." is not a number, so the price error stays while the others clear.
        type(form, R.id.edt_price, ".");
        click(form, R.id.relAddInventory);
        assertEquals(View.GONE, form.findViewById(R.id.error_name).getVisibility());
        assertEquals("typing clears each error", View.GONE, form.findViewById(R.id.error_description_null).getVisibility());
        assertEquals("a price that is no number", View.VISIBLE, form.findViewById(R.id.error_price_null).getVisibility());
        type(form, R.id.edt_price, "12.5");

        click(form, R.id.btn_imagepick);
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picked = Uri.parse("content://gallery/photos/7");
        // A supplier gives a fresh stream each time the picked URI is opened, so the bytes can be
        // read more than once.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(PNG));
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        click(form, R.id.relAddInventory);
        backToLists(form);

        assertShows(InStockInventoryFragment.class, "Tote bag");
        // Looks the item up by id 1, the only item added in this test.
        InventoryApi.Item stored = inventory.item(1);
        assertEquals(10, stored.RemainQuantity);
        assertEquals(12.5, stored.Price, 0);
        assertArrayEquals(PNG, server.file(StandInServer.API + "InventoryImages/" + stored.InventoryImage));
        assertEquals(3, imageWidth(rows(InStockInventoryFragment.class).getChildAt(0).findViewById(R.id.img_inventory)));
    }

    @Test
    public void editAnItemKeepsItsImageAndWhatWasSold() {
        // Shirt starts with quantity 5, of which 2 are sold.
        InventoryApi.Item shirt = item(userId, "Shirt", 5, 2, true);
        openInventory();
        assertShows(InStockInventoryFragment.class, "Shirt");
        AddInventoryActivity form = openRow(InStockInventoryFragment.class, 0);
        assertEquals("Update Item", text(form, R.id.txt_toolbar));
        // The update form is filled from the row, with the price shown as "4.5".
        assertEquals(Arrays.asList("Shirt", "5", "4.5", "Shirt for sale"), Arrays.asList(text(form, R.id.edt_name),
                text(form, R.id.edt_quantity), text(form, R.id.edt_price), text(form, R.id.edt_description)));

        type(form, R.id.edt_name, "Blue shirt");
        type(form, R.id.edt_quantity, "10");
        click(form, R.id.relAddInventory);
        backToLists(form);
        assertShows(InStockInventoryFragment.class, "Blue shirt");
        InventoryApi.Item stored = inventory.item(shirt.InventoryId);
        assertEquals("Blue shirt", stored.Name);
        // A new quantity of 10 less the 2 sold leaves 8.
        assertEquals("2 of 5 were sold", 8, stored.RemainQuantity);
        // The image name is unchanged, since no new image was picked.
        assertEquals(shirt.InventoryImage, stored.InventoryImage);
    }

    @Test
    public void restockAnItemMovesItBackInStock() {
        InventoryApi.Item mug = item(userId, "Mug", 3, 3, false);
        openInventory();
        assertShows(OutOfStockInventoryFragment.class, "Mug");
        // An out-of-stock row opens the form as a restock, where the name can't be edited.
        AddInventoryActivity form = openRow(OutOfStockInventoryFragment.class, 0);
        assertEquals("Restock Item", text(form, R.id.txt_toolbar));
        assertFalse(form.findViewById(R.id.edt_name).isEnabled());

        type(form, R.id.edt_quantity, "8");
        click(form, R.id.relAddInventory);
        backToLists(form);
        assertShows(InStockInventoryFragment.class, "Mug");
        // After restocking, the mug moves to the in-stock tab and the out-of-stock tab shows its
        // empty view.
        assertShows(OutOfStockInventoryFragment.class);
        assertEquals(8, inventory.item(mug.InventoryId).RemainQuantity);
    }

    @Test
    public void deleteAnItem() {
        InventoryApi.Item poster = item(userId, "Poster", 4, 0, false);
        openInventory();
        assertShows(InStockInventoryFragment.class, "Poster");
        AddInventoryActivity form = openRow(InStockInventoryFragment.class, 0);
        click(form, R.id.delete_img);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backToLists(form);
        assertShows(InStockInventoryFragment.class);
        assertNull(inventory.item(poster.InventoryId));
    }

    /**
     * Twelve items leave the two newest, "Picture 11" and "Picture 10", with images and the ten
     * "Item" rows without; scrolling reuses the image rows for items that have none.
     */
    @Test
    public void aRowWithoutAnImageDoesNotKeepTheImageOfTheItemItShowedBefore() {
        for (int i = 0; i < 12; i++) {
            item(userId, i < 10 ? "Item " + i : "Picture " + i, 1, 0, i >= 10);
        }
        openInventory();
        // Exactly three rows fit before scrolling, as names only reads attached rows.
        assertShows(InStockInventoryFragment.class, "Picture 11", "Picture 10", "Item 9");
        RecyclerView rv = rows(InStockInventoryFragment.class);
        // Both image rows must hold a server image first, so any reuse of them carries a loaded
        // image.
        imageWidth(rv.getChildAt(0).findViewById(R.id.img_inventory));
        imageWidth(rv.getChildAt(1).findViewById(R.id.img_inventory));
        // After each 300 px step every attached "Item" row must not show a Picasso image.
        for (int step = 0; step < 6; step++) {
            rv.scrollBy(0, 300);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                String name = ((TextView) row.findViewById(R.id.inventory_name)).getText().toString();
                assertFalse(name, name.startsWith("Item") && isFromServer(row.findViewById(R.id.img_inventory)));
            }
        }
    }
}
