/*
 * IOException for an HTTP response code error that keeps the code in statusCode and formats it,
 * with the request and response headers, into the message. copyHeaders returns a new map whose
 * values are new ArrayLists, so later changes to the source lists do not show in the copy; each
 * value must be a Collection.
 */
package app.download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResponseCodeException extends IOException {

  public final int statusCode;

  public ResponseCodeException(
      int statusCode,
      Map<String, List<String>> requestHeaders,
      Map<String, List<String>> responseHeaders) {
    super(
        String.format(
            "response code error: %d, \n request headers: %s \n response headers: %s",
            statusCode, requestHeaders, responseHeaders));
    this.statusCode = statusCode;
    requestHeaders = copyHeaders(requestHeaders);
    responseHeaders = copyHeaders(requestHeaders);
  }

  public static HashMap copyHeaders(Map headers) {
    HashMap newCopy = new HashMap();
    for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
      newCopy.put(entry.getKey(), new ArrayList((Collection) entry.getValue()));
    }
    return newCopy;
  }
}
