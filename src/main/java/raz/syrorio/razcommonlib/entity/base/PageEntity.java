package raz.syrorio.razcommonlib.entity.base;

import java.util.List;

/**
 * 分页数据
 */
public class PageEntity<T> {

    /**
     * 总条数
     */
    public int total;

    /**
     * 当前页的数据
     */
    public List<T> data;
}
