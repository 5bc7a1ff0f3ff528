package raz.syrorio.razcommonlib.entity.base;

/**
 * 金豆明细分页数据
 */
public class SnowBeanDetailPageEntity<T> extends PageEntity<T> {

    /**
     * 金豆总数
     */
    public int bean_total;
}
