/*
 * Combines a study summary with its list of chart points.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class LearnRecordEntity {
    public LearnBaseEntity base;
    public List<LearnChartEntity> list;
}
