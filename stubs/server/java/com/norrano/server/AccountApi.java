package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.find;
import static com.norrano.server.StandInServer.reply;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The users: registering, logging in and out, resetting a password, changing the profile
 * (api/LoginAPI, api/RegisterAPI, api/ProfileAPI).
 */
public class AccountApi implements Api {

    /** A user as the app's LoginDataEnvelope.LoginData reads it. */
    public static class User {
        public int UserId;
        public String FirstName;
        public String LastName;
        public String EmailID;
        public String Password;
        public String MobileCountryCode;
        public String Mobile;
        public String UserDescription;
        public String UserImageName;
        public String DeviceId;
        public Integer DeviceType;
        public Boolean IsEMailUser = true;
        public Boolean IsFBUser = false;
        public Boolean IsInstaUser = false;
        public Boolean IsActive = true;
        public Integer PointsEarned;
    }

    private final List<User> users = new ArrayList<>();
    /** The user who last logged in (the stand-in serves the one device that runs the app). */
    public User loggedIn;
    private int newUserPoints;

    @Override
    public void reset(JsonObject data) {
        users.clear();
        loggedIn = null;
        newUserPoints = data.has("newUserPoints") ? data.get("newUserPoints").getAsInt() : 0;
    }

    @Override
    public void routes(StandInServer server) {
        server.route("POST", API + "api/LoginAPI", this::login);
        server.route("POST", API + "api/RegisterAPI", request -> register(server, request));
        server.route("POST", API + "api/LoginAPI/ForgotPassword", this::forgotPassword);
        server.route("POST", API + "api/LoginAPI/Logout", this::logout);
        server.route("POST", API + "api/ProfileAPI", request -> updateProfile(server, request));
    }

    public User user(int userId) {
        return find(users, user -> user.UserId == userId);
    }

    public User userByEmail(String email) {
        return find(users, user -> email != null && user.EmailID.equalsIgnoreCase(email.trim()));
    }

    /** A new user with its starting points; null if the e-mail is taken. */
    public User addUser(String firstName, String lastName, String email, String password) {
        if (userByEmail(email) != null) {
            return null;
        }
        User user = new User();
        user.UserId = users.isEmpty() ? 1 : users.get(users.size() - 1).UserId + 1;
        user.FirstName = firstName;
        user.LastName = lastName;
        user.EmailID = email.trim().toLowerCase(Locale.ROOT);
        user.Password = password;
        user.PointsEarned = newUserPoints;
        users.add(user);
        return user;
    }

    private Object login(Request request) {
        User user = userByEmail(request.param("emailId"));
        if (user == null || !user.Password.equals(request.param("Password"))) {
            return reply(false, "The e-mail or the password is wrong.", null);
        }
        user.DeviceId = request.param("DeviceId");
        user.DeviceType = request.intParam("DeviceType");
        loggedIn = user;
        return reply(true, "Welcome back, " + user.FirstName + ".", List.of(user));
    }

    private Object register(StandInServer server, Request request) {
        String password = request.param("Password");
        if (password == null || !password.equals(request.param("ConfirmPassword"))) {
            return reply(false, "The passwords don't match.", null);
        }
        User user = addUser(request.param("FirstName"), request.param("LastName"), request.param("EmailID"), password);
        if (user == null) {
            return reply(false, "An account with this e-mail already exists.", null);
        }
        user.DeviceId = request.param("DeviceId");
        user.DeviceType = request.intParam("DeviceType");
        saveDetails(server, user, request);
        Map<String, Object> registered = new LinkedHashMap<>();
        registered.put("UserId", user.UserId);
        registered.put("SuccessMessage", "Registered.");
        return reply(true, "You are registered. Please log in.", List.of(registered));
    }

    /** A new password for the account, sent by mail (here: printed on the server's console). */
    private Object forgotPassword(Request request) {
        User user = userByEmail(request.param("Email"));
        if (user == null) {
            return reply(false, "No account uses this e-mail.", null);
        }
        user.Password = UUID.randomUUID().toString().substring(0, 8);
        System.out.println("Mail to " + user.EmailID + ": your new password is " + user.Password);
        return reply(true, "A new password has been sent to " + user.EmailID + ".", null);
    }

    /** The device of the user no longer gets pushes. */
    private Object logout(Request request) {
        User user = user(request.intParam("UserId"));
        if (user == null) {
            return reply(false, "No such user.", null);
        }
        user.DeviceId = null;
        return reply(true, "You are logged out.", null);
    }

    private Object updateProfile(StandInServer server, Request request) {
        User user = user(request.intParam("UserId"));
        if (user == null) {
            return reply(false, "No such user.", null);
        }
        User owner = userByEmail(request.param("EmailID"));
        if (owner != null && owner != user) {
            return reply(false, "An account with this e-mail already exists.", null);
        }
        user.EmailID = request.param("EmailID").trim().toLowerCase(Locale.ROOT);
        user.FirstName = request.param("FirstName");
        user.LastName = request.param("LastName");
        saveDetails(server, user, request);
        return reply(true, "Your profile is saved.", List.of(user));
    }

    /** What registering and the profile form both send: the phone, the description and a new photo. */
    private static void saveDetails(StandInServer server, User user, Request request) {
        user.MobileCountryCode = request.param("MobileCountryCode");
        user.Mobile = request.param("Mobile");
        user.UserDescription = request.param("UserDescription");
        if (request.anyUpload() != null) {
            user.UserImageName = server.saveFile(API + "UserImages/", request.anyUpload());
        }
    }
}
