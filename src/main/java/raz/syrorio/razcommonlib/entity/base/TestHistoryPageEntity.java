package raz.syrorio.razcommonlib.entity.base;

/**
 * 定级测试历史分页数据
 */
public class TestHistoryPageEntity<T> extends PageEntity<T> {

    /**
     * 历史最高级别
     */
    public String history_top;
}
