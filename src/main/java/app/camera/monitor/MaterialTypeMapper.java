package app.camera.monitor;

import com.lorvavan.chat.model.MaterialType;

import app.chat.util.ChatUtils;

import io.reactivex.functions.Function;

/**
 * RxJava mapping function that ignores the MaterialType it receives and returns
 * ChatUtils.getEmojiCategories().
 */
public final class MaterialTypeMapper implements Function<MaterialType, Object> {
    @Override
    public Object apply(MaterialType materialType) throws Exception {
        return ChatUtils.getEmojiCategories();
    }
}
