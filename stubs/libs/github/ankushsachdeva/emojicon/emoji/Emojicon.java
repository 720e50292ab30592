// Stand-in for github.ankushsachdeva.emojicon (emojicon library, not served): one emoji of the picker.
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {
    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
