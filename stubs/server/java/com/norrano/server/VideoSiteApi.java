/*
 * Serves the video search, related-video, comment, like, watch-later and feed routes in lower-case
 * JSON, built over VideoApi's videos, and keeps likes, watch-later lists and comments in memory
 * per user and per video until reset clears them. Routes that act for "me" use AccountApi's
 * loggedIn user and answer 401 when nobody is logged in. Each list goes through page, which
 * defaults page to 1 and per_page to 25. Each video row is built by video(...), which takes the
 * lock state from VideoApi.isLocked and the like and watch-later state from this class's maps for
 * the current user, or user 0 when none is logged in. routes fetches VideoApi and AccountApi from
 * the server before it registers any handler, so both are set by the time a request is served.
 */
package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.filter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The video-site-shaped part of the video coach (VMService's videos, me/likes, me/watchlater,
 * me/feed), over VideoApi's videos, in the lower-case shape of the app's models: lists are
 * {"data", "page", "per_page", "total"}.
 *
 * These requests name no user, and the app holds no access token (nothing saves one), so "me" is
 * the user who last logged in: the stand-in serves the one device that runs the app.
 */
public class VideoSiteApi implements Api {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private VideoApi videoApi;
    private AccountApi accounts;
    private Map<String, Object> uploader;
    private final Map<Integer, List<String>> tags = new HashMap<>();
    /** Per user: the liked (or watch-later) videos, with the time each was added, in that order. */
    private final Map<Integer, LinkedHashMap<Integer, String>> likes = new HashMap<>();
    private final Map<Integer, LinkedHashMap<Integer, String>> watchLater = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> comments = new HashMap<>();

    @Override
    public void reset(JsonObject data) {
        tags.clear();
        likes.clear();
        watchLater.clear();
        comments.clear();
        uploader = new LinkedHashMap<>();
        JsonObject channel = data.getAsJsonObject("videoUploader");
        uploader.put("name", channel.get("name").getAsString());
        uploader.put("picture", channel.get("picture").getAsString());
        for (JsonElement video : data.getAsJsonArray("videos")) {
            JsonObject row = video.getAsJsonObject();
            List<String> names = new ArrayList<>();
            if (row.has("Tags")) {
                row.getAsJsonArray("Tags").forEach(tag -> names.add(tag.getAsString()));
            }
            tags.put(row.get("VideoID").getAsInt(), names);
        }
    }

    @Override
    public void routes(StandInServer server) {
        videoApi = server.api(VideoApi.class);
        accounts = server.api(AccountApi.class);
        server.route("GET", API + "videos", this::search);
        server.route("GET", API + "videos/{videoId}/videos", this::related);
        server.route("GET", API + "videos/{videoId}/comments", request -> page(request, commentsOf(request)));
        server.route("POST", API + "videos/{videoId}/comments", this::addComment);
        server.route("GET", API + "me/likes", request -> me() == null ? status(401) : page(request, videos(likes)));
        server.route("PUT", API + "me/likes/{videoId}", request -> mark(likes, request, true));
        server.route("DELETE", API + "me/likes/{videoId}", request -> mark(likes, request, false));
        server.route("PUT", API + "me/watchlater/{videoId}", request -> mark(watchLater, request, true));
        server.route("DELETE", API + "me/watchlater/{videoId}", request -> mark(watchLater, request, false));
        server.route("GET", API + "me/feed", this::feed);
    }

    public boolean isLiked(int userId, int videoId) {
        return likes.getOrDefault(userId, new LinkedHashMap<>()).containsKey(videoId);
    }

    public boolean isInWatchLater(int userId, int videoId) {
        return watchLater.getOrDefault(userId, new LinkedHashMap<>()).containsKey(videoId);
    }

    public List<Map<String, Object>> comments(int videoId) {
        return comments.computeIfAbsent(videoId, id -> new ArrayList<>());
    }

    private AccountApi.User me() {
        return accounts.loggedIn;
    }

    private static StandInServer.Reply status(int status) {
        return new StandInServer.Reply(status, "text/plain", String.valueOf(status).getBytes(StandardCharsets.UTF_8));
    }

    /** GET videos?query=: the active videos whose title or description holds the query. */
    private Object search(Request request) {
        String query = request.param("query") == null ? "" : request.param("query").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (VideoApi.Video video : videoApi.videos()) {
            String text = (video.VideoShortName + " " + (video.VideoDesc == null ? "" : video.VideoDesc)).toLowerCase(Locale.ROOT);
            if (!query.isEmpty() && video.IsActive && text.contains(query)) {
                found.add(video(video));
            }
        }
        return page(request, found);
    }

    /** GET videos/{id}/videos?filter=related: the other active videos of its category. */
    private Object related(Request request) {
        VideoApi.Video shown = videoApi.video(request.intParam("videoId"));
        if (shown == null) {
            return status(404);
        }
        List<Object> related = new ArrayList<>();
        for (VideoApi.Video video : videoApi.videos()) {
            if (video != shown && video.IsActive && video.categoryId == shown.categoryId) {
                related.add(video(video));
            }
        }
        return page(request, related);
    }

