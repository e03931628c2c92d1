package web;

import android.webkit.WebChromeClient;

/**
 * The guide page's chrome client: the page's dialogs, titles and progress as WebView's defaults
 * handle them.
 */
public class GuideWebChromeClient extends WebChromeClient {
}
