/*
 * Holds only the signed order string and nothing else.
 */
package raz.syrorio.razcommonlib.entity;

public class OrderAliEntity {
    public String signed_data; // 支付宝签名后的订单信息
}
