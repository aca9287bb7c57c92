/*
 * Compares friend entries by sort letter first, treating null as "#" and placing "#" after all
 * others. Equal letters fall back to the lowercase pinyin of the nicknames, taken from the shared
 * CharacterParser.
 */
package calvano.zjc.com.client_android_calvano.widget;

import java.util.Comparator;

import calvano.zjc.com.client_android_calvano.response.FriendListResult;

/**
 * Orders friends by their sort letter, A to Z with "#" last, then by the pinyin of the nickname.
 */
public class PinyinComparator implements Comparator<FriendListResult.DataBean> {
    private final CharacterParser characterParser = CharacterParser.getInstance();

    @Override
    public int compare(FriendListResult.DataBean o1, FriendListResult.DataBean o2) {
        String letter1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String letter2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        // True only when exactly one side is "#"; two "#" entries go on to the ordinary
        // comparison.
        if (letter1.equals("#") != letter2.equals("#")) {
            return letter1.equals("#") ? 1 : -1;
        }
        int result = letter1.compareTo(letter2);
        if (result != 0) {
            return result;
        }
        return selling(o1.getNick_name()).compareTo(selling(o2.getNick_name()));
    }

    private String selling(String name) {
        // A null nickname compares as an empty string, so it comes before any other.
        return name == null ? "" : characterParser.getSelling(name).toLowerCase();
    }
}
