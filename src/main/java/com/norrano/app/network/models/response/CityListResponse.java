/*
 * Models a city list reply: the shared Success and Message plus Data rows of city id and name.
 */
package com.norrano.app.network.models.response;

import java.util.List;

public class CityListResponse extends CommonResponse {

    private List<CityList> Data;

    public List<CityList> getData() {
        return Data;
    }

    public static class CityList {
        private int CityId;
        private String CityName;
    }
}
