// Stand-in for the Facebook SDK (see GraphRequest): a Graph API answer.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final GraphRequest request;
    private final JSONObject graphObject;
    private final FacebookException error;

    GraphResponse(GraphRequest request, JSONObject graphObject, FacebookException error) {
        this.request = request;
        this.graphObject = graphObject;
        this.error = error;
    }

    public GraphRequest getRequest() {
        return request;
    }

    public JSONObject getJSONObject() {
        return graphObject;
    }

    /**
     * The SDK returns a FacebookRequestError here, not a FacebookException.
     */
    public FacebookException getError() {
        return error;
    }
}
