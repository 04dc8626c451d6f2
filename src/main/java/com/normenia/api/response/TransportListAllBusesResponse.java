/*
 * Holds a success flag and a list of buses, each with a name, a latitude and a longitude, all kept
 * as strings. The reply class declares no message field.
 */
package com.normenia.api.response;

import java.util.List;

/**
 * Reply of v4/listBuses.php: the school's buses with their last known positions ("" when unknown).
 */
public class TransportListAllBusesResponse {

    private boolean success;
    private List<ParametersEntity> parameters;

    public boolean isSuccess() {
        return success;
    }

    public List<ParametersEntity> getParameters() {
        return parameters;
    }

    public static class ParametersEntity {
        private String bus_name;
        /**
         * Stored as a string, so callers must parse it and handle the empty string before using it
         * as a coordinate.
         */
        private String latitude;
        private String longitude;

        public String getBus_name() {
            return bus_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
