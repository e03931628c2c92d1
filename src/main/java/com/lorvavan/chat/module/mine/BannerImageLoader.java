/*
 * Adds no members of its own; the anchor banner passes an instance of it to BannerLayout.
 */
package com.lorvavan.chat.module.mine;

import com.lorvavan.chat.ui.widgets.BannerLayout;

public final class BannerImageLoader implements BannerLayout.ImageLoaderAdapter {

}
