package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.filter;
import static com.norrano.server.StandInServer.find;
import static com.norrano.server.StandInServer.remove;
import static com.norrano.server.StandInServer.reply;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Goals (api/GoalAPI): each user's short-term (GoalType 0) and long-term (1) goals, their completion
 * and their images, served back under GoalsImage/.
 */
public class GoalApi implements Api {

    /** A goal as the app's GoalListObject.DataBean reads it. */
    public static class Goal {
        public int GoalId;
        public String Goal;
        public String Description;
        public String TimeDuration;
        public int Duration;
        public int GoalType;
        public String CreatedDate;
        public String CreatedBy;
        public String UpdatedDate;
        public String UpdateBy;
        public int UserId;
        public boolean IsComplete;
        public String GoalImagePath;
        public String GoalImageName;
        public String GoalImageByte;
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private final List<Goal> goals = new ArrayList<>();
    private int lastGoalId;

    @Override
    public void reset(JsonObject data) {
        goals.clear();
        lastGoalId = 0;
    }

    @Override
    public void routes(StandInServer server) {
        server.route("POST", API + "api/GoalAPI/GetGoal", this::list);
        server.route("POST", API + "api/GoalAPI/UpdateFlagOfGoal", this::flip);
        server.route("POST", API + "api/GoalAPI", request -> save(server, request));
        server.route("DELETE", API + "api/GoalAPI", this::delete);
    }

    /** Stores a new goal (GoalId 0) or replaces the one with its id. */
    public Goal save(Goal goal) {
        String now = LocalDateTime.now().format(DATE);
        Goal stored = goal(goal.GoalId);
        if (stored == null) {
            goal.GoalId = ++lastGoalId;
            goal.CreatedDate = now;
            goal.CreatedBy = String.valueOf(goal.UserId);
            goals.add(goal);
        } else {
            goal.CreatedDate = stored.CreatedDate;
            goal.CreatedBy = stored.CreatedBy;
            goals.set(goals.indexOf(stored), goal);
        }
        goal.UpdatedDate = now;
        goal.UpdateBy = String.valueOf(goal.UserId);
        return goal;
    }

    /** The user's goals, oldest first. */
    public List<Goal> goals(int userId) {
        return filter(goals, goal -> goal.UserId == userId);
    }

    private Goal goal(int goalId) {
        return find(goals, goal -> goal.GoalId == goalId);
    }

    private Object list(Request request) {
        return reply(true, null, goals(request.intParam("UserId")));
    }

    private Object flip(Request request) {
        Goal goal = goal(request.intParam("GoalId"));
        if (goal == null) {
            return reply(false, "There is no such goal.", null);
        }
        goal.IsComplete = !goal.IsComplete;
        return reply(true, goal.IsComplete ? "The goal is complete." : "The goal is open again.", null);
    }

    private Object save(StandInServer server, Request request) {
        Goal goal = new Goal();
        goal.GoalId = request.intParam("GoalId");
        Goal stored = goal(goal.GoalId);
        if (goal.GoalId > 0 && stored == null) {
            return reply(false, "There is no such goal.", null);
        }
        goal.Goal = request.param("Goal");
        goal.Description = request.param("Description");
        goal.TimeDuration = request.param("TimeDuration");
        goal.Duration = request.intParam("Duration");
        goal.GoalType = request.intParam("GoalType");
        goal.UserId = request.intParam("UserId");
        goal.IsComplete = request.boolParam("IsComplete");
        if (request.anyUpload() != null) {
            goal.GoalImageName = server.saveFile(API + "GoalsImage/", request.anyUpload());
            goal.GoalImagePath = "GoalsImage/" + goal.GoalImageName;
        } else if (stored != null) {
            goal.GoalImageName = stored.GoalImageName;
            goal.GoalImagePath = stored.GoalImagePath;
        }
        save(goal);
        return reply(true, stored == null ? "The goal is added." : "The goal is updated.", null);
    }

    private Object delete(Request request) {
        return remove(goals, goal(request.intParam("GoalId")), "goal");
    }
}
