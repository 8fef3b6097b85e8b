package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.filter;
import static com.norrano.server.StandInServer.find;
import static com.norrano.server.StandInServer.page;
import static com.norrano.server.StandInServer.reply;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The video coach: the categories and videos the operators publish (data.json), the view counter,
 * and each user's points and unlocked videos (api/VideoCategoryAPI, api/VideoAPI, api/UserAPI).
 *
 * A video with UnlockPoints above 0 is locked for every user until that user unlocks it. Unlocking
 * needs as many points as the video costs, counting what the user's earlier unlocks still owe; the
 * unlock is then owed until RedeemUserPoints takes the owed points off the user's balance.
 */
public class VideoApi implements Api {

    /** The page size of GetVideoList (the category lists load the next page after a full one of 50). */
    public static final int PAGE_SIZE = 50;

    /** A video as the app's VideoListObject.DataBean reads it; the category and the cost stay here. */
    public static class Video {
        public int VideoID;
        public boolean IsActive = true;
        public String VideoShortName;
        public String ThumbnailGuidName;
        public String VideoGuidName;
        public boolean IsLocked;
        public int TotalViews;
        public String UploadedAt;
        public String Videoduration;
        public String Vduration;
        public String VideoDesc;
        transient int categoryId;
        transient int unlockPoints;
    }

    private final Gson gson = new Gson();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    /** "userId/videoId" of each unlocked video. */
    private final Set<String> unlocks = new HashSet<>();
    /** Points each user's unlocks owe until they are redeemed. */
    private final Map<Integer, Integer> owed = new HashMap<>();
    private AccountApi accounts;

    @Override
    public void reset(JsonObject data) {
        categories.clear();
        videos.clear();
        unlocks.clear();
        owed.clear();
        if (data.has("videoCategories")) {
            for (JsonElement category : data.getAsJsonArray("videoCategories")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("VideoCategoryID", category.getAsJsonObject().get("VideoCategoryID").getAsInt());
                row.put("VideoCategoryName", category.getAsJsonObject().get("VideoCategoryName").getAsString());
                row.put("IsActive", true);
                categories.add(row);
            }
        }
        if (data.has("videos")) {
            for (JsonElement element : data.getAsJsonArray("videos")) {
                Video video = gson.fromJson(element, Video.class);
                video.categoryId = element.getAsJsonObject().get("VideoCategoryID").getAsInt();
                video.unlockPoints = element.getAsJsonObject().get("UnlockPoints").getAsInt();
                videos.add(video);
            }
        }
    }

    @Override
    public void routes(StandInServer server) {
        accounts = server.api(AccountApi.class);
        server.route("GET", API + "api/VideoCategoryAPI", request -> reply(true, null, categories));
        server.route("POST", API + "api/VideoAPI/GetVideoList", this::videoList);
        server.route("POST", API + "api/VideoAPI/SaveVideoViews", this::saveView);
        server.route("POST", API + "api/VideoAPI/UnlockVideo", this::unlock);
        server.route("POST", API + "api/UserAPI/GetUserPoints", request -> points(request.intParam("UserId")));
        server.route("POST", API + "api/UserAPI/RedeemUserPoints", this::redeem);
    }

    /** Publishes another video, as the operators do (tests use it to fill more than one page). */
    public Video addVideo(int categoryId, String name, int unlockPoints) {
        Video video = new Video();
        video.VideoID = videos.size() + 1;
        video.VideoShortName = name;
        video.categoryId = categoryId;
        video.unlockPoints = unlockPoints;
        videos.add(video);
        return video;
    }

    public List<Video> videos() {
        return videos;
    }

    public Video video(int videoId) {
        return find(videos, video -> video.VideoID == videoId);
    }

    public boolean isLocked(Video video, int userId) {
        return video.unlockPoints > 0 && !unlocks.contains(userId + "/" + video.VideoID);
    }

    private Object videoList(Request request) {
        int userId = request.intParam("UserId");
        List<Video> inCategory = filter(videos, video -> video.categoryId == request.intParam("VideoCategoryID") && video.IsActive);
        List<Video> rows = new ArrayList<>();
        for (Video video : page(inCategory, Math.max(request.intParam("PageNumber"), 1), PAGE_SIZE)) {
            Video row = gson.fromJson(gson.toJson(video), Video.class);
            row.IsLocked = isLocked(video, userId);
            rows.add(row);
        }
        return reply(true, null, rows);
    }

    private Object saveView(Request request) {
        Video video = video(request.intParam("VideoId"));
        if (video == null) {
            return reply(false, "There is no such video.", null);
        }
        video.TotalViews++;
        return reply(true, "The view is counted.", null);
    }

    private Object unlock(Request request) {
        Video video = video(request.intParam("VideoId"));
        AccountApi.User user = accounts.user(request.intParam("UserId"));
        if (video == null || user == null) {
            return reply(false, "There is no such video or user.", null);
        }
        if (!isLocked(video, user.UserId)) {
            return reply(true, "The video is unlocked.", null);
        }
        int available = user.PointsEarned - owed.getOrDefault(user.UserId, 0);
        if (available < video.unlockPoints) {
            return reply(false, "This video needs " + video.unlockPoints + " points and you have " + available + ".", null);
        }
        unlocks.add(user.UserId + "/" + video.VideoID);
        owed.merge(user.UserId, video.unlockPoints, Integer::sum);
        return reply(true, "The video is unlocked.", null);
    }

    private Object redeem(Request request) {
        AccountApi.User user = accounts.user(request.intParam("UserId"));
        if (user != null) {
            user.PointsEarned -= owed.getOrDefault(user.UserId, 0);
            owed.remove(user.UserId);
        }
        return points(request.intParam("UserId"));
    }

    /** The reply the app's RedeemPointsResponse reads (its Message is a list, so none is sent). */
    private Object points(int userId) {
        AccountApi.User user = accounts.user(userId);
        if (user == null) {
            return reply(false, null, null);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PointsEarned", user.PointsEarned);
        row.put("UserId", user.UserId);
        return reply(true, null, List.of(row));
    }
}
