// Stands in for androidx.emoji's FontRequestEmojiCompatConfig (androidx.emoji:emoji, not served): the downloadable-font configuration, with nothing to download.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}