    /** GET me/feed: the newest videos first (by upload date), each as a feed item. */
    private Object feed(Request request) {
        if (me() == null) {
            return status(401);
        }
        List<VideoApi.Video> newest = filter(videoApi.videos(), video -> video.IsActive);
        newest.sort(Comparator.comparing((VideoApi.Video video) -> video.UploadedAt == null ? LocalDate.MIN
                : LocalDate.parse(video.UploadedAt, DATE)).reversed());
        List<Object> items = new ArrayList<>();
        for (VideoApi.Video video : newest) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("clip", video(video));
            item.put("time", video.UploadedAt);
            item.put("type", "video");
            items.add(item);
        }
        return page(request, items);
    }

    private List<Object> commentsOf(Request request) {
        return videoApi.video(request.intParam("videoId")) == null ? null : new ArrayList<Object>(comments(request.intParam("videoId")));
    }

    /** POST videos/{id}/comments with {"text"}: the comment, signed with the user's name. */
    private Object addComment(Request request) {
        String text = new com.google.gson.JsonParser().parse(new String(request.body, StandardCharsets.UTF_8))
                .getAsJsonObject().get("text").getAsString().trim();
        if (me() == null) {
            return status(401);
        }
        if (videoApi.video(request.intParam("videoId")) == null || text.isEmpty()) {
            return status(text.isEmpty() ? 400 : 404);
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("text", text);
        comment.put("created_on", LocalDate.now().format(DATE));
        comment.put("user_name", me().FirstName + " " + me().LastName);
        comments(request.intParam("videoId")).add(comment);
        return comment;
    }

    /** PUT (add) or DELETE (remove) me/likes/{id} or me/watchlater/{id}: 204 when done. */
    private Object mark(Map<Integer, LinkedHashMap<Integer, String>> lists, Request request, boolean add) {
        if (me() == null) {
            return status(401);
        }
        int videoId = request.intParam("videoId");
        if (videoApi.video(videoId) == null) {
            return status(404);
        }
        LinkedHashMap<Integer, String> list = lists.computeIfAbsent(me().UserId, id -> new LinkedHashMap<>());
        if (add) {
            list.putIfAbsent(videoId, LocalDateTime.now().toString());
        } else {
            list.remove(videoId);
        }
        return new StandInServer.Reply(204, "text/plain", new byte[0]);
    }

    /** The user's liked (or watch-later) videos, the last added first. */
    private List<Object> videos(Map<Integer, LinkedHashMap<Integer, String>> lists) {
        List<Object> videos = new ArrayList<>();
        for (Integer videoId : lists.getOrDefault(me().UserId, new LinkedHashMap<>()).keySet()) {
            videos.add(0, video(videoApi.video(videoId)));
        }
        return videos;
    }

    /** A video as the app's Video model reads it, with the user's lock, like and watch-later state. */
    private Map<String, Object> video(VideoApi.Video video) {
        int userId = me() == null ? 0 : me().UserId;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", video.VideoID);
        row.put("name", video.VideoShortName);
        row.put("description", video.VideoDesc);
        row.put("duration", video.Vduration);
        row.put("created_time", video.UploadedAt);
        row.put("plays", video.TotalViews);
        row.put("thumbnail", video.ThumbnailGuidName);
        row.put("file", video.VideoGuidName);
        row.put("locked", videoApi.isLocked(video, userId));
        row.put("tags", tags.getOrDefault(video.VideoID, List.of()));
        row.put("channel", uploader);
        Map<String, Object> interactions = new LinkedHashMap<>();
        interactions.put("like", interaction(likes, userId, video.VideoID));
        interactions.put("watchlater", interaction(watchLater, userId, video.VideoID));
        row.put("metadata", Map.of("interactions", interactions));
        return row;
    }

    private static Map<String, Object> interaction(Map<Integer, LinkedHashMap<Integer, String>> lists, int userId, int videoId) {
        String added = lists.getOrDefault(userId, new LinkedHashMap<>()).get(videoId);
        Map<String, Object> interaction = new LinkedHashMap<>();
        interaction.put("added", added != null);
        interaction.put("added_time", added);
        return interaction;
    }

    /** One page of the list: page (1-based) and per_page (25 if not given); null is a 404. */
    private static Object page(Request request, List<Object> all) {
        if (all == null) {
            return status(404);
        }
        int page = Math.max(request.intParam("page"), 1);
        int perPage = request.intParam("per_page") > 0 ? request.intParam("per_page") : 25;
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("data", StandInServer.page(all, page, perPage));
        envelope.put("page", page);
        envelope.put("per_page", perPage);
        envelope.put("total", all.size());
        return envelope;
    }
}
