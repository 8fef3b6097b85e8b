package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.filter;
import static com.norrano.server.StandInServer.find;
import static com.norrano.server.StandInServer.remove;
import static com.norrano.server.StandInServer.reply;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The inventory (api/InventoryAPI): each user's items with what remains of them. An item is out of
 * stock when nothing remains; the inventory sold at shows lowers what remains (changeRemain).
 */
public class InventoryApi implements Api {

    /** An item as the app's InventoryObject.DataBean reads it. */
    public static class Item {
        public int InventoryId;
        public int UserId;
        public String Name;
        public int Quantity;
        public int RemainQuantity;
        public Double Price;
        public String Description;
        /** The image's file name under InventoryImages/, or null. */
        public String InventoryImage;
    }

    private final List<Item> items = new ArrayList<>();
    private int lastItemId;

    @Override
    public void reset(JsonObject data) {
        items.clear();
        lastItemId = 0;
    }

    @Override
    public void routes(StandInServer server) {
        server.route("POST", API + "api/InventoryAPI/GetInventory", this::list);
        server.route("POST", API + "api/InventoryAPI/SaveInventory", request -> save(server, request));
        server.route("POST", API + "api/InventoryAPI/UpdateOutofStokeInventory", this::restock);
        server.route("DELETE", API + "api/InventoryAPI", this::delete);
    }

    public Item item(int inventoryId) {
        return find(items, item -> item.InventoryId == inventoryId);
    }

    /** Adds to what remains of an item (a negative number takes away, as a sale at a show does). */
    public void changeRemain(int inventoryId, int by) {
        Item item = item(inventoryId);
        item.RemainQuantity = Math.max(0, item.RemainQuantity + by);
    }

    /** Keeps a new item (id 0), all of it remaining. */
    public Item add(Item item) {
        item.InventoryId = ++lastItemId;
        item.RemainQuantity = item.Quantity;
        items.add(item);
        return item;
    }

    private Object list(Request request) {
        int userId = request.intParam("UserId");
        boolean outOfStock = request.boolParam("IsOutOfStokeOrNot");
        return reply(true, null, filter(items, item -> item.UserId == userId && (item.RemainQuantity <= 0) == outOfStock));
    }

    /**
     * A new item (InventoryId 0) or a change to one. The image comes as a file part, or as the name
     * of the item's image in a text part "InventoryImagePath"; without either the item keeps its own.
     * A changed quantity keeps what was sold: what remains is the new quantity less the sold part.
     */
    private Object save(StandInServer server, Request request) {
        Item item = new Item();
        int inventoryId = request.intParam("InventoryId");
        Item stored = inventoryId > 0 ? item(inventoryId) : null;
        if (inventoryId > 0 && stored == null) {
            return reply(false, "There is no such item.", null);
        }
        item.UserId = request.intParam("UserId");
        item.Name = request.param("Name");
        item.Quantity = request.intParam("Quantity");
        item.Price = request.doubleParam("Price");
        item.Description = request.param("Description");
        item.InventoryImage = stored == null ? null : stored.InventoryImage;
        if (request.anyUpload() != null) {
            item.InventoryImage = server.saveFile(API + "InventoryImages/", request.anyUpload());
        } else if (request.param("InventoryImagePath") != null && !request.param("InventoryImagePath").isEmpty()) {
            item.InventoryImage = request.param("InventoryImagePath");
        }
        if (stored == null) {
            add(item);
            return reply(true, "The item is added.", null);
        }
        item.InventoryId = stored.InventoryId;
        item.RemainQuantity = Math.max(0, item.Quantity - (stored.Quantity - stored.RemainQuantity));
        items.set(items.indexOf(stored), item);
        return reply(true, "The item is updated.", null);
    }

    /** Restocks an item: the quantity given is what it has and what remains. */
    private Object restock(Request request) {
        Item item = item(request.intParam("InventoryId"));
        if (item == null) {
            return reply(false, "There is no such item.", null);
        }
        item.Quantity = request.intParam("Quantity");
        item.RemainQuantity = item.Quantity;
        return reply(true, "The item is restocked.", null);
    }

    private Object delete(Request request) {
        return remove(items, item(request.intParam("InventoryId")), "item");
    }
}
