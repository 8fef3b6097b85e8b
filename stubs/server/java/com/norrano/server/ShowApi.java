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
 * Shows and venues (api/ShowAPI): each user's shows, kept with their date and time as the app sends
 * them (dd-MMM-yyyy, h:mm a), and each user's venues, whose contact is kept in the rolodex too, under
 * the category "venue", where the venue form looks for contacts.
 */
public class ShowApi implements Api {

    /** A show as the app's ShowListObject.DataBean reads it. */
    public static class Show {
        public int ShowId;
        public int UserId;
        public int VenueId;
        public String ShowName;
        public String ShowDescription;
        public String City;
        public String State;
        public String VenueName;
        public String VenueAddress;
        public String ShowDate;
        public String ShowTime;
        public int VenueCapacity;
        /** 1 once the show's end-of-show figures are in (set by that part of the server). */
        public int IsAnalytics;
        public String ContactName;
        public String ContactPhoneNo;
        public String ContactEmail;
    }

    /** A venue as the app's VenueListResponse.VenueList reads it. */
    public static class Venue {
        public int VenueId;
        public int UserId;
        public String VenueName;
        public String CityName;
        public String StateName;
        public String VenueCapacity;
        public String ContactName;
        public String ContactPhoneNo;
        public String CountryCode;
        public String RolodexContactEmail;
        public String StreetAddress;
        public String Website;
        public String Notes;
    }

    private final List<Show> shows = new ArrayList<>();
    private final List<Venue> venues = new ArrayList<>();
    private int lastShowId;
    private int lastVenueId;
    private StandInServer server;

    @Override
    public void reset(JsonObject data) {
        shows.clear();
        venues.clear();
        lastShowId = 0;
        lastVenueId = 0;
    }

    @Override
    public void routes(StandInServer server) {
        this.server = server;
        server.route("POST", API + "api/ShowAPI/GetShow", request -> reply(true, null, shows(request.intParam("UserId"))));
        server.route("POST", API + "api/ShowAPI/SaveShow", this::saveShow);
        server.route("DELETE", API + "api/ShowAPI/DeleteShow", this::deleteShow);
        server.route("POST", API + "api/ShowAPI/GetVenueList", request -> reply(true, null, venues(request.intParam("UserId"))));
        server.route("POST", API + "api/ShowAPI/AddVenueMasterData", this::addVenue);
        server.route("DELETE", API + "api/ShowAPI/DeleteVenueDataById", this::deleteVenue);
    }

    /** The user's shows, past and future (the app picks a day's shows itself). */
    public List<Show> shows(int userId) {
        return filter(shows, show -> show.UserId == userId);
    }

    /** Stores a new show under a new id. */
    public Show add(Show show) {
        show.ShowId = ++lastShowId;
        shows.add(show);
        return show;
    }

    /** The show with that id, or null; its fields may be changed (e.g. IsAnalytics). */
    public Show show(int showId) {
        return find(shows, show -> show.ShowId == showId);
    }

    public List<Venue> venues(int userId) {
        return filter(venues, venue -> venue.UserId == userId);
    }

    /** Stores a new venue under a new id. */
    public Venue add(Venue venue) {
        venue.VenueId = ++lastVenueId;
        venues.add(venue);
        return venue;
    }

    private Venue venue(int venueId) {
        return find(venues, venue -> venue.VenueId == venueId);
    }

    /** ShowId 0 makes a new show, another id changes that show. */
    private Object saveShow(Request request) {
        int showId = request.intParam("ShowId");
        Show show = showId > 0 ? show(showId) : new Show();
        if (show == null) {
            return reply(false, "There is no such show.", null);
        }
        show.UserId = request.intParam("UserId");
        show.ShowName = request.param("ShowName");
        show.ShowDescription = request.param("ShowDescription");
        show.City = request.param("City");
        show.State = request.param("State");
        show.VenueCapacity = request.intParam("VenueCapacity");
        show.ShowDate = request.param("ShowDate");
        show.ShowTime = request.param("ShowTime");
        show.ContactName = request.param("ContactName");
        show.ContactPhoneNo = request.param("ContactPhoneNo");
        show.ContactEmail = request.param("ContactEmail");
        // A saved venue is sent by its id alone; a typed one by its name
        Venue venue = venue(request.intParam("VenueId"));
        show.VenueId = venue != null ? venue.VenueId : 0;
        show.VenueName = venue != null ? venue.VenueName : request.param("Venue");
        show.VenueAddress = venue != null && venue.StreetAddress != null ? venue.StreetAddress : "";
        if (show.ShowId == 0) {
            add(show);
        }
        return reply(true, "The show is saved.", null);
    }

    private Object deleteShow(Request request) {
        return remove(shows, show(request.intParam("ShowId")), "show");
    }

    /** A new venue; its contact joins the user's rolodex contacts of category "venue" unless already there. */
    private Object addVenue(Request request) {
        Venue venue = new Venue();
        venue.UserId = request.intParam("UserId");
        venue.VenueName = request.param("VenueName");
        venue.CityName = request.param("CityName");
        venue.StateName = request.param("StateName");
        venue.VenueCapacity = request.param("VenueCapacity");
        venue.ContactName = request.param("ContactName");
        venue.ContactPhoneNo = request.param("ContactPhoneNo");
        venue.CountryCode = request.param("CountryCode");
        venue.RolodexContactEmail = request.param("RolodexContactEmail");
        venue.StreetAddress = request.param("StreetAddress");
        venue.Website = request.param("Website");
        venue.Notes = request.param("Notes");
        add(venue);

        RolodexApi rolodex = server.api(RolodexApi.class);
        if (find(rolodex.contacts(venue.UserId, 0, "venue"), known -> known.RolodexContactName.equalsIgnoreCase(venue.ContactName)) != null) {
            return reply(true, "The venue is saved.", null);
        }
        RolodexApi.Contact contact = new RolodexApi.Contact();
        contact.UserId = venue.UserId;
        contact.RolodexContactName = venue.ContactName;
        contact.RolodexContactPhoneNo = venue.ContactPhoneNo;
        contact.CountryCode = venue.CountryCode;
        contact.RolodexContactEmail = venue.RolodexContactEmail;
        contact.StreetAddress = venue.StreetAddress;
        contact.Website = venue.Website;
        contact.Notes = venue.Notes;
        contact.City = venue.CityName;
        contact.State = venue.StateName;
        contact.VenueName = venue.VenueName;
        contact.RolodexCategory = "venue";
        rolodex.save(contact);
        return reply(true, "The venue is saved.", null);
    }

    private Object deleteVenue(Request request) {
        return remove(venues, venue(request.intParam("VenueId")), "venue");
    }
}
