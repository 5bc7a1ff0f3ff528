/*
 * Generic response envelope: a status code, a message and a typed payload.
 */
package raz.syrorio.razcommonlib.entity.base;

/**
 * 接口统一返回结构
 */
public class ResultEntity<T> {

    /**
     * 0 表示成功
     */
    public int code;

    public String message;

    public T data;
}
