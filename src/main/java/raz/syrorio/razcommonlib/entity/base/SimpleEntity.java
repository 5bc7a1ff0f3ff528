/*
 * Response whose only content is one integer status.
 */
package raz.syrorio.razcommonlib.entity.base;

/**
 * 只有一个状态码的数据
 */
public class SimpleEntity {

    public int status;
}
