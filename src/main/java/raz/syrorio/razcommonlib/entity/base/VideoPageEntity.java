package raz.syrorio.razcommonlib.entity.base;

/**
 * 视频分页数据
 */
public class VideoPageEntity<T> extends PageEntity<T> {
}
