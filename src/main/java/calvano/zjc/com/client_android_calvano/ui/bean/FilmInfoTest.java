/*
 * Builds a fixed five-item list of FilmInfo sample entries, pairing each label in names with the
 * drawable id at the same index in resIds and passing null for the two middle constructor
 * arguments.
 */
package calvano.zjc.com.client_android_calvano.ui.bean;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;

public class FilmInfoTest {
    public static String[] urls={"https://img.appledaily.com.tw/images/ReNews/20170818/640_5bca78906db35ecca3e31e96cbd92206.jpg",
            "https://img.appledaily.com.tw/images/ReNews/20170818/640_5bca78906db35ecca3e31e96cbd92206.jpg",
            "https://img.appledaily.com.tw/images/ReNews/20170818/640_5bca78906db35ecca3e31e96cbd92206.jpg",
            "https://img.appledaily.com.tw/images/ReNews/20170818/640_5bca78906db35ecca3e31e96cbd92206.jpg",
            "https://img.appledaily.com.tw/images/ReNews/20170818/640_5bca78906db35ecca3e31e96cbd92206.jpg"

    };

    private static int[] resIds = {R.mipmap.kefu_liying, R.mipmap.kefu_lijie, R.mipmap.kefu_zhaoyueming, R.mipmap.kefu_chenzhennan, R.mipmap.kefu_lijiaxing};
    public static String[]names={"1","2","3","4","5"};
    public static List<FilmInfo> getfilmInfo(){
        List<FilmInfo> filmList=new ArrayList<>();
        // The bound 5 matches the lengths of names and resIds; shortening either array makes this
        // loop throw ArrayIndexOutOfBoundsException.
        for (int i=0;i<5;i++){
            FilmInfo film=new FilmInfo(names[i],null,null,resIds[i]);
            filmList.add(film);
        }
        return filmList;
    }

}
