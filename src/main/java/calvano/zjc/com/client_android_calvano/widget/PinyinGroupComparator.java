/*
 * Compares groups by their names converted to lowercase pinyin. Names whose converted form starts
 * with a to z come before the rest, and each part is ordered by plain string comparison.
 */
package calvano.zjc.com.client_android_calvano.widget;

import java.util.Comparator;

import calvano.zjc.com.client_android_calvano.response.GroupListResult;

/**
 * Orders groups by the pinyin of their names; names that do not start with a letter come last.
 */
public class PinyinGroupComparator implements Comparator<GroupListResult.DataBean> {
    private final CharacterParser characterParser = CharacterParser.getInstance();

    @Override
    public int compare(GroupListResult.DataBean o1, GroupListResult.DataBean o2) {
        String selling1 = selling(o1.getName());
        String selling2 = selling(o2.getName());
        boolean letter1 = startsWithLetter(selling1);
        boolean letter2 = startsWithLetter(selling2);
        if (letter1 != letter2) {
            // Exactly one name starts with a letter, and that one comes first.
            return letter1 ? -1 : 1;
        }
        return selling1.compareTo(selling2);
    }

    private boolean startsWithLetter(String selling) {
        // An empty or null name, or one starting with a digit or symbol, counts as not starting
        // with a letter.
        return selling.length() > 0 && selling.charAt(0) >= 'a' && selling.charAt(0) <= 'z';
    }

    private String selling(String name) {
        return name == null ? "" : characterParser.getSelling(name).toLowerCase();
    }
}
