// Stand-in for the Facebook SDK (see GraphRequest).
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
