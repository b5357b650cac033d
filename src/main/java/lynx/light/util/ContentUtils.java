package lynx.light.util;

import kik.core.model.ContentImage;
import kik.core.model.ContentItem;
import kik.core.model.content.ContentMessage;

/**
 * Layout choices made from a content message's fields.
 */
public final class ContentUtils {
    private ContentUtils() {
    }

    /**
     * True when the row will show a preview image to lay its name bar on: the "png-preview" when
     * there is one, else the "preview", has data.
     */
    public static boolean hasImageLayout(ContentMessage content) {
        if (content == null) {
            return false;
        }
        // A png-preview without data still wins; "preview" is tried only when png-preview is
        // absent.
        ContentItem shown = content.getAttachment("png-preview");
        if (shown == null) {
            shown = content.getAttachment("preview");
        }
        return shown instanceof ContentImage && ((ContentImage) shown).getData() != null;
    }
}
