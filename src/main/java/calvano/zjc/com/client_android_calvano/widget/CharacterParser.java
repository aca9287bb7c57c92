/*
 * Converts text to pinyin one char at a time. A char of 0x80 or above is encoded to GB2312, and
 * its two bytes give a position among the level-1 characters. A binary search over STARTS finds
 * the syllable whose run holds that position, and SYLLABLES at the same position gives the
 * spelling. ASCII chars, chars that are not two bytes in GB2312, and chars outside level 1 are
 * copied unchanged. The class holds no state that changes and is shared through one eager
 * instance.
 */
package calvano.zjc.com.client_android_calvano.widget;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Turns Chinese text into toneless pinyin ("张三" gives "zhangsan", ü is written v). It covers the
 * 3755 common characters of GB2312 level 1, which that code orders by pinyin, so the table below
 * only records where each syllable starts. Any other character is kept as it is.
 */
public class CharacterParser {
    /**
     * Charset used to turn one char into its row and cell bytes.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");
    /**
     * Number of characters in GB2312 level 1 (rows 0xB0 to 0xD7, 94 a row, the last row partly).
     */
    private static final int LEVEL1_SIZE = 3755;
    /**
     * For each syllable, the index within GB2312 level 1 of its first character.
     */
    private static final short[] STARTS = {
            0, 2, 15, 24, 27, 36, 54, 62, 77, 89, 106, 121, 125, 131, 155, 167, 171, 175, 181, 190, 209,
            220, 221, 232, 239, 244, 249, 254, 256, 267, 270, 280, 293, 302, 308, 318, 333, 349, 354, 366,
            382, 383, 390, 396, 401, 408, 410, 422, 428, 429, 433, 436, 444, 447, 453, 459, 471, 486, 491,
            503, 506, 513, 532, 548, 557, 564, 573, 574, 584, 592, 606, 612, 616, 625, 637, 650, 651, 659,
            667, 684, 695, 707, 722, 737, 738, 739, 784, 786, 792, 803, 812, 822, 839, 840, 842, 849, 864,
            873, 891, 897, 900, 911, 914, 930, 933, 939, 940, 947, 966, 969, 978, 996, 998, 1002, 1007,
            1016, 1023, 1041, 1050, 1055, 1069, 1083, 1104, 1110, 1120, 1173, 1190, 1230, 1243, 1271, 1298,
            1318, 1343, 1345, 1362, 1387, 1394, 1404, 1415, 1419, 1424, 1430, 1437, 1441, 1456, 1460, 1462,
            1466, 1470, 1477, 1482, 1486, 1488, 1496, 1507, 1511, 1515, 1522, 1525, 1540, 1547, 1556, 1558,
            1569, 1572, 1606, 1607, 1621, 1632, 1645, 1650, 1662, 1676, 1687, 1696, 1702, 1722, 1736, 1742,
            1744, 1751, 1763, 1772, 1778, 1787, 1793, 1805, 1806, 1822, 1825, 1833, 1847, 1856, 1864, 1866,
            1872, 1878, 1879, 1896, 1899, 1914, 1921, 1926, 1929, 1930, 1935, 1936, 1938, 1939, 1940, 1951,
            1958, 1960, 1962, 1969, 1970, 1976, 1980, 1984, 1987, 1988, 1989, 1991, 1995, 1996, 2003, 2009,
            2015, 2023, 2028, 2035, 2044, 2046, 2060, 2077, 2081, 2085, 2087, 2092, 2101, 2110, 2125, 2161,
            2164, 2186, 2194, 2209, 2214, 2225, 2238, 2240, 2248, 2261, 2272, 2280, 2282, 2286, 2291, 2294,
            2296, 2306, 2308, 2309, 2319, 2322, 2332, 2334, 2337, 2339, 2341, 2344, 2348, 2352, 2355, 2359,
            2362, 2363, 2364, 2373, 2375, 2391, 2399, 2410, 2422, 2438, 2449, 2496, 2506, 2539, 2541, 2545,
            2547, 2550, 2554, 2558, 2562, 2578, 2586, 2590, 2602, 2605, 2616, 2619, 2627, 2636, 2645, 2663,
            2676, 2687, 2688, 2692, 2707, 2715, 2720, 2723, 2733, 2746, 2750, 2761, 2763, 2769, 2772, 2783,
            2790, 2792, 2809, 2819, 2852, 2862, 2865, 2874, 2903, 2938, 2951, 2977, 2997, 3015, 3036, 3046,
            3061, 3068, 3077, 3096, 3106, 3112, 3126, 3142, 3175, 3192, 3207, 3222, 3275, 3291, 3309, 3310,
            3325, 3345, 3390, 3410, 3420, 3432, 3435, 3442, 3446, 3449, 3463, 3467, 3468, 3469, 3473, 3487,
            3493, 3510, 3525, 3535, 3545, 3561, 3576, 3619, 3630, 3644, 3670, 3672, 3673, 3679, 3686, 3692,
            3694, 3705, 3720, 3727, 3731, 3739, 3741, 3745, 3747
    };
    /**
     * Split on single spaces. Entry k is the spelling for the run that starts at STARTS[k], so
     * both arrays must keep the same order and length.
     */
    private static final String[] SYLLABLES = (
            "a ai an ang ao ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu ca cai can " +
            "cang cao ce ceng cha chai chan chang chao che chen cheng chi chong chou chu chuai chuan " +
            "chuang chui chun chuo ci cong cou cu cuan cui cun cuo da dai dan dang dao de deng di dian " +
            "diao die ding diu dong dou du duan dui dun duo e en er fa fan fang fei fen feng fo fou fu ga " +
            "gai gan gang gao ge gei gen geng gong gou gu gua guai guan guang gui gun guo ha hai han hang " +
            "hao he hei hen heng hong hou hu hua huai huan huang hui hun huo ji jia jian jiang jiao jie " +
            "jin jing jiong jiu ju juan jue jun ka kai kan kang kao ke ken keng kong kou ku kua kuai kuan " +
            "kuang kui kun kuo la lai lan lang lao le lei leng li lia lian liang liao lie lin ling liu " +
            "long lou lu lv luan lve lun luo ma mai man mang mao me mei men meng mi mian miao mie min " +
            "ming miu mo mou mu na nai nan nang nao ne nei nen neng ni nian niang niao nie nin ning niu " +
            "nong nu nv nuan nve nuo o ou pa pai pan pang pao pei pen peng pi pian piao pie pin ping po " +
            "pu qi qia qian qiang qiao qie qin qing qiong qiu qu quan que qun ran rang rao re ren reng ri " +
            "rong rou ru ruan rui run ruo sa sai san sang sao se sen seng sha shai shan shang shao she " +
            "shen sheng shi shou shu shua shuai shuan shuang shui shun shuo si song sou su suan sui sun " +
            "suo ta tai tan tang tao te teng ti tian tiao tie ting tong tou tu tuan tui tun tuo wa wai " +
            "wan wang wei wen weng wo wu xi xia xian xiang xiao xie xin xing xiong xiu xu xuan xue xun ya " +
            "yan yang yao ye yi yin ying yo yong you yu yuan yue yun za zai zan zang zao ze zei zen zeng " +
            "zha zhai zhan zhang zhao zhe zhen zheng zhi zhong zhou zhu zhua zhuai zhuan zhuang zhui zhun " +
            "zhuo zi zong zou zu zuan zui zun zuo").split(" ");
    /**
     * Created when the class loads; it has no changing fields, so one instance serves every
     * caller.
     */
    private static final CharacterParser instance = new CharacterParser();

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * The pinyin of a single character; a longer text is converted whole, as by getSelling.
     */
    public String convert(String chs) {
        return getSelling(chs);
    }

