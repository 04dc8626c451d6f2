/*
 * Carries three strings, set once by the constructor, with no getters or setters to read or change
 * them afterwards.
 */
package com.normenia.api.request;

/**
 * Body of v4/listBuses.php: the signed-in user.
 */
public class TransportListAllBusesRequest {

    private String auth_token;
    private String user_id;
    private String user_type_id;

    public TransportListAllBusesRequest(String auth_token, String user_id, String user_type_id) {
        this.auth_token = auth_token;
        this.user_id = user_id;
        this.user_type_id = user_type_id;
    }
}
