package com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Util;

import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Img_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Main_item;
import com.zensavia.animationeffect.heartphotoeffectwithmusic.WishMaster.Item.Offline_item;

import java.util.ArrayList;

/**
 * Data shared between the wish screens. MainActivity fills it; the other screens read it.
 */
public class SNConfig {
    public static boolean islive, islocal;
    /**
     * Static lists survive activity recreation but not process death, so readers must cope with
     * empty lists. Filling again without clearing appends duplicates.
     */
    public static ArrayList<Img_item> imgmain = new ArrayList<>();
    public static ArrayList<Offline_item> offdata = new ArrayList<>();
    public static ArrayList<Main_item> mainn = new ArrayList<>();
}
