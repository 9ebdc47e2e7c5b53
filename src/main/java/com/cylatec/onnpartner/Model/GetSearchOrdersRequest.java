/*
 * Builds the JSON body of an order search from an auth token and a free-text search string. The
 * two-argument constructor sets both, and Gson writes them under their @SerializedName keys.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSearchOrdersRequest
{
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("searchString")
    @Expose
    private String searchString;


    /**
     * The arguments are not checked, so a null searchString is simply left out of the JSON under
     * Gson's default settings.
     */
    public GetSearchOrdersRequest(String authToken, String searchString)
    {
        this.authToken = authToken;
        this.searchString = searchString;
    }

    public String getAuthToken()
    {
        return authToken;
    }

    public String getSearchString()
    {
        return searchString;
    }

    public void setAuthToken(String authToken)
    {
        this.authToken = authToken;
    }

    public void setSearchString(String searchString)
    {
        this.searchString = searchString;
    }
}
