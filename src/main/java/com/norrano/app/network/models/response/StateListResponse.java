/*
 * Models a state list reply: the shared Success and Message plus Data rows of state id and name.
 */
package com.norrano.app.network.models.response;

import java.util.List;

public class StateListResponse extends CommonResponse {

    private List<StateList> Data;

    public List<StateList> getData() {
        return Data;
    }

    public static class StateList {
        private int StateId;
        private String StateName;
    }
}
