package cn.calvito.base;

/**
 * Keyword lists that IconUtils matches group and scene names against. Each field copies the R.array id of the same name.
 */
public final class StringArrayIds {
    public static final int area_bc = R.array.area_bc;
    public static final int area_br = R.array.area_br;
    public static final int area_corridor = R.array.area_corridor;
    public static final int area_dr = R.array.area_dr;
    public static final int area_gr = R.array.area_gr;
    public static final int area_kc = R.array.area_kc;
    public static final int area_lr = R.array.area_lr;
    public static final int area_mb = R.array.area_mb;
    public static final int area_sb = R.array.area_sb;
    public static final int scene_bc = R.array.scene_bc;
    public static final int scene_birthday = R.array.scene_birthday;
    public static final int scene_gm = R.array.scene_gm;
    public static final int scene_home = R.array.scene_home;
    public static final int scene_journey = R.array.scene_journey;
    public static final int scene_leave = R.array.scene_leave;
    public static final int scene_movie = R.array.scene_movie;
    public static final int scene_party = R.array.scene_party;
    public static final int scene_read = R.array.scene_read;
    public static final int scene_receive = R.array.scene_receive;
    public static final int scene_romantic = R.array.scene_romantic;
    public static final int scene_safe = R.array.scene_safe;
    public static final int scene_sleep = R.array.scene_sleep;
    public static final int scene_small = R.array.scene_small;
    public static final int scene_suckle = R.array.scene_suckle;
}
