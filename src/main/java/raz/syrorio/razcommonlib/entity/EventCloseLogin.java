package raz.syrorio.razcommonlib.entity;

/**
 * 关闭登录页事件
 */
public class EventCloseLogin {
}
