/*
 * Extends a paged list with the per_page count sent alongside it.
 */
package raz.syrorio.razcommonlib.entity.base;

/**
 * 测评任务分页数据
 */
public class EvaluationPageEntity<T> extends PageEntity<T> {

    public int per_page;
}
