package com.lorvavan.chat.module.live.view;

/**
 * The page that shows an anchor's private video: VideoPresent is handed it and drives it (the
 * page is an AnchorVideoFragment, which the presenter reaches directly).
 */
public interface AnchorVideoView {
}