    /**
     * The pinyin of every character of the text, run together.
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // chs must not be null; an empty text gives an empty string.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // ASCII is kept without an encoding lookup, so letters and digits pass through: 'a张'
            // gives 'azhang'.
            String syllable = c < 0x80 ? null : syllable(c);
            if (syllable == null) {
                buffer.append(c);
            } else {
                buffer.append(syllable);
            }
        }
        return buffer.toString();
    }

    private String syllable(char c) {
        // A char that GB2312 cannot encode is replaced by a single byte, so a length other than
        // two means there is no mapping.
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return null;
        }
        // Row offset from 0xB0 times 94 cells, plus the cell offset from 0xA1. For example, bytes
        // 0xB1 and 0xA3 give 1 × 94 + 2 = 96.
        int index = ((bytes[0] & 0xFF) - 0xB0) * 94 + (bytes[1] & 0xFF) - 0xA1;
        // Lead bytes below 0xB0 give a negative index, and those past the level-1 rows give an
        // index of 3755 or more. A trail byte below 0xA1 is rejected separately, because its
        // negative cell offset could still land inside the range.
        if (index < 0 || index >= LEVEL1_SIZE || (bytes[1] & 0xFF) < 0xA1) {
            return null;
        }
        // STARTS is ascending, so binarySearch either finds the index as a run start or returns
        // -(insertion point) - 1.
        int found = Arrays.binarySearch(STARTS, (short) index);
        // An exact hit at position k is that syllable. An index between STARTS[k] and STARTS[k+1]
        // returns -(k+1)-1, and -found-2 gives k again. STARTS[0] is 0, so no index in range falls
        // before the first run.
        return SYLLABLES[found >= 0 ? found : -found - 2];
    }
}
