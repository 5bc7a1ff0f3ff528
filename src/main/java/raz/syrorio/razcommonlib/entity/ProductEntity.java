/*
 * A product whose price and deadline are strings; pay_type lists allowed methods.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class ProductEntity {
    public String name;
    public String price;
    public String deadline;
    public List<String> pay_type; // alipay, wepay
}
