/*
 * An order record whose buy_type and status are strings, so match them as text.
 */
package raz.syrorio.razcommonlib.entity;

public class OrderEntity {
    public String order_id;
    public String buy_type; // 1:线上 2:激活卡
    public String status; // 1:成功
    public String product_name;
    public String amount;
    public String pay_time;
}
