/*
 * Keeps contacts in memory and gives ids from 1 upward. save() gives a new id when the id is 0 or
 * unknown, and otherwise replaces the stored contact in place. Category ids are keyed by user and
 * by the trimmed, lower-case name, and numbered by the map's size across all users, so two users
 * saving "venue" get two different ids. reset() clears everything and ignores the data passed to
 * it. The category list gives one entry per distinct id, in contact order.
 */
package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.filter;
import static com.norrano.server.StandInServer.find;
import static com.norrano.server.StandInServer.remove;
import static com.norrano.server.StandInServer.reply;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The rolodex: each user's contacts, and the categories made from the names they are saved under.
 */
public class RolodexApi implements Api {

    /** A contact as the app's RolodexContectListResponse.DataBean reads it. */
    public static class Contact {
        public int RolodexContactId;
        public int UserId;
        public String RolodexContactName;
        public String RolodexContactPhoneNo;
        public String RolodexContactEmail;
        public String CountryCode;
        public String StreetAddress;
        public String Website;
        public String Notes;
        public String City;
        public String State;
        public String RolodexCategory;
        public int RolodexCategoryId;
        public String VenueName;
    }

    private final List<Contact> contacts = new ArrayList<>();
    /** Category ids by user and lower-case name. */
    private final Map<String, Integer> categoryIds = new HashMap<>();
    private int lastContactId;

    @Override
    public void reset(JsonObject data) {
        contacts.clear();
        categoryIds.clear();
        lastContactId = 0;
    }

    @Override
    public void routes(StandInServer server) {
        server.route("POST", API + "api/RolodexAPI/AddRolodexContact", this::save);
        server.route("GET", API + "api/RolodexAPI/GetRolodexCategoryList", this::categories);
        server.route("GET", API + "api/RolodexAPI/GetRolodexcontactList", this::contactList);
        server.route("DELETE", API + "api/RolodexAPI/DeleteRolodexContact", this::delete);
    }

    /** Saves a new contact (id 0) or changes the one with that id. */
    public Contact save(Contact contact) {
        Contact stored = contact.RolodexContactId > 0 ? contact(contact.RolodexContactId) : null;
        if (stored == null) {
            contact.RolodexContactId = ++lastContactId;
            contacts.add(contact);
        } else {
            contacts.set(contacts.indexOf(stored), contact);
        }
        contact.RolodexCategory = contact.RolodexCategory == null ? "" : contact.RolodexCategory.trim();
        contact.RolodexCategoryId = categoryId(contact.UserId, contact.RolodexCategory);
        return contact;
    }

    public List<Contact> contacts(int userId, int categoryId, String categoryName) {
        String name = categoryName == null ? "" : categoryName.trim();
        return filter(contacts, contact -> contact.UserId == userId
                && (categoryId > 0 ? contact.RolodexCategoryId == categoryId : contact.RolodexCategory.equalsIgnoreCase(name)));
    }

    private Contact contact(int contactId) {
        return find(contacts, contact -> contact.RolodexContactId == contactId);
    }

    private int categoryId(int userId, String name) {
        String key = userId + "/" + name.toLowerCase(Locale.ROOT);
        Integer id = categoryIds.get(key);
        if (id == null) {
            id = categoryIds.size() + 1;
            categoryIds.put(key, id);
        }
        return id;
    }

    private Object save(Request request) {
        Contact contact = new Contact();
        contact.RolodexContactId = request.intParam("RolodexContactId");
        contact.UserId = request.intParam("UserId");
        contact.RolodexContactName = request.param("RolodexContactName");
        contact.RolodexContactPhoneNo = request.param("RolodexContactPhoneNo");
        contact.RolodexContactEmail = request.param("RolodexContactEmail");
        contact.CountryCode = request.param("CountryCode");
        contact.StreetAddress = request.param("StreetAddress");
        contact.Website = request.param("Website");
        contact.Notes = request.param("Notes");
        contact.City = request.param("City");
        contact.State = request.param("State");
        contact.RolodexCategory = request.param("RolodexCategory");
        save(contact);
        return reply(true, "The contact is saved.", null);
    }

    private Object categories(Request request) {
        int userId = request.intParam("UserId");
        Map<Integer, Map<String, Object>> categories = new LinkedHashMap<>();
        for (Contact contact : contacts) {
            if (contact.UserId == userId && !categories.containsKey(contact.RolodexCategoryId)) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("RolodexCategoryId", contact.RolodexCategoryId);
                category.put("RolodexCategory", contact.RolodexCategory);
                category.put("UserId", userId);
                categories.put(contact.RolodexCategoryId, category);
            }
        }
        return reply(true, null, new ArrayList<>(categories.values()));
    }

    private Object contactList(Request request) {
        List<Contact> found = contacts(request.intParam("UserId"), request.intParam("RolodexCategoryId"), request.param("RolodexCategory"));
        return reply(true, found.isEmpty() ? "There are no contacts in this category yet." : null, found);
    }

    private Object delete(Request request) {
        return remove(contacts, contact(request.intParam("RolodexContactId")), "contact");
    }
}
