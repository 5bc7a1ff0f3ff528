/*
 * Groups two lists, VideoBean and AudioBean entries, with an int type. Both bean kinds share id,
 * name, timestamps and two cover image fields, and only the audio kind adds apply_grade_info.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class AudioAndVideoListEntity {

    public List<VideoBean> video;
    public List<AudioBean> audio;
    public int type;

    public static class VideoBean {
        /**
         * create_time : 2019-07-08 11:18:01
         * id : 1
         * name : A M汽车和零件
         * update_time : 2019-07-08 11:18:01
         */

        public String create_time;
        /**
         * The id is a String even though the sample above shows a number, so compare it as text.
         */
        public String id;
        public String name;
        public String cover_image_detail = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1528803921680&di=8012516ea20a946c348bea3cca9a4941&imgtype=jpg&src=http%3A%2F%2Fimg1.imgtn.bdimg.com%2Fit%2Fu%3D2407674706%2C1769601536%26fm%3D214%26gp%3D0.jpg";//测试用的数据
        public String cover_image_list;
        public String update_time;
    }

    public static class AudioBean {
        /**
         * create_time : 2019-07-08 11:18:18
         * id : 1
         * name : A M故事
         * update_time : 2019-07-08 11:18:18
         */

        public String create_time;
        /**
         * Also a String id, matching VideoBean, so a video and an audio entry can carry the same
         * id text.
         */
        public String id;
        public String name;
        public String cover_image_list;
        public String cover_image_detail = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1528803921680&di=8012516ea20a946c348bea3cca9a4941&imgtype=jpg&src=http%3A%2F%2Fimg1.imgtn.bdimg.com%2Fit%2Fu%3D2407674706%2C1769601536%26fm%3D214%26gp%3D0.jpg";//测试用的数据
        public String update_time;
        /**
         * Grade info exists only on audio entries; VideoBean has no such field.
         */
        public String apply_grade_info;
    }
}
