/*
 * Cache stuffer proxy for the controller: when asked to strip spanned text, it replaces any
 * Spanned text with an empty string and leaves plain text untouched.
 */
package unnamed;

import android.text.Spanned;

final class SpannedTextStripper extends DanmuCacheStuffer.Proxy {
    private DanmuController owner;

    SpannedTextStripper(DanmuController controller) {
        owner = controller;
    }

    @Override
    public final void stripSpannedText(DanmuItem danmaku) {
        Object obj = danmaku.text;
        if (obj instanceof Spanned) {
            danmaku.text = "";
        }
    }
}
