package com.norrano.server;

import com.google.gson.JsonObject;

/**
 * One part of the stand-in server: the endpoints of one area of the app and the state they keep.
 */
public interface Api {

    /** Registers this part's endpoints. */
    void routes(StandInServer server);

    /** Forgets everything stored and starts again from the data file. */
    void reset(JsonObject data);
}
