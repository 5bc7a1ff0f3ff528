package raz.syrorio.razcommonlib.entity;

/**
 * Same fields as BookCHEntity.ThemeListBean. BookCHEntity.theme_list holds instances of this
 * class.
 */
public class BookCHCoverEntity {
        /**
         * desc : A M信
         * pic : ashdashdashdasd.jpg.png
         * background:background_url
         */
        public String tid;
        public String name;
        public String desc;
        public String pic;
        public String background;//跳转到拼音阅读连接
}
